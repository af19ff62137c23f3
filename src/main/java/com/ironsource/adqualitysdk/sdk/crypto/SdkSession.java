/*
 * Holds the SdkContext that one session works with.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

public final class SdkSession {
    public final SdkContext sdkContext;

    public SdkSession(SdkContext sdkContext) {
        this.sdkContext = sdkContext;
    }
}
