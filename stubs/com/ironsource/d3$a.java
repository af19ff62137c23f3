// Stand-in for an ad mediation SDK class.
package com.ironsource;

import android.view.View;

public class d3$a {
    public static Object last;
    public static void h(View o) { last = o; }
}
