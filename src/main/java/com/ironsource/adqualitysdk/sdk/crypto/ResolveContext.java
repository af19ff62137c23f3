/*
 * Parameters for resolving a template, linked to the base context of their chain. The first
 * context of a chain points baseContext at itself, so every context made from it reaches the same
 * root. With first false, the given base is kept, even when it is null.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import java.util.Map;

public class ResolveContext {
    public final Map<String, Object> parameters;
    public final ResolveContext baseContext;

    // The first context is the base of the contexts resolved from it
    public ResolveContext(Map<String, Object> parameters, ResolveContext baseContext, UrlTemplate template,
            ResolveContext caller, boolean first) {
        this.parameters = parameters;
        this.baseContext = first ? this : baseContext;
    }
}
