/*
 * Abstract type with no state; each subclass reports one Class through type().
 */
package com.ironsource.adqualitysdk.sdk.crypto;

public abstract class ClientFactory {
    public abstract Class<?> type();
}
