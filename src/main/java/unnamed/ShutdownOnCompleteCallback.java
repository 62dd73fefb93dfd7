/*
 * Observer wrapper that forwards each onNext and onError to its delegate. It then shuts the
 * executor down in a finally block, so the shutdown happens even when the delegate throws. After
 * the first event the executor accepts no new tasks, while later events still reach the delegate.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ShutdownOnCompleteCallback extends ObserverBase {
    public final ObserverBase delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownOnCompleteCallback(final ObserverBase delegate, final ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void onError(Throwable error) {
        final ThreadPoolExecutor executor = this.executor;

        try {
            this.delegate.onError(error);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public final void onNext(ShareFolderListBinding item) {
        final ThreadPoolExecutor executor = this.executor;

        try {
            this.delegate.onNext(item);
        } finally {
            executor.shutdown();
        }
    }
}
