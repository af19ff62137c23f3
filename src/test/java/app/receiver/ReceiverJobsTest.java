/*
 * Checks the receiver registration helpers and a view model's cleanup under Robolectric. send
 * broadcasts an action, requiring a permission when one is given, then idles the main looper so
 * registered receivers run before the asserts. Broadcasts with an unmatched action or a different
 * permission must not arrive, and the flags passed at registration must reach the system.
 */
package app.receiver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.os.Looper;
import app.viewmodel.ResourceViewModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import r0.BroadcastHandler;
import t1.TrackingHelper;

@RunWith(RobolectricTestRunner.class)
public class ReceiverJobsTest {
    final Application app = RuntimeEnvironment.getApplication();

    void send(String a, String p) {
        app.sendBroadcast(new Intent(a), p);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registrarHandsBroadcastsToHandler() {
        BroadcastHandler h = new BroadcastHandler(), p = new BroadcastHandler();
        ReceiverRegistrar.registerReceiver(app, h, new IntentFilter("a"), Context.RECEIVER_NOT_EXPORTED);
        ReceiverRegistrar.registerPermissionReceiver(app, p, new IntentFilter("b"), Context.RECEIVER_EXPORTED);
        send("a", null);
        send("c", null);
        assertEquals(1, h.received.size());
        // The permission receiver is the second registration, so index 1 must carry the
        // RECEIVER_EXPORTED flag it was given.
        assertEquals(Context.RECEIVER_EXPORTED, shadowOf(app).getRegisteredReceivers().get(1).flags);
        send("b", "other");
        assertEquals(0, p.received.size());
        // Only the exact permission the receiver was registered for lets the broadcast through.
        send("b", "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST");
        assertEquals(1, p.received.size());
    }

    /**
     * A pool with count 0 and garbage set is reset: count stays 0, garbage is cleared and nothing
     * is tracked. With count 1 and a null first value, onCleared throws NullPointerException
     * before tracking. With a value in place, it calls TrackingHelper exactly once.
     */
    @Test
    public void onClearedResetsEmptyPoolOrTracks() {
        // calls is a static counter, so it is read first and only the change is checked.
        int calls = TrackingHelper.calls;
        ResourceViewModel vm = new ResourceViewModel();
        f.ObjectPool pool = vm.resources;
        pool.garbage = true;
        vm.onCleared();
        assertEquals(0, pool.count);
        assertFalse(pool.garbage);
        pool.count = 1;
        assertThrows(NullPointerException.class, vm::onCleared);
        assertEquals(calls, TrackingHelper.calls);
        pool.values[0] = "x";
        vm.onCleared();
        assertEquals(calls + 1, TrackingHelper.calls);
    }
}
