/*
 * Builds identifier strings from an app id, app version, host and trailing suffix, each led by an
 * agent string that may carry an extra part from the shared configuration. Both builders call
 * getAgentSuffix first, so the configuration is read on every build. buildPayload appends the
 * fields in the order id, version, PREFIX, host. buildUrl places a caller path and the version
 * around PREFIX. The fields are public, and suffix and enabled can change after construction.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public abstract class RequestBuilder {

    /**
     * Appended last and unchanged by both builders; because it is not final, a later assignment
     * changes every string built afterwards.
     */
    public String suffix;

    public static final String PREFIX;

    public static final String SEPARATOR = StringFog.decrypt("", "");

    public final String appId;

    public final String appVersion;

    /**
     * When false, getAgentSuffix skips the configuration lookup and returns its base string alone.
     */
    public boolean enabled;

    public final String host;

    public boolean active;

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        // PREFIX is set once at class load and shared by every builder, and both builders add it
        // after the app id.
        PREFIX = StringFog.decrypt("", "");
    }

    /**
     * Both flags start true, so a new builder consults the configuration until enabled is cleared.
     */
    public RequestBuilder(String appId, String appVersion, String host, String suffix) {
        this.appId = appId;
        this.appVersion = appVersion;
        this.host = host;
        this.suffix = suffix;
        this.enabled = true;
        this.active = true;
    }

    /**
     * Returns the base string alone unless enabled is set and the configuration holds a non-empty
     * value under suffixKey. optString yields an empty string for a missing key, so an absent
     * entry also leaves just the base.
     */
    public final String getAgentSuffix() {
        String base = StringFog.decrypt("", "");
        if (this.enabled) {
            ConfigManager configManager = (ConfigManager) ConfigManagerProvider.get();
            JSONObject data;
            // Only the reference is taken under the config manager's lock; the JSONObject is then
            // read without it.
            synchronized (configManager) {
                data = configManager.data;
            }
            String configSuffix = data.optString(configManager.suffixKey);
            if (!TextUtils.isEmpty(configSuffix)) {
                return MessageBuilder.build("", "", new StringBuilder().append(base).append(SEPARATOR).append(configSuffix));
            }
        }
        return base;
    }

    public String buildPayload() {
        String agentSuffix = getAgentSuffix();
        StringBuilder payload = new StringBuilder().append(agentSuffix);
        SuffixHelper.append(this.appId, "", payload, "");
        SuffixHelper.append(this.appVersion, "", payload, "");
        SuffixHelper.append(PREFIX, "", payload, "");
        SuffixHelper.append(this.host, "", payload, "");
        return payload.append(this.suffix).toString();
    }

    public final String buildUrl(String path) {
        String agentSuffix = getAgentSuffix();
        StringBuilder url = new StringBuilder().append(agentSuffix);
        SuffixHelper.append(this.appId, "", url, "");
        String prefix = PREFIX;
        StringBuilder builder = SuffixHelper.append("", "",
                SuffixHelper.append("", "", url.append(prefix), path)
                .append(StringFog.decrypt("", "")).append(this.appVersion), prefix);
        builder.append(StringFog.decrypt("", ""));
        SuffixHelper.append(this.host, "", builder, "");
        return builder.append(this.suffix).toString();
    }
}
