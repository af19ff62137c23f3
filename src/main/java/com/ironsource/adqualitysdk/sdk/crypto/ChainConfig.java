/*
 * Mutable configuration for client lookup chains: a JSON settings object, four string keys from
 * StringFog.decrypt and two default chains. Every field is public and non-final. The default
 * chains are immutable lists, so a chain is changed by assigning a new list, not by adding to it.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class ChainConfig {
    public JSONObject settings = new JSONObject();
    /**
     * The four keys are decrypted in field initializers, once for each new instance, before any
     * constructor body runs.
     */
    public String primaryChainKey = StringFog.decrypt("", "");
    public String secondaryChainKey = StringFog.decrypt("", "");
    public String primaryLimitKey = StringFog.decrypt("", "");
    public String secondaryLimitKey = StringFog.decrypt("", "");
    // From the view to the object holding its clients (the test runtime keeps them in the view's shadow)
    public List defaultPrimaryChain = Collections.singletonList("__robo_data__");
    // A wrapper client holds the wrapped one in a field of its own
    public List defaultSecondaryChain = Collections.emptyList();
}
