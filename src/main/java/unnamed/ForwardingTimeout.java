/*
 * Passes every timeout query and setting to another okio Timeout, so code holding this object
 * reads and changes the wrapped timeout's deadline and timeout values. Each override calls the
 * same method on the delegate and returns its result unchanged, so any Timeout returned is the
 * delegate's, not this wrapper.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okio.Timeout;

public final class ForwardingTimeout extends Timeout {

    /**
     * The field is public and not final, so reassigning it sends all later calls to the new
     * Timeout.
     */
    public Timeout delegate;

    public ForwardingTimeout(Timeout timeout) {
        Intrinsics.checkNotNullParameter(timeout, "delegate");
        this.delegate = timeout;
    }

    @Override
    public final Timeout clearDeadline() {
        return this.delegate.clearDeadline();
    }

    @Override
    public final Timeout clearTimeout() {
        return this.delegate.clearTimeout();
    }

    @Override
    public final long deadlineNanoTime() {
        return this.delegate.deadlineNanoTime();
    }

    @Override
    public final Timeout deadlineNanoTime(long nanoTime) {
        return this.delegate.deadlineNanoTime(nanoTime);
    }

    @Override
    public final boolean hasDeadline() {
        return this.delegate.hasDeadline();
    }

    @Override
    public final void throwIfReached() throws IOException {
        this.delegate.throwIfReached();
    }

    @Override
    public final Timeout timeout(long duration, TimeUnit timeUnit) {
        // A null unit fails here, before anything reaches the delegate.
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        return this.delegate.timeout(duration, timeUnit);
    }

    @Override
    public final long timeoutNanos() {
        return this.delegate.timeoutNanos();
    }
}
