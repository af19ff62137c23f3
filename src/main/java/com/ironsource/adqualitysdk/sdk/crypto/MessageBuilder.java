/*
 * Appends a and then b to the caller's builder and returns its whole text, including any text
 * already in it.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

public final class MessageBuilder {
    public static String build(String a, String b, StringBuilder sb) {
        return sb.append(a).append(b).toString();
    }
}
