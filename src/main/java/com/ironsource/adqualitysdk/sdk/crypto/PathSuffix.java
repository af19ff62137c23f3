/*
 * Builds a string from parsed template parts. Each {name} part is replaced with the context's
 * parameter value, and literal parts are copied as they are. A missing parameter, or no parameter
 * map, reports an error under the namespace and returns null rather than a partial string. depth
 * gives the part count, and toString rejoins the template text.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import java.util.Map;

public class PathSuffix implements Resolver {
    public final String namespace;
    public final String[] parts;

    public PathSuffix(String namespace, String[] parts) {
        this.namespace = namespace;
        this.parts = parts;
    }

    @Override
    public ResolveResult resolve(ResolveContext context, EventDispatcher dispatcher) {
        StringBuilder out = new StringBuilder();
        Map<String, Object> p = context.parameters;
        for (String s : parts) {
            // A length above 2 leaves the empty {} part to be copied as literal text.
            if (s.length() > 2 && s.startsWith("{") && s.endsWith("}")) {
                String name = s.substring(1, s.length() - 1);
                if (p == null || !p.containsKey(name)) {
                    // Reports and stops at the first missing name, so later placeholders are not
                    // checked.
                    new ResponseLogger(dispatcher, context, "no value for " + name, null).report(namespace);
                    return null;
                }
                // Example: parts [/ads/, {id}] with id=7 give /ads/7. A key present with a null
                // value appends the text null.
                out.append(p.get(name));
            } else {
                out.append(s);
            }
        }
        return new ResolveResult(out.toString());
    }

    public int depth() {
        return parts.length;
    }

    @Override
    public String toString() {
        return String.join("", parts);
    }
}
