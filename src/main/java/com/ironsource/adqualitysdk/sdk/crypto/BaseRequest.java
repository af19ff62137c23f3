/*
 * Abstract base with a fixed key and value and a per-instance items list whose reference is final
 * but whose contents can change.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRequest {
    public final String key, value;
    public final List<RequestItem> items = new ArrayList<>();

    public BaseRequest(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
