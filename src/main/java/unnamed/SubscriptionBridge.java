/*
 * Bridges a single-result subscription to a loader: an error fails the loader's source, while a
 * success caches the binding, builds a file task repository from it and the source's cache and
 * executor, and releases the queued work to the source's handler.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class SubscriptionBridge extends ObserverBase {
    public final LazyHolder helper;

    public SubscriptionBridge(LazyHolder helper) {
        this.helper = helper;
    }

    @Override
    public final void onError(Throwable throwable) {
        helper.source.fail(throwable);
    }

    @Override
    public final void onSuccess(ShareFolderListBinding binding) {
        LoaderState source;
        ArrayList runnables;
        LazyHolder helper = this.helper;
        helper.cachedValue = binding; // Update the cached binding with the new value
        // API 34 and above get the newer executor factory, and older releases the legacy one.
        helper.cachedDelegate = new FileTaskRepository(
                helper.cachedValue,
                helper.source.cache,
                helper.source.executor,
                Build.VERSION.SDK_INT >= 34 ? ModernExecutorFactory.create() : LegacyExecutorFactory.create()
        );
        source = helper.source;

        runnables = new ArrayList();
        ((ReadWriteLock) source.lock).writeLock().lock();

        try {
            // Under the write lock the state becomes 1 and the pending queue is moved into a local
            // list, so the state change and the draining of the queue happen together.
            source.loadState = 1;
            runnables.addAll(source.pending);
            source.pending.clear();
        } finally {
            ((ReadWriteLock) source.lock).writeLock().unlock();
        }

        // Posting happens after the lock is released, handing the copied runnables and the state
        // to the source's handler.
        source.handler.post(
                new DispatchRunnable(
                    runnables, source.loadState, null)
        );
    }
}
