// Stand-in for an ad mediation SDK class.
package com.ironsource;

public class Pb {
    public Object v;
    public static Object Z0(Pb o) { return o.v; }
}
