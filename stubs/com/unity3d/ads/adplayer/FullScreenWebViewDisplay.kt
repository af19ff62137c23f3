// Stand-in for the ad SDK's fullscreen display activity.
package com.unity3d.ads.adplayer

import android.app.Activity
import android.os.Bundle

class FullScreenWebViewDisplay : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidFullscreenWebViewAdPlayer.displayMessages
            .tryEmit(DisplayMessage.DisplayReady(intent.getStringExtra("opportunityId").orEmpty()))
    }
}
