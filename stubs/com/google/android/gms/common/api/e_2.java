// Stand-in for the Play services API client.
package com.google.android.gms.common.api;

public class e_2 {
    public String disconnectReason;

    public void disconnect(String reason) {
        disconnectReason = reason;
    }
}
