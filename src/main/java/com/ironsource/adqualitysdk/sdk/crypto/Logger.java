/*
 * Writes the message and throwable to the Android error log under the given tag.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import android.util.Log;

public final class Logger {
    public static void logError(String tag, String msg, Throwable t, boolean report) {
        Log.e(tag, msg, t);
    }
}
