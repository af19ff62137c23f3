/*
 * Holds the shared configuration JSON and remote settings, with the key names used to read them.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import org.json.JSONObject;

public final class ConfigManager {
    public JSONObject data = new JSONObject();
    public RemoteSettings remoteSettings = new RemoteSettings();
    public final String suffixKey = "agentSuffix";
    public final String skipVersionCheckKey = "skipVersionCheck";
    public final String flagKey = "flag";
    /**
     * Set when the upload endpoint is taken from somewhere other than the default.
     */
    public boolean endpointOverridden;
    // the flag's value when a report last carried it
    public boolean savedFlag;

    /**
     * True when data holds the flag key at all, whatever its value is.
     */
    public synchronized boolean isFlagEnabled() {
        return data.has(flagKey);
    }

    /**
     * optBoolean gives false when the key is missing, so this can't tell a missing flag from a
     * false one; isFlagEnabled can.
     */
    public synchronized boolean currentFlag() {
        return data.optBoolean(flagKey);
    }
}
