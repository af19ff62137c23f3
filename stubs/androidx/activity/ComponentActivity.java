// Stand-in for the activity library's base activity.
package androidx.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ProcessLifecycleOwner;

import callback.BackPressedCallback;
import function.Function0;
import savedstate.BundleSupplier;

public class ComponentActivity extends Activity {
    private static final String STATE_KEY = "androidx.activity.ComponentActivity.state";
    // State this activity saves with its instance state.
    public final Bundle state = new Bundle();
    public final BackPressedCallback backCallback = new ActivityBackCallback(this);
    public final Runnable menuInvalidator = new TaggedRunnable(this, 0);
    public final Function0 fullyDrawnReporter = new TaggedFunction(this, 0);
    private final BundleSupplier stateSupplier = new SavedStateSupplier(this, 0);
    private final Runnable backFallback = new TaggedTask(this, 0);

    public static Bundle b(ComponentActivity a) {
        return new Bundle(a.state);
    }

    public static void superOnBackPressed(ComponentActivity a) {
        a.platformBack();
    }

    private void platformBack() {
        super.onBackPressed();
    }

    public void invalidateMenu() {
        invalidateOptionsMenu();
    }

    @Override
    public void onBackPressed() {
        backFallback.run();
    }

    @Override
    protected void onCreate(Bundle saved) {
        // The lifecycle library sets up ProcessLifecycleOwner once, through a startup initializer,
        // not from ComponentActivity.onCreate.
        ProcessLifecycleOwner.attach(getApplication());
        super.onCreate(saved);
        Bundle restored = saved == null ? null : saved.getBundle(STATE_KEY);
        if (restored != null) state.putAll(restored);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle(STATE_KEY, stateSupplier.createBundle());
    }
}
