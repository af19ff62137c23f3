/*
 * Public InterstitialAd field, null until assigned and replaced by each later assignment.
 */
package com.ironsource.adapters.unityads.interstitial;

import com.unity3d.ads.InterstitialAd;

/** Keeps the interstitial ad that its load listener delivers. */
public class UnityAdsInterstitialAdapter {
    public InterstitialAd ad;
}
