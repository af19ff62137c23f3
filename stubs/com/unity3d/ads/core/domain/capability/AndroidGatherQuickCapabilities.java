// Stand-in for an ads SDK class.
package com.unity3d.ads.core.domain.capability;

public class AndroidGatherQuickCapabilities {
    public Object v;
    public static Object a(AndroidGatherQuickCapabilities o) { return o.v; }
}
