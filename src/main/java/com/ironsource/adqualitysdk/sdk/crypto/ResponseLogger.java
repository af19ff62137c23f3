/*
 * An ErrorInfo for a resolve failure, taking its namespace from the dispatcher; it has no
 * endpoint, pattern or depth.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

public class ResponseLogger extends ErrorInfo {
    public ResponseLogger(EventDispatcher dispatcher, ResolveContext context, String message, Throwable exception) {
        super(dispatcher.getNamespace(), null, null, 0, message, exception);
    }
}
