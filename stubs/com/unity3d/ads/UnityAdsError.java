// Stand-in for an ads SDK class.
package com.unity3d.ads;

public class UnityAdsError {
    public final int code;
    public final String message;

    public UnityAdsError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
