// Stand-in for the ad SDK's activity focus states.
package com.unity3d.ads.core.data.repository

import android.app.Activity
import java.lang.ref.WeakReference

sealed class FocusState {
    class Focused(val activity: WeakReference<Activity>) : FocusState()
    object Unfocused : FocusState()
}
