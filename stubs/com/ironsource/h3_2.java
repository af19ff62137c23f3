// Stand-in for an ad mediation SDK class.
package com.ironsource;

public class h3_2 {
    public static Object[] last;

    public static void b(h3_2 a, R9 b, k8 c) {
        last = new Object[]{a, b, c};
    }
}
