/*
 * Public RewardedAd field, null until first assigned, with no access control around it.
 */
package com.ironsource.adapters.unityads.rewarded;

import com.unity3d.ads.RewardedAd;

/** Keeps the rewarded ad that its load listener delivers. */
public class UnityAdsRewardedAdapter {
    public RewardedAd ad;
}
