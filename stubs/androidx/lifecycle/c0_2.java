// Stand-in for the lifecycle library's process lifecycle owner.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.b_2;

public class c0_2 {
    // Started and resumed activities; whether pause and stop were sent.
    public int a, b;
    public boolean c = true, d = true;
    public final u_2 f = new u_2();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable pauseStop = new b_2(this, 2);

    public void activityStarted() {
        if (a++ == 0 && d) {
            f.e(l_2.ON_START);
            d = false;
        }
    }

    public void activityResumed() {
        if (b++ == 0) {
            if (c) {
                f.e(l_2.ON_RESUME);
                c = false;
            } else {
                handler.removeCallbacks(pauseStop);
            }
        }
    }

    public void activityPaused() {
        if (--b == 0) {
            handler.postDelayed(pauseStop, 700);
        }
    }

    public void activityStopped() {
        if (--a == 0 && c) {
            f.e(l_2.ON_STOP);
            d = true;
        }
    }
}
