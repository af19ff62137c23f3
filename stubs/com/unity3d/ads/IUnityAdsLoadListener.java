// Stand-in for an ads SDK listener.
package com.unity3d.ads;

public interface IUnityAdsLoadListener {}
