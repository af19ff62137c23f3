/*
 * Registers a broadcast handler with a context, either openly or requiring senders to hold a fixed
 * permission, and passes the caller's flags through unchanged.
 */
package app.receiver;

import android.content.Context;
import android.content.IntentFilter;

import r0.BroadcastHandler;

public abstract class ReceiverRegistrar {
    public static void registerReceiver(Context context, BroadcastHandler handler, IntentFilter filter, int flags) {
        context.registerReceiver(handler, filter, flags);
    }

    public static void registerPermissionReceiver(Context context, BroadcastHandler handler, IntentFilter filter, int flags) {
        // The null scheduler argument makes the handler's callbacks run on the main thread.
        context.registerReceiver(handler, filter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST",
                null, flags);
    }
}
