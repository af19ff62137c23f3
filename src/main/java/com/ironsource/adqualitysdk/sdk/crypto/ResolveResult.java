/*
 * Holds the string a Resolver produced from a template.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

public class ResolveResult {
    public final String value;

    public ResolveResult(String value) {
        this.value = value;
    }
}
