// Stand-in for an ads SDK class.
package com.unity3d.ads;

public class InterstitialAd {}
