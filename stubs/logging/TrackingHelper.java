// Stand-in for the logging helper that reports caught exceptions.
package logging;

public final class TrackingHelper {
    public static void log(String message, Throwable t) {
        android.util.Log.w("TrackingHelper", message, t);
    }
}
