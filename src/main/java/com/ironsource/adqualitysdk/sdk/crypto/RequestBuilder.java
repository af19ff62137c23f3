package com.ironsource.adqualitysdk.sdk.crypto;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public abstract class RequestBuilder {

    public String suffix;

    public static final String PREFIX;

    public static final String SEPARATOR = StringFog.decrypt("", "");

    public final String appId;

    public final String appVersion;

    public boolean enabled;

    public final String host;

    public boolean active;

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        PREFIX = StringFog.decrypt("", "");
    }

    public RequestBuilder(String appId, String appVersion, String host, String suffix) {
        this.appId = appId;
        this.appVersion = appVersion;
        this.host = host;
        this.suffix = suffix;
        this.enabled = true;
        this.active = true;
    }

    public final String getAgentSuffix() {
        String strDecrypt = StringFog.decrypt("", "");
        if (this.enabled) {
            ConfigManager configManager = (ConfigManager) ConfigManagerProvider.get();
            JSONObject data;
            synchronized (configManager) {
                data = configManager.data;
            }
            String string = data.optString(configManager.suffixKey);
            if (!TextUtils.isEmpty(string)) {
                return MessageBuilder.build("", "", new StringBuilder().append(strDecrypt).append(SEPARATOR).append(string));
            }
        }
        return strDecrypt;
    }

    public String buildPayload() {
        String agentSuffix = getAgentSuffix();
        StringBuilder sbAppend = new StringBuilder().append(agentSuffix);
        androidx.activity.StringConcat.append(this.appId, "", sbAppend, "");
        androidx.activity.StringConcat.append(this.appVersion, "", sbAppend, "");
        androidx.activity.StringConcat.append(PREFIX, "", sbAppend, "");
        androidx.activity.StringConcat.append(this.host, "", sbAppend, "");
        return sbAppend.append(this.suffix).toString();
    }

    public final String buildUrl(String path) {
        String agentSuffix = getAgentSuffix();
        StringBuilder sbAppend = new StringBuilder().append(agentSuffix);
        androidx.activity.StringConcat.append(this.appId, "", sbAppend, "");
        String prefix = PREFIX;
        StringBuilder builder = SuffixHelper.append("", "",
                SuffixHelper.append("", "", sbAppend.append(prefix), path)
                .append(StringFog.decrypt("", "")).append(this.appVersion), prefix);
        builder.append(StringFog.decrypt("", ""));
        androidx.activity.StringConcat.append(this.host, "", builder, "");
        return builder.append(this.suffix).toString();
    }
}
