/*
 * Tells ClientRequester to look for fields that hold a WebChromeClient or one of its subclasses.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import android.webkit.WebChromeClient;

public class WebChromeClientFactory extends ClientFactory {
    @Override
    public Class<?> type() {
        return WebChromeClient.class;
    }
}
