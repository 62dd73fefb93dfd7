/*
 * Forwards every ExecutorService call to the `delegate` field of WrappedExecutorService by casting
 * `this`, so each instance must in fact be a WrappedExecutorService or every call throws
 * ClassCastException. Only close adds logic of its own. It starts an orderly shutdown, waits until
 * the delegate terminates, and turns an interrupt during that wait into a forced shutdown.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * An ExecutorService that delegates all operations to another ExecutorService.
 */
public abstract class DelegatingExecutorService implements ExecutorService, AutoCloseable {

	@Override
	public final void close() {
		// The common pool is never shut down.
		if ((ExecutorService) this == ForkJoinPool.commonPool()) {
			return;
		}
		// An executor that has already terminated needs neither shutdown nor waiting, so close
		// returns at once.
		boolean shutDown = isTerminated();
		if (!shutDown) {
			shutdown();
			boolean interrupted = false;
			// Each wait is capped at one day. If tasks are still running when that expires, the
			// loop simply waits again, so close returns only after termination.
			while (!shutDown) {
				try {
					shutDown = awaitTermination(1, TimeUnit.DAYS);
				} catch (InterruptedException e) {
					// Only the first interrupt escalates to shutdownNow to stop running tasks.
					// Later interrupts are swallowed and the loop keeps waiting.
					if (!interrupted) {
						shutdownNow();
						interrupted = true;
					}
				}
			}
			if (interrupted) {
				// Catching InterruptedException cleared the thread's interrupt flag. Setting it
				// again here lets the caller still see the interrupt after close returns.
				Thread.currentThread().interrupt();
			}
		}
	}

	@Override
	public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
		// This call and every forwarding method below depend on the same cast to
		// WrappedExecutorService.
		return ((WrappedExecutorService) this).delegate.awaitTermination(timeout, unit);
	}

	@Override
	public final boolean isShutdown() {
		return ((WrappedExecutorService) this).delegate.isShutdown();
	}

	@Override
	public final boolean isTerminated() {
		return ((WrappedExecutorService) this).delegate.isTerminated();
	}

	@Override
	public final void shutdown() {
		((WrappedExecutorService) this).delegate.shutdown();
	}

	@Override
	public final List<Runnable> shutdownNow() {
		return ((WrappedExecutorService) this).delegate.shutdownNow();
	}

	@Override
	public final String toString() {
		return ((WrappedExecutorService) this).delegate.toString();
	}

	@Override
	public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks)
			throws InterruptedException {
		return ((WrappedExecutorService) this).delegate.invokeAll(tasks);
	}

	@Override
	public final <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws InterruptedException, ExecutionException {
		return ((WrappedExecutorService) this).delegate.invokeAny(tasks);
	}

	@Override
	public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long l,
											   TimeUnit timeUnit) throws InterruptedException {
		return ((WrappedExecutorService) this).delegate.invokeAll(tasks, l, timeUnit);
	}

	@Override
	public final <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
			throws InterruptedException, ExecutionException, TimeoutException {
		return ((WrappedExecutorService) this).delegate.invokeAny(tasks, timeout, unit);
	}

	@Override
	public final <T> Future<T> submit(Runnable task, T t) {
		return ((WrappedExecutorService) this).delegate.submit(task, t);
	}

	@Override
	public final <T> Future<T> submit(Callable<T> task) {
		return ((WrappedExecutorService) this).delegate.submit(task);
	}

	@Override
	public final Future<?> submit(Runnable task) {
		return ((WrappedExecutorService) this).delegate.submit(task);
	}
}
