/*
 * Wraps a ciphertext byte array, kept as given without copying.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

public class GcmResult {
    public final byte[] ciphertext;

    public GcmResult(byte[] ciphertext) {
        this.ciphertext = ciphertext;
    }
}
