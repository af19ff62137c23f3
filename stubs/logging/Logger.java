// Stand-in for the logging helper; reports to the platform log.
package logging;

import android.util.Log;

public class Logger {
    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
