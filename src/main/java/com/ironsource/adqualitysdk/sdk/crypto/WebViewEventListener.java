/*
 * Forwards WebView-level callbacks to an EventDispatcher as named events, in the same form as the
 * activity listener. Each override chooses an event name and calls dispatchEvent, which sends the
 * config, WebView, optional target and container view in one list. The dispatcher and the tracking
 * flag are set once in the constructor and reused for every event.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;

import org.json.JSONObject;

public final class WebViewEventListener extends WebEventCallbacks {
    /**
     * Shared by all events from this listener and passed as the first argument to
     * EventDispatcher.dispatch.
     */
    public final EventDispatcher dispatcher;
    /**
     * Sent unchanged with each event.
     */
    public final boolean trackingEnabled;

    public WebViewEventListener(EventDispatcher dispatcher, boolean trackingEnabled) {
        this.dispatcher = dispatcher;
        this.trackingEnabled = trackingEnabled;
    }

    @Override
    public final void onShow(JSONObject config, WebView webView, View container) {
        dispatchEvent(StringFog.decrypt("", ""),
                     config, webView, null, container);
    }

    @Override
    public final void onHide(JSONObject config, WebView webView, View container) {
        dispatchEvent(StringFog.decrypt("", ""),
                     config, webView, null, container);
    }

    @Override
    public final void onUpdate(JSONObject config, WebView webView, View container) {
        dispatchEvent(StringFog.decrypt("", ""),
                     config, webView, null, container);
    }

    @Override
    public final void onClick(JSONObject config, WebView webView, View container) {
        dispatchEvent(StringFog.decrypt("", ""),
                     config, webView, null, container);
    }

    /**
     * One of the three overrides that supply a target; onShow, onHide, onUpdate and the
     * three-argument onClick and onAction pass null instead.
     */
    @Override
    public final void onLongPress(JSONObject config, WebView webView, NativeViewRef nativeView, View container) {
        dispatchEvent(StringFog.decrypt("", ""),
                     config, webView, nativeView, container);
    }

    @Override
    public final void onAction(JSONObject config, WebView webView, View container) {
        dispatchEvent(StringFog.decrypt("", ""),
                     config, webView, null, container);
    }

    @Override
    public final void onAction(JSONObject config, WebView webView, FrameRef frame, View container) {
        dispatchEvent(StringFog.decrypt("", ""),
                     config, webView, frame, container);
    }

    @Override
    public final void onClick(JSONObject config, WebView webView, NativeViewRef nativeView, View container) {
        dispatchEvent(StringFog.decrypt("", ""),
                     config, webView, nativeView, container);
    }

    /**
     * The container view takes the fourth slot, where the activity listener puts its Activity. The
     * list order is positional and should stay config, WebView, target, root; the target may be
     * null, a NativeViewRef or a FrameRef.
     */
    public final void dispatchEvent(String eventType, JSONObject config, WebView webView, Object targetView, View root) {
        EventDispatcher.dispatch(dispatcher,
                androidx.activity.StringConcat.concat("", "", eventType),
                trackingEnabled, false,
                Arrays.asList(config, webView, targetView, root));
    }

}
