// Stand-in for the Play Games client object.
package com.google.android.gms.internal.games_v2;

public class b_2 {
    public int runs;

    public void zzd() {
        runs++;
    }
}
