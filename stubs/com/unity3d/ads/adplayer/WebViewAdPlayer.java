// Stand-in for an ads SDK class.
package com.unity3d.ads.adplayer;

import com.unity3d.services.ads.offerwall.OfferwallEvent;

public class WebViewAdPlayer {
    public static Object f(OfferwallEvent e) { return e.v; }
}
