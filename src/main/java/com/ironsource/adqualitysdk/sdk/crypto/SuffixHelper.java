/*
 * Appends three strings to the caller's builder in order and returns that same builder.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

public final class SuffixHelper {
    public static StringBuilder append(String a, String b, StringBuilder sb, String c) {
        return sb.append(a).append(b).append(c);
    }
}
