// Stand-in for an ad mediation SDK class.
package com.ironsource;

public class Fe {
    public int n;
    public static void d(Fe o) { o.n++; }
}
