/*
 * Pairs an ad cache with an ad unit as one value, storing both references as given.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

public final class InitState {
    public final AdCache adCache;
    public final AdUnit adUnit;

    public InitState(AdCache adCache, AdUnit adUnit) {
        this.adCache = adCache;
        this.adUnit = adUnit;
    }
}
