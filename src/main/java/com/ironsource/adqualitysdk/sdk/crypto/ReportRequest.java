/*
 * Describes one report upload: the JSON body, the target URL, the registry whose headers go on the
 * request, and whether the flag changed. UploadRunnable posts the body to the URL.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import android.content.Context;

import org.json.JSONObject;

public final class ReportRequest {
    public final JSONObject json;
    public final String url;
    public final ServiceRegistry registry;
    public final boolean flagChanged;

    public ReportRequest(JSONObject json, String url, ServiceRegistry registry, Context context, boolean flagChanged) {
        this.json = json;
        this.url = url;
        this.registry = registry;
        this.flagChanged = flagChanged;
    }
}
