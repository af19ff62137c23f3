/*
 * Copies a JSONArray's items, in order, into a new mutable list. The items themselves are shared,
 * so nested arrays and objects are the same instances.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class JsonUtils {
    public static List toList(JSONArray a) {
        List<Object> l = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) {
            l.add(a.opt(i));
        }
        return l;
    }
}
