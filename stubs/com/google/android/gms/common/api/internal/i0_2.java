// Stand-in for the Play services connection handler.
package com.google.android.gms.common.api.internal;

import common.ConnectionStatus;

public class i0_2 {
    public interface Listener {
        void b(ConnectionStatus status);
    }

    public Listener h;
}
