// Stand-in for an ad mediation SDK class.
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class Ge {
    public static Object last;
    public static void h(xe o) { last = o; }
    public static void g(IronSourceError o) { last = o; }
    public static void i(Ue o) { last = o; }
}
