/*
 * Runs DisplayRecoverer under Robolectric. handleExternalDestroy either relaunches the full-screen
 * display and returns true, or returns false after sending a diagnostic event whose reason tag
 * fails reads back. rec builds each recoverer on shared fixtures: a resumed Host kept focused,
 * orientation 7 and show options k=v. after starts a recoverer first and then feeds it timed
 * display messages.
 */
package com.unity3d.ads.adplayer

import android.app.Activity
import android.content.*
import android.os.SystemClock
import com.unity3d.ads.adplayer.DisplayMessage.VisibilityChanged as Vis
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.repository.*
import com.unity3d.ads.core.data.repository.SessionRepository.*
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import java.lang.ref.WeakReference
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DisplayRecovererTest {
    // Fails on the override flag CLEAR_TOP.
    class Host : Activity() {
        override fun startActivity(i: Intent) {
            if (i.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) throw ActivityNotFoundException()
            super.startActivity(i)
        }
    }

    val host = buildActivity(Host::class.java).setup().get()
    val focus = MutableStateFlow<FocusState>(FocusState.Focused(WeakReference(host)))
    val send = SendDiagnosticEvent()

    /**
     * age goes to FeatureFlags and flags to NativeConfiguration, and the ad object stays null by
     * default.
     */
    fun rec(ad: AdObject? = null, age: Int = 0, flags: Int = 0) = DisplayRecoverer("op", ad,
        SessionRepository(FeatureFlags(age), NativeConfiguration(flags)), FocusRepository(focus), send, host,
        OrientationRepository(MutableStateFlow(7)), AndroidShowOptions(mapOf("k" to "v")))

    fun fails(r: DisplayRecoverer, c: Boolean = false): String? {
        assertFalse(runBlocking { r.handleExternalDestroy(c) })
        return send.sent.last().second["reason"]
    }

    // Another host: a passed age check ends in host_mismatch.
    fun after(vararg steps: Any): String? {
        val r = rec(AdObject(null, WeakReference(Activity())), 1000)
        val scope = CoroutineScope(Dispatchers.Unconfined).also { r.start(it) }
        for (s in steps) if (s is Long) SystemClock.sleep(s) else AndroidFullscreenWebViewAdPlayer.displayMessages.tryEmit(s as DisplayMessage)
        scope.cancel()
        return fails(r)
    }

    @Test
    fun startKeepsEarliestHideOfItsOpportunity() {
        val hide = Vis("op", false)
        // The second hide of op does not restart the count, so 600 + 600 = 1200 ms exceeds the age
        // of 1000; a restart would leave 600 and pass. The show of x is ignored.
        assertEquals("background_age_exceeded", after(hide, 600L, Vis("x", true), hide, 600L))
        // The show of op ends the hidden time and the hide of x is not counted, so the age check
        // passes and the other host decides.
        assertEquals("host_mismatch", after(hide, 1200L, Vis("op", true), Vis("x", false), 1200L))
    }

    @Test
    fun handleExternalDestroyRelaunchesDisplay() = runBlocking {
        val r = rec(flags = Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The first call waits for the display to appear, and the yields let it reach the launch.
        val res = async { r.handleExternalDestroy(false) }
        repeat(20) { yield() }
        val i = shadowOf(host).nextStartedActivity
        // A second call made while the first is still waiting returns true at once.
        assertTrue(r.handleExternalDestroy(false))
        // Creating the display from the launched intent lets the first call finish.
        buildActivity(FullScreenWebViewDisplay::class.java, i).create()
        assertTrue(res.await())
        assertEquals("native_show_display_recovery_success", send.sent.last().first)
        // The launch that got through carries no CLEAR_TOP, which Host refuses, and it holds the
        // options as JSON and orientation 7.
        assertEquals(listOf("{\"k\":\"v\"}", 7, true, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION),
            listOf(i.getStringExtra("showOptions"), i.getIntExtra("orientation", 0), i.getBooleanExtra("isRecoveryReattach", false), i.flags))
    }

    @Test
    fun handleExternalDestroyFailures() {
        // With true, the call fails and its last event carries no reason.
        assertNull(fails(rec(), true))
        AdTaskRemovalDetectionService().onTaskRemoved(null)
        assertEquals("task_removed", fails(rec()))
        assertEquals("webview_less_unsupported", fails(rec(AdObject("", null))))
        focus.value = FocusState.Focused(WeakReference(FullScreenWebViewDisplay()))
        // Focus now sits on a display activity instead of the host.
        assertEquals("foreground_timeout", fails(rec()))
    }

    @Test
    fun stopStopsTaskRemovalService() {
        rec().stop()
        assertEquals(AdTaskRemovalDetectionService::class.java.name, shadowOf(host.application).nextStoppedService.component!!.className)
    }
}
