// Stand-in for an ad mediation SDK class.
package com.ironsource;

import function.Function0;

public class A {
    public static Object d(Function0 f) { return f.invoke(); }
}
