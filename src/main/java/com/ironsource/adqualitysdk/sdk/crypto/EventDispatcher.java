package com.ironsource.adqualitysdk.sdk.crypto;

import java.util.List;

public abstract class EventDispatcher {
    public abstract String getNamespace();

    public abstract void onEvent(String event, boolean tracking, boolean sticky, List<?> args);

    // A failing handler is logged, never thrown into the host's view callbacks
    public static void dispatch(EventDispatcher d, String event, boolean tracking, boolean sticky, List<?> args) {
        try {
            d.onEvent(event, tracking, sticky, args);
        } catch (Throwable t) {
            ErrorLogger.log(d.getNamespace(), event, t, null);
        }
    }
}
