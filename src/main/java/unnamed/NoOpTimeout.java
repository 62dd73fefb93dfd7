/*
 * IoTimeout that never fires: throwIfReached does nothing, and both deadline setters ignore their
 * values and return this.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class NoOpTimeout extends IoTimeout {
    @Override
    public final void throwIfReached() {
    }

    @Override
    public final IoTimeout deadline(long duration, TimeUnit unit) {
        // The unit is still checked for null even though it is never used.
        Intrinsics.checkNotNullParameter(unit, "unit");
        return this;
    }

    @Override
    public final IoTimeout deadlineNanoTime(long nanoTime) {
        return this;
    }
}
