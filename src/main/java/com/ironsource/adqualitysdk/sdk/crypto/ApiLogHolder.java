/*
 * Static error-level logging under the fixed tag ApiLogHolder: reportNullArgument writes the name
 * followed by " is null", and logException keeps the throwable's stack trace.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import android.util.Log;

public final class ApiLogHolder {
    public static final class TrackingHelper {
        public static void reportNullArgument(String name) {
            Log.e("ApiLogHolder", name + " is null");
        }

        public static void logException(String message, Throwable t) {
            Log.e("ApiLogHolder", message, t);
        }
    }
}
