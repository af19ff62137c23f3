/*
 * Callbacks for a web view's show, hide, update, click, long-press and action events. Each
 * callback receives a JSON config, the WebView and its container view. One click overload and the
 * long-press callback also receive a NativeViewRef, and one onAction overload receives a FrameRef.
 * A concrete subclass must implement all eight methods.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

public abstract class WebEventCallbacks {
    public abstract void onShow(JSONObject config, WebView webView, View container);

    public abstract void onHide(JSONObject config, WebView webView, View container);

    public abstract void onUpdate(JSONObject config, WebView webView, View container);

    public abstract void onClick(JSONObject config, WebView webView, View container);

    public abstract void onLongPress(JSONObject config, WebView webView, NativeViewRef nativeView, View container);

    public abstract void onAction(JSONObject config, WebView webView, View container);

    public abstract void onAction(JSONObject config, WebView webView, FrameRef frame, View container);

    public abstract void onClick(JSONObject config, WebView webView, NativeViewRef nativeView, View container);
}
