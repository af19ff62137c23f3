/*
 * Settings that add a chain configuration to the inherited config JSON.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

public class RemoteSettings extends SettingsHolder {
    public final ChainConfig chainConfig = new ChainConfig();
}
