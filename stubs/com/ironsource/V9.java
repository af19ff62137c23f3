// Stand-in for an ad mediation SDK class.
package com.ironsource;

import android.content.Context;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.InitRequest;

public class V9 {
    public static Object[] last;
    public static void b(InitListener l) { l.onInit(); }

    public static void d(se a, InitListener b, se c) {
        last = new Object[]{a, b, c};
    }

    public static void c(InitRequest a, Context b, InitListener c) {
        last = new Object[]{a, b, c};
    }
}
