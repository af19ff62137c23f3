/*
 * Wraps an init listener so callers can report failures without checking for null. With a null
 * wrapped listener, adQualitySdkInitFailed does nothing; otherwise it forwards the error and the
 * message unchanged.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

public final class InitListenerWrapper implements ISAdQualityInitListener {
    private final ISAdQualityInitListener listener;

    public InitListenerWrapper(ISAdQualityInitListener listener) {
        this.listener = listener;
    }

    @Override
    public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
        if (listener != null) {
            listener.adQualitySdkInitFailed(error, message);
        }
    }
}
