/*
 * Base holder for a settings JSON object that starts empty and can be replaced.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import org.json.JSONObject;

public class SettingsHolder {
    public JSONObject config = new JSONObject();
}
