// Stand-in for the Play Games main-thread handler.
package com.google.android.gms.internal.games_v2;

import android.os.Handler;
import android.os.Looper;

public final class b1_2 extends Handler {
    public b1_2(Looper looper, int kind) {
        super(looper);
    }
}
