/*
 * Holds one parsed template definition. The constructor normalizes the pattern, collects declared
 * parameter names from a JSON array and parses a PathSuffix through TemplateParser, reporting
 * parse failures and leaving suffix null. resolve binds call arguments to those names by position,
 * wraps them with the caller and base contexts in a new ResolveContext, and hands that context to
 * the suffix. depth() measures nesting through the parent chain and caches the result.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A parsed template definition: a pattern, the parameter names declared in the
 * definition, and a suffix that does the actual resolution.
 */
public final class UrlTemplate {

    /**
     * Keys read from the JSON definition: the parameter-name array and the suffix source string.
     */
    private static final String KEY_PARAMS        = StringFog.decrypt("", "");
    private static final String KEY_SUFFIX        = StringFog.decrypt("", "");

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public final TemplateSource definition;
    /**
     * -1 marks depth as not yet computed; because parent and its suffix are final, the cached
     * value never goes stale.
     */
    public int cachedDepth = -1;
    /** Pattern string, normalized. */
    public final String pattern;
    /** Parent template, or null. */
    public final UrlTemplate parent;
    /** Parameter names declared in the definition. */
    public final String[] parameterNames;
    /** Suffix that drives actual resolution; null if parsing failed. */
    public final PathSuffix suffix;

    public UrlTemplate(TemplateSource definition, String pattern, JSONObject jsonDefinition, UrlTemplate parent) {
        this.definition = definition;
        this.pattern    = StringUtils2.normalize(pattern);
        // parent is assigned before parsing because the error paths below call depth(), which
        // reads it.
        this.parent     = parent;

        // -- Parameter names -----------------------------------------------
        final JSONArray parametersJson = jsonDefinition.optJSONArray(KEY_PARAMS);
        final ArrayList<String> paramList;

        if (parametersJson != null) {
            paramList = new ArrayList<>();

            for (int i = 0; i < parametersJson.length(); i++) {
                // Entries whose normalized form is null are skipped, so parameterNames can be
                // shorter than the JSON array and resolve then expects that shorter count.
                final String paramName = StringUtils2.normalize(parametersJson.optString(i));

                if (paramName != null) {
                    paramList.add(paramName);
                }
            }
        } else {
            // A missing array means zero declared parameters, so any non-empty argument list is
            // reported as a count mismatch.
            paramList = new ArrayList<>();
        }

        parameterNames = new String[paramList.size()];
        paramList.toArray(parameterNames);

        final String nameSpace = definition.namespace;
        final String endpoint  = definition.endpoint;

        // -- Suffix (drives actual resolution) ------------------------------
        PathSuffix parsedSuffix = null;
        try {
            parsedSuffix = TemplateParser.parse(
                    nameSpace, pattern, jsonDefinition.optString(KEY_SUFFIX));
        } catch (TemplateException exception) {
            // The reported depth adds this template's depth to the exception's, e.g. a template at
            // depth 3 and an exception at depth 2 report 5.
            String errorMsg = StringFog.decrypt("", "") + this.pattern
                    + StringFog.decrypt("", "") + (this.depth() + exception.depth) + StringFog.decrypt("", "") + exception.getMessage();
            new ErrorInfo(nameSpace, endpoint, pattern, this.depth(), errorMsg, exception).report(nameSpace);
        } catch (Throwable e) {
            String errorMsg = StringFog.decrypt("", "") + this.pattern + StringFog.decrypt("", "") + e.getMessage();
            ErrorLogger.log(nameSpace, errorMsg, e, new ErrorInfo(nameSpace, endpoint, pattern, this.depth(), errorMsg));
        }
        // Either failure path leaves suffix null, which resolve later reports instead of
        // resolving.
        this.suffix = parsedSuffix;
    }

