/*
 * Writes the message and throwable to the Android error log, using the namespace as the tag.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import android.util.Log;

public final class ErrorLogger {
    public static void log(String namespace, String message, Throwable t, ErrorInfo info) {
        Log.e(namespace, message, t);
    }
}
