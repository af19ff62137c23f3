// Stand-in for the Play Games logging helper.
package com.google.android.gms.internal.games_v2;

import android.util.Log;

public final class a1_2 {
    public static void d(Exception exception) {
        Log.d("Games", String.valueOf(exception));
    }

    public static void e(String tag, String message) {
        Log.i(tag, message);
    }

    public static void n(String tag, String message, Exception exception) {
        Log.w(tag, message, exception);
    }
}
