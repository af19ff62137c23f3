/*
 * Implements BackPressedCallback without declaring any method of its own; the final field a fixes
 * the ComponentActivity for the callback's lifetime.
 */
package androidx.activity;

import callback.BackPressedCallback;

/**
 * Only keeps the activity it was created for; nothing else is stored.
 */
public final class ActivityBackCallback implements BackPressedCallback {
    public final ComponentActivity a;

    public ActivityBackCallback(ComponentActivity componentActivity) {
        a = componentActivity;
    }
}
