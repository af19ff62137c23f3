/*
 * Result of a reflective client lookup: the client object found and the Field it was read from,
 * which ClientRequester has already made accessible.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import java.lang.reflect.Field;

public class ReflectedClientResult extends ClientResult {
    private final Object client;
    public final Field clientField;

    public ReflectedClientResult(Object client, Field clientField) {
        this.client = client;
        this.clientField = clientField;
    }

    public Object getClient() {
        return client;
    }
}
