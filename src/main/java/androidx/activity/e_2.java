package androidx.activity;

import callback.BackPressedCallback;

/**
 * Only keeps the activity it was created for; nothing else is stored.
 */
public final class e_2 implements BackPressedCallback {
    public final ComponentActivity a;

    public e_2(ComponentActivity componentActivity) {
        a = componentActivity;
    }
}
