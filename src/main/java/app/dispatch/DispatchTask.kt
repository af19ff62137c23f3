/*
 * Wraps three arguments and a numeric kind in a Runnable, so a call can be built now and run later
 * by whatever executes it. run() casts the stored arguments to the types the selected branch
 * expects and passes them on. Kind 0 looks up a transport backend, decorates the event and
 * schedules it. Every other kind forwards the arguments unchanged to a static call. The casts
 * happen only when the task runs, so a mismatched argument surfaces then, not when the task is
 * built.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout

import com.ironsource.Ha
import com.ironsource.I2
import com.ironsource.R9
import com.ironsource.V9
import com.ironsource.Y8
import com.ironsource.a2_2
import com.ironsource.ad
import com.ironsource.c9
import com.ironsource.cb
import com.ironsource.d3
import com.ironsource.h3_2
import com.ironsource.jc
import com.ironsource.k8
import com.ironsource.l5
import com.ironsource.m6
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.p2_2
import com.ironsource.sdk.controller.v_2
import com.ironsource.se
import com.ironsource.wb
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ironsourceads.InitListener
import com.unity3d.ironsourceads.InitRequest
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener
import com.unity3d.mediation.rewarded.LevelPlayReward
import com.unity3d.services.core.properties.SdkProperties

import java.util.concurrent.CountDownLatch

import kotlin.jvm.internal.y_2

import delivery.DecoratingBackend

import tracking.TrackingHelper

import transport.EventPayload
import transport.TransportContext

/**
 * Runs one of several deferred calls on its three arguments, chosen by [kind].
 */
class DispatchTask(
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int
) : Runnable {
    /**
     * Builds a kind 0 task, storing the scheduler as target, the context as payload and the event
     * as extra.
     */
    @Suppress("unused", "UNUSED_PARAMETER")
    constructor(
        scheduler: TransportScheduler,
        context: TransportContext,
        helper: TrackingHelper,
        event: EventPayload
    ) : this(scheduler, context, event, 0)

    override fun run() {
        // Any kind outside 0 to 21, negatives included, falls through to the final SdkProperties
        // call. Casts to nullable types let null arguments through, but an argument of the wrong
        // type throws ClassCastException, and only kind 0 catches it.
        when (kind) {
            0 -> {
                val scheduler = target as TransportScheduler
                val context = payload as TransportContext
                // The registry is keyed by the context's backend name, and the lookup happens when
                // the task runs, not when it is built.
                val backendName = context.backendName
                val event = extra as EventPayload?
                val logger = TransportScheduler.LOGGER
                try {
                    val backend = scheduler.backendRegistry.get(backendName)
                    // A missing backend is only logged; the event is dropped and nothing reaches
                    // the scheduler's guard.
                    if (backend == null) {
                        val msg = "Transport backend '$backendName' is not registered"
                        logger.warning(msg)
                        IllegalArgumentException(msg)
                    } else {
                        // The registered backend must be a DecoratingBackend. Any other type
                        // throws ClassCastException here, and the catch below logs it like any
                        // other scheduling error.
                        val decorated = (backend as DecoratingBackend).decorate(event)
                        // The decorated event, not the original, is handed on, wrapped as a kind 0
                        // SchedulerTask that the guard runs inside its critical section.
                        scheduler.guard.runCriticalSection(SchedulerTask(scheduler, context, decorated, 0))
                    }
                } catch (e: Exception) {
                    // Only Exception subclasses are caught and reduced to a warning carrying the
                    // message; Errors still escape run().
                    logger.warning("Error scheduling event " + e.message)
                }
            }
            // Kinds 1 through 21 pass target, payload and extra, in that order, straight to a
            // static call with no checks of their own.
            1 -> Ha.p(target as LevelPlayAdInfo?, payload as LevelPlayAdError?, extra as Ha?)
            2 -> I2.L(target as I2?, payload as View?, extra as FrameLayout.LayoutParams?)
            3 -> V9.d(target as se?, payload as InitListener?, extra as se?)
            4 -> V9.c(target as InitRequest?, payload as Context?, extra as InitListener?)
            5 -> Y8.b(target as Y8?, payload as String?, extra as LevelPlayImpressionDataListener?)
            6 -> a2_2.c.c(target as a2_2?, payload as String?, extra as a2_2.d_2?)
            7 -> cb.o(target as cb?, payload as LevelPlayAdError?, extra as LevelPlayAdInfo?)
            8 -> cb.b(target as cb?, payload as LevelPlayReward?, extra as LevelPlayAdInfo?)
            9 -> cb.d(target as ad?, payload as LevelPlayReward?, extra as String?)
            10 -> cb.c(target as Activity?, payload as cb?, extra as String?)
            11 -> d3.a.i(target as d3?, payload as View?, extra as View?)
            12 -> h3_2.b(target as h3_2?, payload as R9?, extra as k8?)
            13 -> jc.P(target as jc?, payload as AdapterNativeAdData?, extra as AdapterNativeAdViewBinder?)
            14 -> m6.O(target as Throwable?, payload as y_2?, extra as m6?)
            15 -> p2_2.b(target as p2_2?, payload as ImpressionDataListener?, extra as c9?)
            16 -> v_2.a(target as v_2?, payload as Context?, extra as CountDownLatch?)
            17 -> wb.i(target as se?, payload as LevelPlayInitListener?, extra as se?)
            18 -> wb.d(target as Context?, payload as LevelPlayInitRequest?, extra as LevelPlayInitListener?)
            19 -> wb.a.b(target as LevelPlayInitListener?, payload as l5?, extra as se?)
            20 -> UnityAds.a(target as IUnityAdsShowListener?, payload as String?, extra as Throwable?)
            21 -> UnityAds.c(target as IUnityAdsLoadListener?, payload as String?, extra as Throwable?)
            else -> SdkProperties.a(
                target as IUnityAdsInitializationListener?,
                payload as UnityAds.UnityAdsInitializationError?,
                extra as String?
            )
        }
    }
}
