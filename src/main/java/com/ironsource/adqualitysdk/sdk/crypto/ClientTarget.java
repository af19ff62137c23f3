/*
 * Marker interface implemented by the client handler classes; it declares no methods.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

public interface ClientTarget {
}
