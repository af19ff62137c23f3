// Stand-in for the Play Games task result sender.
package com.google.android.gms.internal.games_v2;

import com.google.android.gms.tasks.TaskCompletionSource;

public class x_2 {
    public void c(TaskCompletionSource source, s2_2 result) {
        source.setResult(result);
    }

    // A failure ends the task with an exception naming the request; otherwise its data is the result.
    public void d(TaskCompletionSource source, int request, v2_2 data, boolean retry, boolean failed) {
        if (failed) {
            source.setException(new IllegalStateException("Request " + request + " failed"));
        } else {
            c(source, new s2_2(request, data));
        }
    }
}
