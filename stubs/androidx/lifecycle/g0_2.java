// Stand-in for the lifecycle library's saved-state handle.
package androidx.lifecycle;

import android.os.Bundle;

public class g0_2 {
    public final Bundle values = new Bundle();

    public static Bundle a(g0_2 handle) {
        return new Bundle(handle.values);
    }
}
