// Stand-in for an ads SDK listener.
package com.unity3d.ads.core.domain;

public interface InternalLoadListener {
    void onLoad();
}
