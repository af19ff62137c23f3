// Stand-in for the ad SDK's activity focus repository.
package com.unity3d.ads.core.data.repository

import kotlinx.coroutines.flow.StateFlow

class FocusRepository(val focusState: StateFlow<FocusState>)
