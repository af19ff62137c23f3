// Stand-in for an ads SDK class.
package com.unity3d.ads.core.data.datasource;

public class UniversalRequestDataStoreProvider {
    public Object v;
    public static Object a(UniversalRequestDataStoreProvider o) { return o.v; }
}
