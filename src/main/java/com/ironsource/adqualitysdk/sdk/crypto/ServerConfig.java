/*
 * Server configuration JSON with a default endpoint; getEndpoint always returns that default,
 * whatever data holds.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import org.json.JSONObject;

public final class ServerConfig {
    public JSONObject data = new JSONObject();
    public final String defaultEndpoint;

    public ServerConfig(String defaultEndpoint) {
        this.defaultEndpoint = defaultEndpoint;
    }

    public String getEndpoint() {
        return defaultEndpoint;
    }
}
