// Stand-in for an ad mediation SDK class.
package com.ironsource;

public class a2_2 {
    public static Object[] last;

    public static class c {
        public static void c(a2_2 a, String b, d_2 c) {
            a2_2.last = new Object[]{a, b, c};
        }
    }

    public static class d_2 {}
}
