// Stand-in for an ad mediation SDK class.
package com.ironsource;

import android.app.ApplicationExitInfo;

public class vd {
    public static Object d(ApplicationExitInfo i) { return i.getReason(); }
}
