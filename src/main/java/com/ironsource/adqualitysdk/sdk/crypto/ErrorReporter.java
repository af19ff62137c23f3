/*
 * Prints error reports to the Android log, gated by the SDK's log settings. The short form asks to
 * print with the stack trace but without forcing, so it shows only in debug mode or when the
 * logger allows ERROR.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import android.util.Log;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

public final class ErrorReporter {
    public static void report(String tag, String msg, Throwable t, boolean log) {
        report(tag, msg, t, log, false, true);
    }

    // log: print at all; force: whatever the log level; trace: with the throwable's stack
    public static void report(String tag, String msg, Throwable t, boolean log, boolean force, boolean trace) {
        if (log && (force || AdLog.isDebug() || AdLog.logger().shouldPrintLog(ISAdQualityLogLevel.ERROR))) {
            // String.valueOf turns a null message into the text null, so a throwable with no
            // message still logs.
            Log.e(AdLog.tag(tag), String.valueOf(msg), trace ? t : null);
        }
    }
}
