/*
 * Example: "  ab " gives "ab", while null, "" and "   " all give null.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

public final class StringUtils2 {
    // Trimmed text, or null when blank
    public static String normalize(String s) {
        return s == null || (s = s.trim()).isEmpty() ? null : s;
    }
}
