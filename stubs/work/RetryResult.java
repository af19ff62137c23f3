// Stand-in for the WorkManager retry result.
package work;

public final class RetryResult {
}
