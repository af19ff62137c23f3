/*
 * Forwards activity-level view callbacks to an EventDispatcher as named events. Each override
 * picks its own event name and calls dispatchEvent, which packs the JSON config, view, optional
 * target reference and activity into one list. The dispatcher and the tracking flag are fixed at
 * construction and shared by every event this listener sends.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import android.app.Activity;
import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;

import org.json.JSONObject;

public final class ActivityEventListener extends ActivityEventCallbacks {
    /**
     * Receives every event; it is passed to the static EventDispatcher.dispatch as its first
     * argument.
     */
    public final EventDispatcher dispatcher;
    /**
     * Passed unchanged with each dispatch, so one listener instance sends all its events with the
     * same flag.
     */
    public final boolean trackingEnabled;

    public ActivityEventListener(EventDispatcher dispatcher, boolean trackingEnabled) {
        this.dispatcher = dispatcher;
        this.trackingEnabled = trackingEnabled;
    }

    @Override
    public final void onShow(JSONObject config, View view, Activity activity) {
        dispatchEvent(StringFog.decrypt("", ""), config, view, null, activity);
    }

    @Override
    public final void onHide(JSONObject config, View view, Activity activity) {
        dispatchEvent(StringFog.decrypt("", ""), config, view, null, activity);
    }

    @Override
    public final void onUpdate(JSONObject config, View view, Activity activity) {
        dispatchEvent(StringFog.decrypt("", ""), config, view, null, activity);
    }

    @Override
    public final void onClick(JSONObject config, View view, Activity activity) {
        dispatchEvent(StringFog.decrypt("", ""), config, view, null, activity);
    }

    /**
     * Long press is one of three overrides that carry a target reference; the other five pass null
     * in that slot.
     */
    @Override
    public final void onLongPress(JSONObject config, View view, NativeViewRef nativeView, Activity activity) {
        dispatchEvent(StringFog.decrypt("", ""), config, view, nativeView, activity);
    }

    @Override
    public final void onAction(JSONObject config, View view, Activity activity) {
        dispatchEvent(StringFog.decrypt("", ""), config, view, null, activity);
    }

    @Override
    public final void onAction(JSONObject config, View view, FrameRef frame, Activity activity) {
        dispatchEvent(StringFog.decrypt("", ""), config, view, frame, activity);
    }

    @Override
    public final void onClick(JSONObject config, View view, NativeViewRef nativeView, Activity activity) {
        dispatchEvent(StringFog.decrypt("", ""), config, view, nativeView, activity);
    }

    /**
     * The event name is built with StringConcat.concat around eventType. The list order config,
     * view, target, activity is positional, so keep it as is; targetView may be null, a
     * NativeViewRef or a FrameRef.
     */
    public final void dispatchEvent(String eventType, JSONObject config, View view, Object targetView, Activity activity) {
        EventDispatcher.dispatch(dispatcher,
                androidx.activity.StringConcat.concat("", "", eventType),
                trackingEnabled, false,
                Arrays.asList(config, view, targetView, activity));
    }


}
