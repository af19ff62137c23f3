/*
 * Holds one reflective client lookup: the walk options, the factory naming the client type, and
 * list parameters.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

public class ClientRequest {
    public final ClientRequestOptions options = new ClientRequestOptions();
    public ClientFactory factory;
    public ClientListParams listParams;
}
