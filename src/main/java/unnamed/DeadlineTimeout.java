/*
 * Wraps another retry policy and replaces its decision with EXPIRED when the elapsed time plus the
 * delegate's delay would reach the timeout. A zero timeout passes every decision through
 * unchanged.
 */
package unnamed;

public final class DeadlineTimeout implements TimeoutPolicy {
    public final long timeoutNanos;
    public final TimeoutPolicy delegate;

    public DeadlineTimeout(long timeoutNanos, TimeoutPolicy delegate) {
        // Zero is allowed and means no deadline.
        ArgumentChecks.require("Timeout must be non-negative.", timeoutNanos >= 0);
        this.timeoutNanos = timeoutNanos;
        this.delegate = delegate;
    }

    @Override
    public final long getTimeoutNanos() {
        return timeoutNanos;
    }

    @Override
    public final RetryDecision evaluate(AttemptState commitBytesScope) {
        RetryDecision ok = delegate.evaluate(commitBytesScope);
        long j = timeoutNanos;
        // With a timeout of 1000, a delay of 300 and 700 elapsed, 700 >= 700 gives EXPIRED, while
        // 699 elapsed keeps the delegate's decision.
        if (j <= 0) {
            return ok;
        }
        // expired once the elapsed time plus the delegate's delay reaches the timeout
        return commitBytesScope.elapsed >= j - ok.delay ? RetryDecision.EXPIRED : ok;
    }
}
