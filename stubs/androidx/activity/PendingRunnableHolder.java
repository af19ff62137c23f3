// Stand-in for the activity library's holder of a pending runnable.
package androidx.activity;

public class PendingRunnableHolder {
    public Runnable runnable;
}
