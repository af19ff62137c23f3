// Stand-in for an ad mediation SDK class.
package com.ironsource;

import android.app.Activity;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.rewarded.LevelPlayReward;

public class cb {
    public static Object[] last;

    public static void o(cb a, LevelPlayAdError b, LevelPlayAdInfo c) {
        last = new Object[]{a, b, c};
    }

    public static void b(cb a, LevelPlayReward b, LevelPlayAdInfo c) {
        last = new Object[]{a, b, c};
    }

    public static void d(ad a, LevelPlayReward b, String c) {
        last = new Object[]{a, b, c};
    }

    public static void c(Activity a, cb b, String c) {
        last = new Object[]{a, b, c};
    }
}
