// Stand-in for an ad mediation SDK class.
package com.ironsource;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

public class Ha {
    public static Object[] last;

    public static void p(LevelPlayAdInfo a, LevelPlayAdError b, Ha c) {
        last = new Object[]{a, b, c};
    }
}
