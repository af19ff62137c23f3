/*
 * Abstract base for the result of a client lookup; ReflectedClientResult is its reflective form.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

public abstract class ClientResult {
}
