// Stand-in for the ad SDK's orientation repository.
package com.unity3d.ads.core.data.repository

import kotlinx.coroutines.flow.StateFlow

class OrientationRepository(val resumedActivityOrientation: StateFlow<Int>)
