// Stand-in for an ad mediation SDK class.
package com.ironsource;

public class Ec {
    public Object v;
    public static Object c(Ec o) { return o.v; }
}
