/*
 * Pairs a base URL with a service registry that is created new for each environment.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

public final class SdkEnvironment {
    public final String baseUrl;
    public final ServiceRegistry registry = new ServiceRegistry();

    public SdkEnvironment(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
