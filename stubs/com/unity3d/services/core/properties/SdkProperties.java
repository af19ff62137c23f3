// Stand-in for an ads SDK class.
package com.unity3d.services.core.properties;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.InitializationListener;
import com.unity3d.ads.UnityAds.UnityAdsInitializationError;

public class SdkProperties {
    public static Object[] last;
    public static void e(InitializationListener l) { l.onInit(); }

    public static void a(IUnityAdsInitializationListener a, UnityAdsInitializationError b, String c) {
        last = new Object[]{a, b, c};
    }
}
