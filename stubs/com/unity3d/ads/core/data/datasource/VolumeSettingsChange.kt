// Stand-in for the Unity Ads volume settings change event.
package com.unity3d.ads.core.data.datasource

class VolumeSettingsChange
