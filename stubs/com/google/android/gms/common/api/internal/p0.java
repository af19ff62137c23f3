// Stand-in for the Play services runnable that creates a late-added lifecycle callback.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;
import app.net.StatusLine;

public final class p0 implements Runnable {
    private final StatusLine a;
    private final LifecycleCallback b;
    private final String c;

    public p0(StatusLine host, LifecycleCallback callback, String key, int kind) {
        a = host;
        b = callback;
        c = key;
    }

    @Override
    public void run() {
        Bundle saved = a.code > 0 ? (Bundle) a.message : null;
        b.onCreate(saved != null ? saved.getBundle(c) : null);
    }
}
