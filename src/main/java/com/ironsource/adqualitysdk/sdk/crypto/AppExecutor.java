/*
 * Two static dispatch routes, both created at class load: execute queues work on one background
 * thread in submission order, and post queues it on the main thread's looper.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppExecutor {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void execute(Runnable r) {
        executor.execute(r);
    }

    public static void post(Runnable r) {
        handler.post(r);
    }
}
