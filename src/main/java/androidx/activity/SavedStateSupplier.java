/*
 * Produces a saved-state Bundle on demand for an owner b, whose kind is fixed by the tag a. The
 * constructor takes b first and a second; for example, new SavedStateSupplier(handle, 1) saves a
 * SavedStateHandle.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

public final class SavedStateSupplier implements savedstate.BundleSupplier {
    public final int a;
    public final Object b;

    public SavedStateSupplier(Object b, int a) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final Bundle createBundle() {
        // Tag 0 saves state from a ComponentActivity. Any other tag treats b as a SavedStateHandle.
        switch (a) {
            case 0:
                return ComponentActivity.b((ComponentActivity) b);
            default:
                return SavedStateHandle.saveState((SavedStateHandle) b);
        }
    }
}
