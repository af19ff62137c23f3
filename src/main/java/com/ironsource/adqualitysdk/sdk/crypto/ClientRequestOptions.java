/*
 * Settings for a reflective field walk; ClientRequester reads only list and limit from these.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import java.util.List;

public class ClientRequestOptions {
    public int index;
    public List list;
    public int limit;
    public Class<?> factoryClass;
    public Class<?> paramsClass;
}
