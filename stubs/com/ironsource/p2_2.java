// Stand-in for an ad mediation SDK class.
package com.ironsource;

import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

public class p2_2 {
    public static Object[] last;

    public static void b(p2_2 a, ImpressionDataListener b, c9 c) {
        last = new Object[]{a, b, c};
    }
}
