// Stand-in for the WorkManager logger.
package work;

import android.util.Log;

public final class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger get() {
        return INSTANCE;
    }

    public void error(String tag, String message) {
        Log.e(tag, message);
    }

    public void debug(String tag, String message, Throwable... errors) {
        // Always logged here, unlike WorkManager's level-filtered logger.
        Log.d(tag, message, errors.length > 0 ? errors[0] : null);
    }
}
