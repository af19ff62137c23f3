// Stand-in for the Play services lifecycle callback.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

public class LifecycleCallback {
    public Bundle state;

    /**
     * Keeps the bundle, though the library's onCreate here is empty.
     */
    public void onCreate(Bundle savedInstanceState) {
        state = savedInstanceState;
    }

    public void onSaveInstanceState(Bundle outState) {
        if (state != null) {
            outState.putAll(state);
        }
    }
}
