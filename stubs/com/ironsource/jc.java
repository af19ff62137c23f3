// Stand-in for an ad mediation SDK class.
package com.ironsource;

import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;

public class jc {
    public int n;
    public static Object[] last;
    public static void Q(jc o) { o.n++; }

    public static void P(jc a, AdapterNativeAdData b, AdapterNativeAdViewBinder c) {
        last = new Object[]{a, b, c};
    }
}
