// Stand-in for an ad mediation SDK class.
package com.ironsource.mediationsdk.adquality;

public class AdQualityBridge {
    public int n;
    public static void a(AdQualityBridge o) { o.n++; }
}
