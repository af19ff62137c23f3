// Stand-in for an ad mediation SDK class.
package com.ironsource;

import kotlin.jvm.internal.y_2;

public class m6 {
    public Object v;
    public static Object[] last;
    public static Object M(m6 o) { return o.v; }

    public static void O(Throwable a, y_2 b, m6 c) {
        last = new Object[]{a, b, c};
    }
}
