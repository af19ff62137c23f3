/*
 * Callback contract returning an access-check result and a version code for a context.
 */
package app.callback;

import android.content.Context;

public interface ReceiverCallback {
    int checkAccess(Context context, boolean exported);
    int getVersionCode(Context context);
}
