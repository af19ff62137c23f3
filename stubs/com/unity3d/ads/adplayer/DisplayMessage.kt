// Stand-in for the ad SDK's display messages.
package com.unity3d.ads.adplayer

sealed class DisplayMessage(val opportunityId: String) {
    class VisibilityChanged(opportunityId: String, val isVisible: Boolean) : DisplayMessage(opportunityId)
    class DisplayReady(opportunityId: String) : DisplayMessage(opportunityId)
}
