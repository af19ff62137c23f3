package com.ironsource.adqualitysdk.sdk.crypto;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class VersionRequirement extends BaseRequest {
    public VersionRequirement(String str, String str2, String str3, int i) {
        super(str, str2);
        String combined = PrefixHelper.build("", "", new StringBuilder().append(str), str2);
        StringBuilder sbAppend = new StringBuilder();
        sbAppend.append(StringFog.decrypt("", ""));
        androidx.activity.StringConcat.append(this.key, "", sbAppend, "");
        String label = MessageBuilder.build("", "", sbAppend.append(this.value));
        this.items.add(new RequestItem(combined, str3, label, i, null));
    }
}
