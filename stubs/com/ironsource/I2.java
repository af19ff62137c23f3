// Stand-in for an ad mediation SDK class.
package com.ironsource;

import android.view.View;
import android.widget.FrameLayout;

public class I2 {
    public Object v;
    public static Object[] last;
    public static Object Q(I2 o) { return o.v; }

    public static void L(I2 a, View b, FrameLayout.LayoutParams c) {
        last = new Object[]{a, b, c};
    }
}
