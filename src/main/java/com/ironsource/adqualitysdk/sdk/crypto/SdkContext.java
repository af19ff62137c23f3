/*
 * Groups the state the SDK shares at runtime: the Android context, one environment under two
 * names, a status tracker, an uploader and the server configuration. environment and services
 * always refer to the same object, the one passed in.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import android.content.Context;

public final class SdkContext {
    public final Context context;
    public final SdkEnvironment environment, services;
    public final StatusTracker tracker = new StatusTracker();
    public final ReportUploader uploader = new ReportUploader();
    private final ServerConfig serverConfig;

    public SdkContext(Context context, SdkEnvironment environment, ServerConfig serverConfig) {
        this.context = context;
        this.environment = services = environment;
        this.serverConfig = serverConfig;
    }

    /**
     * The field is final, so this lock only orders the read against other methods synchronized on
     * this object.
     */
    public synchronized ServerConfig getServerConfig() {
        return serverConfig;
    }
}
