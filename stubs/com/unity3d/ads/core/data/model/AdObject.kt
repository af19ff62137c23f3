// Stand-in for the ad SDK's loaded ad object.
package com.unity3d.ads.core.data.model

import android.app.Activity
import java.lang.ref.WeakReference

class AdObject(val webViewLessLoadingRequiredData: Any?, val activity: WeakReference<Activity>?)
