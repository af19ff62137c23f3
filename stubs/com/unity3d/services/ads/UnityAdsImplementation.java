// Stand-in for an ads SDK class.
package com.unity3d.services.ads;

import com.unity3d.ads.core.domain.InternalLoadListener;

public class UnityAdsImplementation {
    public static void a(InternalLoadListener l) { l.onLoad(); }
}
