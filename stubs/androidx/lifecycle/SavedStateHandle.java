// Stand-in for the lifecycle library's saved-state handle.
package androidx.lifecycle;

import android.os.Bundle;

public class SavedStateHandle {
    public final Bundle values = new Bundle();

    public static Bundle saveState(SavedStateHandle handle) {
        return new Bundle(handle.values);
    }
}
