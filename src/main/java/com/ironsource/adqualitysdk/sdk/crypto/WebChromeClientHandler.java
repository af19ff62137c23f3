/*
 * A WebChromeClient that is also a ClientTarget and carries the listener it was created with; it
 * overrides no callbacks here.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import android.webkit.WebChromeClient;

public class WebChromeClientHandler extends WebChromeClient implements ClientTarget {
    public final WebChromeClientListener listener;

    public WebChromeClientHandler(WebChromeClientListener listener) {
        this.listener = listener;
    }
}
