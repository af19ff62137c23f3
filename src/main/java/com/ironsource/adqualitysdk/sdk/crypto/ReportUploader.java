/*
 * Upload settings; UploadRunnable uses timeoutMs, 15 seconds, for both the connect and read
 * timeouts.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

public final class ReportUploader {
    public static final String TAG = "ReportUploader";
    public boolean disabled;
    public int timeoutMs = 15000;
}
