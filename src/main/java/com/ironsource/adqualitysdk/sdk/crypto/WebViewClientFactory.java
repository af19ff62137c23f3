/*
 * Tells ClientRequester to look for fields that hold a WebViewClient or one of its subclasses.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import android.webkit.WebViewClient;

public class WebViewClientFactory extends ClientFactory {
    @Override
    public Class<?> type() {
        return WebViewClient.class;
    }
}
