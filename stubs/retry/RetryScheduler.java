// Stand-in for the ad SDK's retry scheduler, which the loader holds.
package retry;

public final class RetryScheduler {
}
