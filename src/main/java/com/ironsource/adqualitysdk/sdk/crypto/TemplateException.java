/*
 * A template parse error that carries the 1-based index of the failing part as depth.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

public class TemplateException extends Exception {
    public final int depth;

    public TemplateException(String message, int depth) {
        super(message);
        this.depth = depth;
    }
}
