// Stand-in for an ads SDK class.
package com.unity3d.ads.core.domain.adquality;

public class AndroidInitializeAdQuality {
    public static Object a(Throwable t) { return t.getMessage(); }
}
