// Stand-in for an ad mediation SDK class.
package com.ironsource.sdk.controller;

import android.content.Context;
import java.util.concurrent.CountDownLatch;

public class v_2 {
    public int n;
    public static Object[] last;
    public static void b(v_2 o) { o.n++; }

    public static void a(v_2 a, Context b, CountDownLatch c) {
        last = new Object[]{a, b, c};
    }
}
