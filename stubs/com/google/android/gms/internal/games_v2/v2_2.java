// Stand-in for the Play Games resolution data.
package com.google.android.gms.internal.games_v2;

import android.content.Intent;

public final class v2_2 {
    public final Intent a;

    public v2_2(Intent intent) {
        a = intent;
    }
}
