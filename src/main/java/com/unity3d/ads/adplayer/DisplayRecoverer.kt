/*
 * Tries to bring back a fullscreen ad display after its activity has been destroyed from outside.
 * start listens to this opportunity's visibility messages and records when the display first went
 * hidden. handleExternalDestroy runs a chain of checks: ad kind, task removal, time in background,
 * a focused host activity and a matching host. If all pass, it relaunches the display activity and
 * waits for its ready message. Each failed check sends a diagnostic tagged with a reason, and the
 * background-age check only has data if start ran before the destroy.
 */
package com.unity3d.ads.adplayer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.repository.FocusRepository
import com.unity3d.ads.core.data.repository.FocusState
import com.unity3d.ads.core.data.repository.OrientationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject

/**
 * Recovers fullscreen displays whose activity was destroyed externally.
 */
class DisplayRecoverer(
    private val opportunityId: String,
    private val adObject: AdObject?,
    private val sessionRepository: SessionRepository,
    private val focusRepository: FocusRepository,
    private val sendDiagnosticEvent: SendDiagnosticEvent,
    private val context: Context,
    private val orientationRepository: OrientationRepository,
    private val showOptions: AndroidShowOptions,
) {
    companion object {
        const val DEFAULT_MAX_BACKGROUND_AGE_MS = 30_000L

        // Intent extra marking a recovery relaunch of the display.
        const val EXTRA_RECOVERY_REATTACH = "isRecoveryReattach"

        private const val RECOVERY_TIMEOUT_MS = 5_000L
    }

    /**
     * Set by the first caller of handleExternalDestroy and cleared only after a successful
     * recovery; while it is set, further calls return true at once.
     */
    private val incidentInProgress = AtomicBoolean(false)
    /**
     * Elapsed-realtime time at which the display first became hidden; 0 means it is visible or was
     * never hidden.
     */
    private val displayHiddenAtMs = AtomicLong(0L)

    /**
     * A flag value of 0 falls back to the default, so a flag of 0 gives 30000 ms and a flag of
     * 10000 gives 10000 ms.
     */
    private fun maxBackgroundAgeMs(): Long =
        sessionRepository.featureFlags.recoverFullscreenDisplayMaxBackgroundAgeMs
            .takeIf { it != 0 }?.toLong() ?: DEFAULT_MAX_BACKGROUND_AGE_MS

    fun start(scope: CoroutineScope) {
        AndroidFullscreenWebViewAdPlayer.displayMessages
            .filterIsInstance<DisplayMessage.VisibilityChanged>()
            .filter { it.opportunityId == opportunityId }
            .onEach { visibilityChanged ->
                if (visibilityChanged.isVisible) {
                    displayHiddenAtMs.set(0L)
                } else {
                    // compareAndSet keeps the earliest hide time, so repeated hidden messages do
                    // not restart the clock; only a visible message resets it to 0.
                    displayHiddenAtMs.compareAndSet(0L, SystemClock.elapsedRealtime())
                }
            }
            .launchIn(scope)
    }

    fun stop() {
        AdTaskRemovalDetectionService.stop(context)
    }

    suspend fun handleExternalDestroy(isChangingConfigurations: Boolean): Boolean {
        // A concurrent or repeated destroy reports true, so the caller treats it as already
        // handled by the running incident.
        if (!incidentInProgress.compareAndSet(false, true)) return true
        return try {
            sendDiagnosticEvent("native_show_display_external_destroy", adObject = adObject)
            val isTaskRemoval = AdTaskRemovalDetectionService.consumeTaskRemoved()
            // A configuration change skips recovery and yields false without clearing the incident
            // flag.
            val recovered = !isChangingConfigurations && attemptDisplayRecovery(isTaskRemoval)
            if (recovered) incidentInProgress.set(false)
            recovered
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            false
        }
    }

    private suspend fun attemptDisplayRecovery(isTaskRemoval: Boolean): Boolean {
        sendDiagnosticEvent("native_show_display_recovery_attempt", adObject = adObject)
        if (adObject?.webViewLessLoadingRequiredData != null) {
            reportFailure("webview_less_unsupported")
            return false
        }
        if (isTaskRemoval) {
            reportFailure("task_removed")
            return false
        }
        val hiddenAtMs = displayHiddenAtMs.get()
        // Example: hidden at 1000 ms and now 40000 ms gives an age of 39000, which exceeds the
        // 30000 default and fails; a value of 0 skips this check.
        if (hiddenAtMs != 0L && SystemClock.elapsedRealtime() - hiddenAtMs > maxBackgroundAgeMs()) {
            reportFailure("background_age_exceeded")
            return false
        }
        // Waits up to 5 s for a focused activity other than the display itself; mapNotNull skips
        // states whose weak reference has been cleared.
        val freshActivity = withTimeoutOrNull(RECOVERY_TIMEOUT_MS) {
            focusRepository.focusState
                .mapNotNull { state ->
                    (state as? FocusState.Focused)?.activity?.get()
                        ?.takeIf { it !is FullScreenWebViewDisplay }
                }
                .first()
        }
        if (freshActivity == null) {
            reportFailure("foreground_timeout")
            return false
        }
        val expectedActivity = adObject?.activity?.get()
        // When the ad object holds no activity, any focused host is accepted.
        if (expectedActivity != null && expectedActivity != freshActivity) {
            reportFailure("host_mismatch")
            return false
        }
        // A failed launch (null from confirmDisplay) and a timeout both skip let, so both report
        // confirm_timeout.
        return withTimeoutOrNull(RECOVERY_TIMEOUT_MS) {
            confirmDisplay(freshActivity)
        }?.let {
            sendDiagnosticEvent("native_show_display_recovery_success", adObject = adObject)
            true
        } ?: run {
            reportFailure("confirm_timeout")
            false
        }
    }

    /**
     * Subscribes to display messages before launching the display. Returns null if the launch failed.
     */
    private suspend fun confirmDisplay(
        freshActivity: Activity,
    ): DisplayMessage? = coroutineScope {
        // The launch waits until the collector is subscribed, so a DisplayReady message emitted
        // quickly after startActivity cannot be missed.
        val armed = CompletableDeferred<Unit>()
        val displayReady = async {
            AndroidFullscreenWebViewAdPlayer.displayMessages
                .onSubscription { armed.complete(Unit) }
                .first { it is DisplayMessage.DisplayReady && it.opportunityId == opportunityId }
        }
        armed.await()
        if (launchDisplay(freshActivity).isFailure) {
            displayReady.cancel()
            return@coroutineScope null
        }
        displayReady.await()
    }

    private fun reportFailure(reason: String) {
        sendDiagnosticEvent(
            "native_show_display_recovery_failure",
            tags = mapOf("reason" to reason),
            adObject = adObject,
        )
    }

    private fun launchDisplay(context: Context): Result<Unit> {
        val defaultIntentFlags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
        // A non-zero override replaces the default flags. If launching with the override throws,
        // one retry uses the defaults.
        val intentFlags = sessionRepository.nativeConfiguration.overwriteIntentFlagActivity
            .takeIf { it != 0 }
            ?: defaultIntentFlags
        val withOverride = runCatching { context.startActivity(getIntent(context, intentFlags)) }
        return if (withOverride.isFailure && intentFlags != defaultIntentFlags) {
            runCatching { context.startActivity(getIntent(context, defaultIntentFlags)) }
        } else {
            withOverride
        }
    }

    private fun getIntent(context: Context, intentFlags: Int): Intent =
        Intent(context, FullScreenWebViewDisplay::class.java).apply {
            putExtra("opportunityId", opportunityId)
            // Show options are passed as a JSON string, and only when present.
            showOptions.unityAdsShowOptions?.let { putExtra("showOptions", JSONObject(it).toString()) }
            addFlags(intentFlags)
            putExtra("orientation", orientationRepository.resumedActivityOrientation.value)
            // Tells the relaunched display that it is a recovery reattach rather than a fresh
            // show.
            putExtra(EXTRA_RECOVERY_REATTACH, true)
        }
}
