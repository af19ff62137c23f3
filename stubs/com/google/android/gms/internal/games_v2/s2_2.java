// Stand-in for the Play Games resolution result of one request.
package com.google.android.gms.internal.games_v2;

public final class s2_2 {
    public final int a;
    public final v2_2 b;

    public s2_2(int request, v2_2 data) {
        a = request;
        b = data;
    }
}
