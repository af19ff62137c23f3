// Stand-in for an ad mediation SDK class.
package com.ironsource;

public class cg {
    public int n;
    public static Object last;
    public static void f(cg o) { o.n++; }
    public static void g(W8 o) { last = o; }
}
