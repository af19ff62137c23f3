/*
 * Passes a Unity Ads rewarded load result to a mediation listener, storing the loaded ad on the
 * adapter that started the load.
 */
package com.ironsource.adapters.unityads.rewarded;

import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener;
import com.unity3d.ads.LoadListener;
import com.unity3d.ads.RewardedAd;
import com.unity3d.ads.UnityAdsError;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class UnityAdsRewardedLoadListener implements LoadListener<RewardedAd> {

    private final RewardedVideoAdListener listener;
    /**
     * A weak reference, so a successful load that completes after the adapter is collected makes
     * no callback at all.
     */
    private final WeakReference<UnityAdsRewardedAdapter> adapter;

    public UnityAdsRewardedLoadListener(RewardedVideoAdListener listener,
                                        WeakReference<UnityAdsRewardedAdapter> adapter) {
        Objects.requireNonNull(listener);
        Objects.requireNonNull(adapter);
        this.listener = listener;
        this.adapter = adapter;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd, UnityAdsError unityAdsError) {
        UnityAdsRewardedAdapter owner = adapter.get();
        // Failures go to the listener whether or not the adapter still exists.
        if (unityAdsError != null) {
            listener.onLoadFailed(unityAdsError.code, unityAdsError.message);
        } else if (owner != null) { // a cleared adapter has no one to keep the ad
            owner.ad = rewardedAd;
            listener.onLoaded();
        }
    }
}
