// Stand-in for the lifecycle library's observable value holder.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.TaggedTask;

public class y_2 {
    public static final Object h = new Object();
    public final Object a = new Object();
    public volatile Object d_4 = h;
    public Object value;

    public void a(Object v) {
        value = v;
    }

    public void postValue(Object v) {
        boolean post;
        synchronized (a) {
            post = d_4 == h;
            d_4 = v;
        }
        if (post) {
            new Handler(Looper.getMainLooper()).post(new TaggedTask(this, 3));
        }
    }
}
