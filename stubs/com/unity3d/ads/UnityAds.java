// Stand-in for an ads SDK class.
package com.unity3d.ads;

public class UnityAds {
    public static Object[] last;

    public static void a(IUnityAdsShowListener a, String b, Throwable c) {
        last = new Object[]{a, b, c};
    }

    public static void c(IUnityAdsLoadListener a, String b, Throwable c) {
        last = new Object[]{a, b, c};
    }

    /**
     * An empty class here, where Unity Ads declares an enum.
     */
    public static class UnityAdsInitializationError {}
}
