// Stand-in for an ad mediation SDK class.
package com.ironsource;

import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;

public class Y8 {
    public static Object[] last;

    public static void b(Y8 a, String b, LevelPlayImpressionDataListener c) {
        last = new Object[]{a, b, c};
    }
}
