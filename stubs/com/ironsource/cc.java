// Stand-in for an ad mediation SDK class.
package com.ironsource;

public class cc {
    public Object v;
    public static Object L(cc o) { return o.v; }
}
