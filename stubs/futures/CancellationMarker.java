// Stand-in for the WorkManager future's cancellation marker.
package futures;

public final class CancellationMarker {
}
