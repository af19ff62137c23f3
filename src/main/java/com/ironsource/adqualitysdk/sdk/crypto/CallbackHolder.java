/*
 * Applies an upload's outcome to the session: a failure only logs, while a success drops the
 * payload's tracker record and may advance a saved flag.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

// Takes an upload's outcome: a delivered payload leaves the pending records.
public final class CallbackHolder {
    private final SdkSession session;

    public CallbackHolder(SdkSession session) {
        this.session = session;
    }

    public void onResult(ReportRequest request, boolean ok) {
        if (!ok) {
            AdLog.warn(ReportUploader.TAG, "upload failed: " + request.url);
            return;
        }
        session.sdkContext.tracker.remove(request.json);
        // The saved flag advances to the current one only after a successful upload whose request
        // changed it.
        if (request.flagChanged) {
            ConfigManager config = ConfigManagerProvider.getInstance();
            config.savedFlag = config.currentFlag();
        }
    }
}
