// Stand-in for an ad mediation SDK class.
package com.ironsource;

import android.content.Context;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;

public class wb {
    public static Object[] last;
    public static void e(Class<?> o) { last = new Object[]{o}; }

    public static void i(se a, LevelPlayInitListener b, se c) {
        last = new Object[]{a, b, c};
    }

    public static void d(Context a, LevelPlayInitRequest b, LevelPlayInitListener c) {
        last = new Object[]{a, b, c};
    }

    public static class a {
        public static void b(LevelPlayInitListener a, l5 b, se c) {
            wb.last = new Object[]{a, b, c};
        }
    }
}
