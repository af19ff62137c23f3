// Stand-in for an ads SDK listener.
package com.ironsource.mediationsdk.adunit.adapter.listener;

public interface InterstitialAdListener {
    void onLoaded();

    void onLoadFailed(int code, String message);
}
