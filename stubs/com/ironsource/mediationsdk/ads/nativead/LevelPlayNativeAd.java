// Stand-in for an ad mediation SDK class.
package com.ironsource.mediationsdk.ads.nativead;

public class LevelPlayNativeAd {
    public int n;
    public static void c(LevelPlayNativeAd o) { o.n++; }
}
