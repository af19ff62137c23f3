// Stand-in for the ad SDK's show options.
package com.unity3d.ads.adplayer

class AndroidShowOptions(val unityAdsShowOptions: Map<String, Any>?)
