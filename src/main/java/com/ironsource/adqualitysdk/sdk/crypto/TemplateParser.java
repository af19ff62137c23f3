/*
 * Splits template text into literal parts and {name} placeholders, rejects any part with stray
 * braces, and wraps the parts in a PathSuffix for later resolving.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

public final class TemplateParser {
    // Literal text and {name} placeholders; the depth of an error is the index of its part, from 1
    public static PathSuffix parse(String namespace, String pattern, String text) throws TemplateException {
        // The split cuts before each { and after each }, so a{b}c gives [a, {b}, c]; empty text
        // gives one empty literal part.
        String[] parts = text.split("(?=\\{)|(?<=\\})");
        for (int i = 0; i < parts.length; i++) {
            String s = parts[i];
            boolean ph = s.startsWith("{") && s.endsWith("}") && s.length() > 2;
            String inner = ph ? s.substring(1, s.length() - 1) : s;
            // Example: a{b{c}d splits into [a, {b, {c}, d]. The part {b is not in placeholder form
            // and contains a brace, so the error's depth is 2.
            if (inner.indexOf('{') >= 0 || inner.indexOf('}') >= 0) {
                throw new TemplateException("bad part " + s + " in " + pattern, i + 1);
            }
        }
        return new PathSuffix(namespace, parts);
    }
}
