// Stand-in for the event transport's tracking helper.
package tracking;

public class TrackingHelper {
}
