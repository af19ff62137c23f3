/*
 * Keeps the raw List it is given without copying, so later changes to that list show through.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import java.util.List;

public class ClientListParams {
    public final List list;

    public ClientListParams(List list) {
        this.list = list;
    }
}
