/*
 * Abstract okio Sink around a required delegate: timeout and close go straight to it, and toString
 * shows the subclass name with the delegate.
 */
package unnamed;

import java.io.IOException;

public abstract class ForwardingSink2 implements okio.Sink {
    public final okio.Sink delegate;

    public ForwardingSink2(okio.Sink delegate) {
        // A null delegate fails here at construction rather than at first use.
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public final okio.Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    public final String toString() {
        return getClass().getSimpleName() + '(' + this.delegate + ')';
    }
}
