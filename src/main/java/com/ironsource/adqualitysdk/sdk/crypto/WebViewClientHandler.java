/*
 * A WebViewClient that is also a ClientTarget and keeps the client it wraps plus a listener. No
 * callbacks are overridden here, so calls are not yet passed to the wrapped client.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import android.webkit.WebViewClient;

// A client set on a view in place of (and wrapping) the client it had
public class WebViewClientHandler extends WebViewClient implements ClientTarget {
    /**
     * May be null when the view had no client of its own.
     */
    public final WebViewClient wrapped;
    public final WebViewClientListener listener;

    public WebViewClientHandler(WebViewClient wrapped, WebViewClientListener listener) {
        this.wrapped = wrapped;
        this.listener = listener;
    }
}
