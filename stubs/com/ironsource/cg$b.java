// Stand-in for an ad mediation SDK class.
package com.ironsource;

public class cg$b {
    public int n;
    public static void b(cg$b o) { o.n++; }
}
