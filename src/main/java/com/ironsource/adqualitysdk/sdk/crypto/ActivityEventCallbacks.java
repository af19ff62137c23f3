/*
 * Abstract listener for view events in an activity. Every method receives a JSON config, the view
 * and the activity, and subclasses must implement all eight methods.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

public abstract class ActivityEventCallbacks {
    public abstract void onShow(JSONObject config, View view, Activity activity);

    public abstract void onHide(JSONObject config, View view, Activity activity);

    public abstract void onUpdate(JSONObject config, View view, Activity activity);

    public abstract void onClick(JSONObject config, View view, Activity activity);

    public abstract void onLongPress(JSONObject config, View view, NativeViewRef nativeView, Activity activity);

    public abstract void onAction(JSONObject config, View view, Activity activity);

    /**
     * onAction and onClick are overloaded; passing a FrameRef or a NativeViewRef picks the
     * four-argument form at compile time.
     */
    public abstract void onAction(JSONObject config, View view, FrameRef frame, Activity activity);

    public abstract void onClick(JSONObject config, View view, NativeViewRef nativeView, Activity activity);
}
