/*
 * Turns a resolve context into a result, reporting problems under the dispatcher's namespace;
 * PathSuffix returns null on failure.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

public interface Resolver {
    ResolveResult resolve(ResolveContext context, EventDispatcher dispatcher);
}
