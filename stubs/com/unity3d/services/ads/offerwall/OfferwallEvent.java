// Stand-in for an ads SDK class.
package com.unity3d.services.ads.offerwall;

public class OfferwallEvent {
    public Object v;
}
