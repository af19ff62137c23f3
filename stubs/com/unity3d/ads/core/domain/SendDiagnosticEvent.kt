// Stand-in for the ad SDK's diagnostic event sender.
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.model.AdObject

class SendDiagnosticEvent {
    val sent = mutableListOf<Triple<String, Map<String, String>, AdObject?>>()

    operator fun invoke(event: String, tags: Map<String, String> = emptyMap(), adObject: AdObject? = null) {
        sent += Triple(event, tags, adObject)
    }
}
