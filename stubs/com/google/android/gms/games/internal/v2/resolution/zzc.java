// Stand-in for the Play Games resolution outcome.
package com.google.android.gms.games.internal.v2.resolution;

import android.app.Activity;
import android.content.Intent;

public final class zzc {
    private final int resultCode;
    private final Intent data;

    public zzc(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public boolean zzc() {
        return resultCode == Activity.RESULT_OK;
    }

    public Intent zzd() {
        return data;
    }
}
