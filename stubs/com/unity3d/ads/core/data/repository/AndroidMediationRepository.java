// Stand-in for an ads SDK class.
package com.unity3d.ads.core.data.repository;

public class AndroidMediationRepository {
    public Object v;
    public static Object a(AndroidMediationRepository o) { return o.v; }
}
