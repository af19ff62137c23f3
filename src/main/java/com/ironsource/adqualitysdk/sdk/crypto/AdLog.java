/*
 * Logging facade that prefixes tags with AQ and filters messages against the level held by the
 * singleton LOGGER. The static debug flag and each call's force argument bypass that filter.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import android.util.Log;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

public final class AdLog {
    public static boolean debug;
    private static final AdLog LOGGER = new AdLog();
    public ISAdQualityLogLevel level = ISAdQualityLogLevel.INFO;

    public static boolean isDebug() {
        return debug;
    }

    public static String tag(String name) {
        // For name "Init" the tag becomes "AQInit"; a null name gives "AQnull".
        return "AQ" + name;
    }

    public static AdLog logger() {
        return LOGGER;
    }

    public boolean shouldPrintLog(ISAdQualityLogLevel l) {
        // compareTo follows the declaration order of ISAdQualityLogLevel, so l passes when it is
        // declared at or after level.
        return l.compareTo(level) >= 0;
    }

    private static void print(int priority, ISAdQualityLogLevel l, String tag, String msg, boolean force) {
        if (force || debug || LOGGER.shouldPrintLog(l)) {
            Log.println(priority, tag(tag), msg);
        }
    }

    public static void log(String tag, String source, String msg, boolean force) {
        // source is joined to msg with no separator: source "Init: " and msg "done" print "Init:
        // done".
        print(Log.INFO, ISAdQualityLogLevel.INFO, tag, source + msg, force);
    }

    public static void info(String tag, String msg) {
        print(Log.INFO, ISAdQualityLogLevel.INFO, tag, msg, false);
    }

    public static void warn(String tag, String msg) {
        print(Log.WARN, ISAdQualityLogLevel.WARNING, tag, msg, false);
    }

    public static void error(String tag, String source, String msg, boolean force) {
        print(Log.ERROR, ISAdQualityLogLevel.ERROR, tag, source + msg, force);
    }
}
