/*
 * Appends a, b and c in that order to the caller's builder and returns its whole text; build and
 * join make the same call.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

public final class PrefixHelper {
    public static String join(String a, String b, StringBuilder sb, String c) {
        return SuffixHelper.append(a, b, sb, c).toString();
    }

    public static String build(String a, String b, StringBuilder sb, String c) {
        return join(a, b, sb, c);
    }
}
