/*
 * One ConfigManager, created eagerly and shared by the process; get returns the same instance
 * typed as Object.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

public final class ConfigManagerProvider {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public static Object get() {
        return getInstance();
    }
}
