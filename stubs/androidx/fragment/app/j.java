// Stand-in for the fragment library's outlined message helpers.
package androidx.fragment.app;

import android.util.Log;

public class j {
    public static void c(int n, String msg) {
        Log.w("j", msg + n);
    }

    public static void A(String msg) {
        Log.w("j", msg);
    }

    public static void x(String msg) {
        Log.w("j", msg);
    }
}
