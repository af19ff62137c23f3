// Stand-in for an ad mediation SDK class.
package com.ironsource.mediationsdk.ads.nativead;

public class AdapterNativeAdData {}
