// Stand-in for the ad SDK's session repository.
package com.unity3d.ads.core.data.repository

class SessionRepository(val featureFlags: FeatureFlags, val nativeConfiguration: NativeConfiguration) {
    class FeatureFlags(val recoverFullscreenDisplayMaxBackgroundAgeMs: Int)
    class NativeConfiguration(val overwriteIntentFlagActivity: Int)
}
