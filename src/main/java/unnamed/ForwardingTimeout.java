package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

/**
 * Passes every call to the delegate; the delegate field is public and can be replaced.
 */
public final class ForwardingTimeout extends Timeout {

    public Timeout delegate;

    /**
     * A null delegate is rejected at construction.
     */
    public ForwardingTimeout(Timeout timeout) {
        Intrinsics.checkNotNullParameter(timeout, "delegate");
        this.delegate = timeout;
    }

    @Override
    public final Timeout a() {
        return this.delegate.a();
    }

    @Override
    public final Timeout b() {
        return this.delegate.b();
    }

    @Override
    public final long c() {
        return this.delegate.c();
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
    public final void throwIfReached() throws InterruptedIOException {
        this.delegate.throwIfReached();
    }

    @Override
    public final Timeout timeout(long duration, TimeUnit timeUnit) {
        // A null unit is rejected here, before the delegate is called.
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        return this.delegate.timeout(duration, timeUnit);
    }

    @Override
    public final long h() {
        return this.delegate.h();
    }
}
