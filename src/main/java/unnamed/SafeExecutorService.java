/*
 * ExecutorService that forwards each submit, invoke and lifecycle call unchanged to a wrapped
 * ThreadPoolExecutor. As an AutoCloseable it also works in try-with-resources: close shuts the
 * pool down and blocks until the pool has terminated.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class SafeExecutorService implements ExecutorService, AutoCloseable {
    /**
     * Ten seconds expressed in milliseconds, which is 10000.
     */
    public static final long SHUTDOWN_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(10);
    public static volatile int coreActiveCount;

    /**
     * Every call goes to this pool; it is the only state each instance owns.
     */
    public final ThreadPoolExecutor delegate;

    public SafeExecutorService(ThreadPoolExecutor executor) {
        this.delegate = executor;
    }

    @Override
    public final List invokeAll(Collection collection) throws InterruptedException {
        return this.delegate.invokeAll(collection);
    }

    @Override
    public final List invokeAll(Collection collection, long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.invokeAll(collection, timeout, timeUnit);
    }

    @Override
    public final Object invokeAny(Collection collection, long timeout, TimeUnit timeUnit) throws InterruptedException,
            ExecutionException, TimeoutException {
        return this.delegate.invokeAny(collection, timeout, timeUnit);
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, timeUnit);
    }

    @Override
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override
    public final Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        return this.delegate.invokeAny(collection);
    }

    @Override
    public final Future submit(Runnable runnable, Object result) {
        return this.delegate.submit(runnable, result);
    }

    @Override
    public final Future submit(Runnable runnable) {
        ThreadPoolExecutor threadPoolExecutor = this.delegate;
        return threadPoolExecutor.submit(runnable);
    }

    @Override
    public final void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }

    @Override
    public final void shutdown() {
        this.delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        return this.delegate.shutdownNow();
    }

    @Override
    public final Future submit(Callable callable) {
        return this.delegate.submit(callable);
    }

    @Override
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    // Waits until the pool has terminated; the first interrupt forces shutdownNow and is re-raised afterwards.
    @Override
    public final void close() {
        if ((Object) this != ForkJoinPool.commonPool()) {
            ThreadPoolExecutor executor = this.delegate;
            boolean terminated = executor.isTerminated();
            // A pool that has already terminated returns at once, without a shutdown call.
            if (!terminated) {
                // shutdown stops new submissions, while queued and running tasks still complete.
                shutdown();
                boolean interrupted = false;
                while (!terminated) {
                    try {
                        // Waits in one-day slices; a false return just loops and waits again until
                        // termination is reported.
                        terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        // Only the first interrupt escalates to shutdownNow, which interrupts
                        // running tasks and drops queued ones. Later interrupts are absorbed, so
                        // the loop keeps waiting.
                        if (!interrupted) {
                            shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    // Restores the interrupt status cleared by the caught exception, so callers
                    // further up still see it.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
