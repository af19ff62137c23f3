/*
 * Process-wide single instance, created at class load, that shares one ClientRequester.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

public final class ClientRequesterProvider {
    private static final ClientRequesterProvider INSTANCE = new ClientRequesterProvider();
    public final ClientRequester requester = new ClientRequester();

    public static ClientRequesterProvider getInstance() {
        return INSTANCE;
    }
}
