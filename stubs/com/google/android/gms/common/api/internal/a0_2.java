// Stand-in for the Play services API handle of a client.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.e_2;

public class a0_2 {
    public e_2 b;
    public int runs;

    public void g() {
        runs++;
    }
}
