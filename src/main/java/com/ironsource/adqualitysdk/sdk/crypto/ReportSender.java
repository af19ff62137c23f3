/*
 * Holds the session that a report sender works within.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

public final class ReportSender {
    public final SdkSession session;

    public ReportSender(SdkSession session) {
        this.session = session;
    }
}
