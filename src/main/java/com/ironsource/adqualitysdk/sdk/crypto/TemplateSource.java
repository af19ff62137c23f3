/*
 * Names a template by the namespace it belongs to and its endpoint.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

public class TemplateSource {
    public final String namespace;
    public final String endpoint;

    public TemplateSource(String namespace, String endpoint) {
        this.namespace = namespace;
        this.endpoint = endpoint;
    }
}
