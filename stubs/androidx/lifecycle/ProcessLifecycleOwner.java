// Stand-in for the lifecycle library's process lifecycle owner.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.TaggedRunnable;

public class ProcessLifecycleOwner implements Application.ActivityLifecycleCallbacks {
    // The process's one instance, following the application's activities.
    public static ProcessLifecycleOwner process;
    private static Application application;
    // Started and resumed activities; whether pause and stop were sent.
    public int startedCounter, resumedCounter;
    public boolean pauseSent = true, stopSent = true;
    public final LifecycleRegistry registry = new LifecycleRegistry();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable pauseStop = new TaggedRunnable(this, 2);

    // Registered once an application, when its first activity is created.
    public static void attach(Application app) {
        if (application == app) return;
        application = app;
        // Each new application gets a new owner that replaces the old one, while the library makes
        // one owner per process, once.
        process = new ProcessLifecycleOwner();
        app.registerActivityLifecycleCallbacks(process);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedCounter++ == 0 && stopSent) {
            // No ON_CREATE comes before this, whereas the library's owner sends ON_CREATE when it
            // is first set up.
            registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            stopSent = false;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (resumedCounter++ == 0) {
            if (pauseSent) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                pauseSent = false;
            } else {
                handler.removeCallbacks(pauseStop);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (--resumedCounter == 0) {
            handler.postDelayed(pauseStop, 700);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedCounter == 0 && pauseSent) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            stopSent = true;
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
