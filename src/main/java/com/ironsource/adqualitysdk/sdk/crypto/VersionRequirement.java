/*
 * A BaseRequest for one key/value pair. It adds a single RequestItem whose id combines the key and
 * the value, and whose label is built from fixed text, the key and the value. The item also
 * carries the given item value and priority.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class VersionRequirement extends BaseRequest {
    public VersionRequirement(String key, String value, String itemValue, int priority) {
        super(key, value);
        String combined = PrefixHelper.build("", "", new StringBuilder().append(key), value);
        StringBuilder sbAppend = new StringBuilder();
        sbAppend.append(StringFog.decrypt("", ""));
        SuffixHelper.append(this.key, "", sbAppend, "");
        String label = MessageBuilder.build("", "", sbAppend.append(this.value));
        this.items.add(new RequestItem(combined, itemValue, label, priority, null));
    }
}
