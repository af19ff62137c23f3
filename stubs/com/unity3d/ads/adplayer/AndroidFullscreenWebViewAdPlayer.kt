// Stand-in for the ad SDK's fullscreen web view ad player.
package com.unity3d.ads.adplayer

import kotlinx.coroutines.flow.MutableSharedFlow

class AndroidFullscreenWebViewAdPlayer(val opportunityId: String) {
    companion object {
        val displayMessages = MutableSharedFlow<DisplayMessage>(extraBufferCapacity = 8)

        @JvmStatic
        fun a(player: AndroidFullscreenWebViewAdPlayer): Any = player.opportunityId
    }
}
