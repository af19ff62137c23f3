/*
 * An error message with an optional cause that report sends to ErrorLogger under a namespace. Only
 * the message and the cause are kept as fields, so report takes the namespace again.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

public class ErrorInfo {
    public final String message;
    public final Throwable exception;

    public ErrorInfo(String namespace, String endpoint, String pattern, int depth, String message) {
        // Without a cause, the logged entry carries a null throwable.
        this(namespace, endpoint, pattern, depth, message, null);
    }

    public ErrorInfo(String namespace, String endpoint, String pattern, int depth, String message, Throwable exception) {
        this.message = message;
        this.exception = exception;
    }

    public void report(String namespace) {
        ErrorLogger.log(namespace, message, exception, this);
    }
}
