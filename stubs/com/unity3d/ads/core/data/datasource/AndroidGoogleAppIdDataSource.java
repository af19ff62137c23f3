// Stand-in for an ads SDK class.
package com.unity3d.ads.core.data.datasource;

public class AndroidGoogleAppIdDataSource {
    public Object v;
    public static Object a(AndroidGoogleAppIdDataSource o) { return o.v; }
}
