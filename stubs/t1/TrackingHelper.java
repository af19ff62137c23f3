// Stand-in for a library's tracking hook.
package t1;

public class TrackingHelper {
    public static int calls;

    public static void track() {
        calls++;
    }
}
