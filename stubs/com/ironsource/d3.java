// Stand-in for an ad mediation SDK class.
package com.ironsource;

import android.view.View;

public class d3 {
    public static Object[] last;
    // Reached as d3.a.i(...): a nested class a would clash with the class d3$a.
    public static final d3 a = new d3();

    public void i(d3 a, View b, View c) {
        last = new Object[]{a, b, c};
    }
}