    @Override
    public final String toString() {
        final StringBuilder output = new StringBuilder();

        // Pattern
        output.append(StringFog.decrypt("", ""));
        SuffixHelper.append(pattern, "", output, "");

        // Declared parameters
        final String delimiter = StringFog.decrypt("", "");

        // A null delimiter abandons the whole string: the method reports it and returns null.
        if (delimiter != null) {
            final StringBuilder joinedString = new StringBuilder();

            if (parameterNames.length > 0) {
                joinedString.append(parameterNames[0]);

                // Names a, b, c with delimiter d give a d b d c with no trailing delimiter; no
                // names give an empty string.
                for (int i = 1; i < parameterNames.length; ++i) {
                    joinedString.append(delimiter).append(parameterNames[i]);
                }
            }

            output.append(joinedString.toString());
        } else {
            ApiLogHolder.TrackingHelper.reportNullArgument("delimiter");
            return null;
        }

        // Suffix
        output.append(StringFog.decrypt("", "")).append(suffix != null ? suffix.toString() : StringFog.decrypt("", ""));

        return output.toString();
    }

    /**
     * Resolves this template.
     *
     * @param resolveContext  context of the immediate caller.
     * @param baseContext     base context; {@code null} marks the first context.
     * @param dispatcher      the dispatcher that owns this resolve phase.
     * @param arguments       values in parameter order.
     * @return {@link ResolveResult} on success, {@code null} on failure.
     */
    public final ResolveResult resolve(ResolveContext resolveContext, ResolveContext baseContext, EventDispatcher dispatcher,
                                 List<?> arguments) {

        // Build the per-template parameters map (named params declared in the definition).
        final HashMap<String, Object> parameters;

        final List<String> expectedArguments = Arrays.asList(parameterNames);

        // A count mismatch is logged but does not stop resolution; the scoped context is built
        // with a null parameter map. E.g. two declared names and three arguments log the 2 and 3
        // and continue.
        if (arguments.size() != expectedArguments.size()) {
            String errorMsg = this.pattern + StringFog.decrypt("", "") + expectedArguments.size() + StringFog.decrypt("", "") + arguments.size();
            ErrorLogger.log(dispatcher.getNamespace(), errorMsg, null, null);
            parameters = null;
        } else {
            parameters = new HashMap<>();
            for (int i = 0; i < arguments.size(); i++) {
                // Binding is positional; if a name is declared twice, the later argument wins in
                // the map.
                parameters.put(expectedArguments.get(i), arguments.get(i));
            }
        }

        final boolean firstResolveContext = (baseContext == null);

        final ResolveContext scopedResolveContext = new ResolveContext(parameters, baseContext, this, resolveContext, firstResolveContext);

        // -- Suffix-driven resolution -------------------------------------------
        // Delegate to the suffix.
        final Resolver resolver = suffix;

        if (resolver != null) {
            final ResolveResult result = resolver.resolve(scopedResolveContext, dispatcher);
            return result;
        }

        // Reached only when the suffix failed to parse; the failure is reported with the scoped
        // context and null is returned.
        String errorMsg = (MessageBuilder.build("", "", new StringBuilder().append(StringFog.decrypt("", "")).append(pattern)));
        new ResponseLogger(dispatcher, scopedResolveContext, errorMsg, null).report(dispatcher.getNamespace());
        return null;

    }

    /**
     * A root has depth 1; a child adds its parent's depth, the parent suffix's depth (1 if that
     * suffix is null) and 1, so a child of a root whose suffix has depth 3 gets 1 + 3 + 1 = 5.
     */
    public final int depth() {
        if (cachedDepth == -1) {
            if (parent == null) {
                cachedDepth = 1;
            } else {
                cachedDepth = parent.depth() + (parent.suffix != null ? parent.suffix.depth() : 1) + 1;
            }
        }

        return cachedDepth;
    }

    /**
     * Uses the given context's own baseContext as the base; if that is null, the new context is
     * marked as the first one.
     */
    public final ResolveResult resolveWithContext(ResolveContext resolveContext, EventDispatcher dispatcher, List<?> arguments) {
        return resolve(resolveContext, resolveContext.baseContext, dispatcher, arguments);
    }

}
