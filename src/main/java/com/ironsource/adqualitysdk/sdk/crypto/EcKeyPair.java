/*
 * Holds a private and a public key as raw byte arrays, kept as given without copying.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

public class EcKeyPair {
    public final byte[] privateKey;
    public final byte[] publicKey;

    public EcKeyPair(byte[] privateKey, byte[] publicKey) {
        this.privateKey = privateKey;
        this.publicKey = publicKey;
    }
}
