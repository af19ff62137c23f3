// Stand-in for the WorkManager failure result.
package work;

public final class FailureResult {
}
