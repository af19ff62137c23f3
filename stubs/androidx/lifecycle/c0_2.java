// Stand-in for the lifecycle library's process lifecycle owner.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.TaggedRunnable;

public class c0_2 implements Application.ActivityLifecycleCallbacks {
    // The process's one instance, following the application's activities.
    public static c0_2 process;
    private static Application application;
    // Started and resumed activities; whether pause and stop were sent.
    public int a, b;
    public boolean c = true, d = true;
    public final u_2 f = new u_2();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable pauseStop = new TaggedRunnable(this, 2);

    // Registered once an application, when its first activity is created.
    public static void attach(Application app) {
        if (application == app) return;
        application = app;
        process = new c0_2();
        app.registerActivityLifecycleCallbacks(process);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (a++ == 0 && d) {
            f.e(l_2.ON_START);
            d = false;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (b++ == 0) {
            if (c) {
                f.e(l_2.ON_RESUME);
                c = false;
            } else {
                handler.removeCallbacks(pauseStop);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (--b == 0) {
            handler.postDelayed(pauseStop, 700);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--a == 0 && c) {
            f.e(l_2.ON_STOP);
            d = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle saved) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
