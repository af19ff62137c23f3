/*
 * Keeps an object pool for the view model's lifetime. When the model is cleared, it empties the
 * pool if it reports no entries; otherwise it touches the first entry and calls a tracking hook.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import f.ObjectPool;

import i1.IntSlot;

import t1.TrackingHelper;

public class ResourceViewModel extends ViewModel {
    public final ObjectPool resources = new ObjectPool();
    public static final IntSlot sharedCounter = new IntSlot(27);

    @Override
    public final void onCleared() {
        ObjectPool pool = this.resources;
        if (pool.size() <= 0) {
            // Nothing left in the pool: drop the stored values and reset it
            int count = pool.count;
            Object[] values = pool.values;
            // Nulling each slot up to the old count releases the references so the stored objects
            // can be collected.
            for (int i = 0; i < count; i++) {
                values[i] = null;
            }
            pool.count = 0;
            pool.garbage = false;
            return;
        }
        // Calling getClass() throws NullPointerException if the first entry is null, before
        // tracking runs.
        pool.get(0).getClass();
        TrackingHelper.track();
    }
}
