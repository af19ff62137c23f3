/*
 * Holds the log tag used for task running; it declares nothing else.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

public final class TaskRunner {
    public static final String TAG = "TaskRunner";
}
