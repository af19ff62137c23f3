/*
 * Relays the result of a Unity Ads interstitial load to a mediation listener, handing the loaded
 * ad to the owning adapter on success.
 */
package com.ironsource.adapters.unityads.interstitial;

import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener;
import com.unity3d.ads.InterstitialAd;
import com.unity3d.ads.LoadListener;
import com.unity3d.ads.UnityAdsError;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class UnityAdsInterstitialLoadListener implements LoadListener<InterstitialAd> {

    private final InterstitialAdListener listener;
    /**
     * Held weakly so this listener does not keep the adapter alive; a success that arrives after
     * the adapter is collected is dropped with no callback.
     */
    private final WeakReference<UnityAdsInterstitialAdapter> adapter;

    public UnityAdsInterstitialLoadListener(InterstitialAdListener listener,
                                            WeakReference<UnityAdsInterstitialAdapter> adapter) {
        Objects.requireNonNull(listener);
        Objects.requireNonNull(adapter);
        this.listener = listener;
        this.adapter = adapter;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd, UnityAdsError unityAdsError) {
        UnityAdsInterstitialAdapter owner = adapter.get();
        // An error is reported even if the adapter is already gone, since reporting it needs no
        // owner.
        if (unityAdsError != null) {
            listener.onLoadFailed(unityAdsError.code, unityAdsError.message);
        } else if (owner != null) { // a cleared adapter has no one to keep the ad
            owner.ad = interstitialAd;
            listener.onLoaded();
        }
    }
}
