// Stand-in for the ad SDK's task removal detection service.
package com.unity3d.ads.adplayer

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import java.util.concurrent.atomic.AtomicBoolean

class AdTaskRemovalDetectionService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onTaskRemoved(rootIntent: Intent?) {
        taskRemoved.set(true)
    }

    companion object {
        private val taskRemoved = AtomicBoolean()

        fun stop(context: Context) = context.stopService(Intent(context, AdTaskRemovalDetectionService::class.java))

        fun consumeTaskRemoved() = taskRemoved.getAndSet(false)
    }
}
