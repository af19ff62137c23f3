/*
 * Provides the key and cipher operations for an EC key agreement followed by authenticated
 * encryption. generateKeyPair emits a raw 32-byte private scalar and a 65-byte uncompressed public
 * point. ecdhSharedSecret turns a scalar and a peer point into a 32-byte secret. deriveKey runs
 * that secret through two MAC passes to get a key, and encrypt/decrypt apply GCM with a 32-byte
 * key and a 12-byte nonce. Instance methods return null instead of throwing when a length check
 * fails or a GeneralSecurityException is caught, so callers must null-check every step.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Cryptographic primitives: GCM encryption, ECDH, a MAC-based KDF, and key encoding/decoding.
 */
public final class EncryptionHelper {

    // GCM helpers
    public final GcmResult encrypt(byte[] key, byte[] nonce, byte[] plaintext, byte[] aad) {
        // Any key other than 32 bytes or nonce other than 12 bytes is refused before the cipher is
        // created; decrypt repeats the same checks.
        if (key.length != 32) {
            androidx.fragment.app.j.c(key.length, StringFog.decrypt("", ""));
            return null;
        }
        if (nonce.length != 12) {
            androidx.fragment.app.j.c(nonce.length, StringFog.decrypt("", ""));
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(cipherTransformation);
            SecretKey secretKey = new SecretKeySpec(key, StringFog.decrypt("", ""));
            // The 128-bit tag means doFinal returns the ciphertext followed by a 16-byte
            // authentication tag, so a 10-byte plaintext yields 26 bytes inside the GcmResult.
            GCMParameterSpec parameterSpec = new GCMParameterSpec(128, nonce);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, parameterSpec);
            // AAD must be fed before doFinal, and decrypt must pass identical bytes or tag
            // verification fails.
            cipher.updateAAD(aad);
            byte[] ciphertext = cipher.doFinal(plaintext);
            return new GcmResult(ciphertext);
        } catch (GeneralSecurityException e) {
            ApiLogHolder.TrackingHelper.logException(StringFog.decrypt("", ""), e);
            return null;
        }
    }

    public final byte[] decrypt(byte[] key, byte[] nonce, byte[] ciphertext, byte[] aad) {
        if (key.length != 32) {
            androidx.fragment.app.j.c(key.length, StringFog.decrypt("", ""));
            return null;
        }
        if (nonce.length != 12) {
            androidx.fragment.app.j.c(nonce.length, StringFog.decrypt("", ""));
            return null;
        }
        // Anything shorter than 16 bytes cannot hold the authentication tag, so it is refused
        // early.
        if (ciphertext.length < 16) {
            androidx.fragment.app.j.A(StringFog.decrypt("", ""));
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(cipherTransformation);
            SecretKey secretKey = new SecretKeySpec(key, StringFog.decrypt("", ""));
            GCMParameterSpec parameterSpec = new GCMParameterSpec(128, nonce);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, parameterSpec);
            cipher.updateAAD(aad);
            // A wrong key, nonce or AAD, or altered ciphertext, makes doFinal throw
            // AEADBadTagException, a GeneralSecurityException, so the caller gets null instead of
            // plaintext.
            return cipher.doFinal(ciphertext);
        } catch (GeneralSecurityException e) {
            ApiLogHolder.TrackingHelper.logException(StringFog.decrypt("", ""), e);
            return null;
        }
    }

    // KDF implementation
    public static final String macAlgorithm = StringFog.decrypt("", "");

    /**
     * Derives a key from a shared secret.
     * Algorithm: PRK = MAC(salt, sharedSecret); key = MAC(PRK, info + 0x01)
     */
    public final byte[] deriveKey(byte[] sharedSecret, byte[] salt, byte[] info) {
        try {
            Mac hmac = Mac.getInstance(macAlgorithm);

            // Step 1: Extract PRK
            SecretKeySpec saltKey = new SecretKeySpec(salt, macAlgorithm);
            hmac.init(saltKey);
            // The salt is the MAC key and the shared secret the message, giving a pseudorandom key
            // as long as the MAC output.
            byte[] prk = hmac.doFinal(sharedSecret);

            // Step 2: Expand to the key (first block)
            byte[] expandInput = new byte[info.length + 1];
            System.arraycopy(info, 0, expandInput, 0, info.length);
            // Appending counter 0x01 forms the first expand block: a 5-byte info becomes a 6-byte
            // input ending in 1, and empty info becomes the single byte 0x01. Only one block is
            // produced, so the key length equals the MAC output length.
            expandInput[info.length] = 0x01;

            // A fresh Mac is obtained for the second pass and keyed with the PRK.
            hmac = Mac.getInstance(macAlgorithm);
            SecretKeySpec prkKey = new SecretKeySpec(prk, macAlgorithm);
            hmac.init(prkKey);
            return hmac.doFinal(expandInput);

        } catch (GeneralSecurityException e) {
            ApiLogHolder.TrackingHelper.logException(StringFog.decrypt("", ""), e);
            return null;
        }
    }

    // ECDH and keygen helper
    public final byte[] ecdhSharedSecret(byte[] privateKey, byte[] peerPublicKey) {
        // Accepts only the raw formats generateKeyPair emits, a 32-byte scalar and a 65-byte point
        // starting with 0x04; these checks also keep decodePublicKey from returning null here.
        if (privateKey.length != 32) {
            androidx.fragment.app.j.c(privateKey.length, StringFog.decrypt("", ""));
            return null;
        }

        if (peerPublicKey.length != 65) {
            androidx.fragment.app.j.c(peerPublicKey.length, StringFog.decrypt("", ""));
            return null;
        }

        if (peerPublicKey[0] != 0x04) {
            androidx.fragment.app.j.A(StringFog.decrypt("", ""));
            return null;
        }

        try {
            // Generate the curve parameters
            KeyPairGenerator keyGen = KeyPairGenerator.getInstance(ecAlgorithm);
            keyGen.initialize(new ECGenParameterSpec(curveName));
            // A throwaway key pair is generated only to obtain the curve's ECParameterSpec, which
            // both the private key spec and the decoded peer key need.
            ECPublicKey tempKey = (ECPublicKey) keyGen.generateKeyPair().getPublic();
            ECParameterSpec params = tempKey.getParams();

            // Reconstruct our private key from raw bytes
            BigInteger privateKeyValue = new BigInteger(1, privateKey);
            // Signum 1 reads the bytes as a non-negative value even when the top bit is set.
            ECPrivateKeySpec privateKeySpec = new ECPrivateKeySpec(privateKeyValue, params);
            KeyFactory keyFactory = KeyFactory.getInstance(ecAlgorithm);
            ECPrivateKey privKey = (ECPrivateKey) keyFactory.generatePrivate(privateKeySpec);

            ECPublicKey peerKey = decodePublicKey(peerPublicKey, params);

            // Perform ECDH key agreement
            KeyAgreement keyAgreement = KeyAgreement.getInstance(keyAgreementAlgorithm);
            keyAgreement.init(privKey);
            keyAgreement.doPhase(peerKey, true);

            // The secret is normalized to 32 bytes below so deriveKey always gets one input size:
            // a 31-byte secret lands at offset 1 of a zeroed array, a 65-byte point starting 0x04
            // yields its x coordinate from bytes 1–32, and any other longer result keeps its last
            // 32 bytes.
            byte[] rawSecret = keyAgreement.generateSecret();

            // Normalize to 32 bytes for consistent KDF results
            if (rawSecret.length == 32) {
                return rawSecret;
            }
            if (rawSecret.length < 32) {
                byte[] padded = new byte[32];
                System.arraycopy(rawSecret, 0, padded, 32 - rawSecret.length, rawSecret.length);
                return padded;
            }

            // An uncompressed EC point (0x04 || x || y): take x
            if (rawSecret.length == 65 && rawSecret[0] == 0x04) {
                return Arrays.copyOfRange(rawSecret, 1, 33);
            }

            // Fallback: take the last 32 bytes
            return Arrays.copyOfRange(rawSecret, rawSecret.length - 32, rawSecret.length);

        } catch (GeneralSecurityException e) {
            ApiLogHolder.TrackingHelper.logException(StringFog.decrypt("", ""), e);
            return null;
        }
    }

    /**
     * Produces keys in the formats ecdhSharedSecret accepts, with each coordinate padded to 32
     * bytes by bigIntegerToBytes32; unlike ecdhSharedSecret it seeds the generator with the
     * instance's SecureRandom.
     */
    public final EcKeyPair generateKeyPair() {
        try {
            KeyPairGenerator keyGen = KeyPairGenerator.getInstance(ecAlgorithm);
            keyGen.initialize(new ECGenParameterSpec(curveName), random);
            KeyPair keyPair = keyGen.generateKeyPair();

            ECPrivateKey privateKey = (ECPrivateKey) keyPair.getPrivate();
            ECPublicKey publicKey = (ECPublicKey) keyPair.getPublic();

            // Extract raw 32-byte private key
            byte[] privateKeyBytes = bigIntegerToBytes32(privateKey.getS());

            // Extract public key as uncompressed point (0x04 || x || y)
            java.security.spec.ECPoint point = publicKey.getW();
            byte[] x = bigIntegerToBytes32(point.getAffineX());
            byte[] y = bigIntegerToBytes32(point.getAffineY());

            byte[] publicKeyBytes = new byte[65];
            publicKeyBytes[0] = 0x04;
            // x occupies bytes 1–32 and y bytes 33–64, the same offsets decodePublicKey reads
            // back.
            System.arraycopy(x, 0, publicKeyBytes, 1, 32);
            System.arraycopy(y, 0, publicKeyBytes, 33, 32);

            return new EcKeyPair(privateKeyBytes, publicKeyBytes);

        } catch (GeneralSecurityException e) {
            ApiLogHolder.TrackingHelper.logException(StringFog.decrypt("", ""), e);
            return null;
        }
    }

    public static final byte[] labelBytes = StringFog.decrypt("", "").getBytes(StandardCharsets.US_ASCII);

    public static final byte[] infoBytes = StringFog.decrypt(
            "", ""
    ).getBytes(StandardCharsets.US_ASCII);

    /**
     * Decoded once at class load and shared by key generation, key decoding and key agreement.
     */
    public static final String ecAlgorithm = StringFog.decrypt("", "");
    public static final String keyAgreementAlgorithm = StringFog.decrypt("", "");
    public static final String cipherTransformation = StringFog.decrypt("", "");
    public static final String curveName = StringFog.decrypt("", "");

    /**
     * Per-instance randomness, used only by generateKeyPair.
     */
    public final SecureRandom random = new SecureRandom();

    /**
     * Unlike the instance methods, this static helper passes algorithm and key-spec errors to its
     * caller; only a wrong length or prefix returns null.
     */
    public static ECPublicKey decodePublicKey(byte[] publicKeyBytes, ECParameterSpec params)
            throws java.security.NoSuchAlgorithmException, java.security.spec.InvalidKeySpecException {
        if (publicKeyBytes.length != 65 || publicKeyBytes[0] != 0x04) {
            androidx.fragment.app.j.A(StringFog.decrypt("", ""));
            return null;
        }

        // Signum 1 keeps coordinates whose high bit is set positive.
        BigInteger x = new BigInteger(1, Arrays.copyOfRange(publicKeyBytes, 1, 33));
        BigInteger y = new BigInteger(1, Arrays.copyOfRange(publicKeyBytes, 33, 65));

        java.security.spec.ECPoint point = new java.security.spec.ECPoint(x, y);
        ECPublicKeySpec publicKeySpec = new ECPublicKeySpec(point, params);

        KeyFactory keyFactory = KeyFactory.getInstance(ecAlgorithm);
        return (ECPublicKey) keyFactory.generatePublic(publicKeySpec);
    }

    /**
     * toByteArray gives a minimal two's-complement encoding: a 256-bit value with its top bit set
     * comes out as 33 bytes with a leading 0x00, which the middle branch drops, while the value 1
     * comes out as one byte and is right-aligned into 32 zero bytes.
     */
    public static byte[] bigIntegerToBytes32(BigInteger value) {
        byte[] bytes = value.toByteArray();

        // BigInteger may produce 33 bytes with leading zero (if high bit is set)
        // or fewer bytes (if leading zeros). Normalize to exactly 32 bytes.
        if (bytes.length == 32) {
            return bytes;
        } else if (bytes.length > 32) {
            // Strip leading zero byte
            return Arrays.copyOfRange(bytes, bytes.length - 32, bytes.length);
        } else {
            // Pad with leading zeros
            byte[] padded = new byte[32];
            System.arraycopy(bytes, 0, padded, 32 - bytes.length, bytes.length);
            return padded;
        }
    }
}
