// Stand-in for the lifecycle library's observable value holder.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.TaggedTask;

public class LiveData {
    public static final Object NOT_SET = new Object();
    public final Object dataLock = new Object();
    public volatile Object pendingData = NOT_SET;
    public Object value;

    /**
     * Only stores the value; the library's setValue also checks for the main thread and notifies
     * observers.
     */
    public void setValue(Object v) {
        value = v;
    }

    public void postValue(Object v) {
        boolean post;
        synchronized (dataLock) {
            post = pendingData == NOT_SET;
            pendingData = v;
        }
        if (post) {
            new Handler(Looper.getMainLooper()).post(new TaggedTask(this, 3));
        }
    }
}
