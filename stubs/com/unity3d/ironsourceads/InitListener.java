// Stand-in for an ads SDK listener.
package com.unity3d.ironsourceads;

public interface InitListener {
    void onInit();
}
