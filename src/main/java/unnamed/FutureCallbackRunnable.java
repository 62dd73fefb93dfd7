/*
 * Delivers a ListenableFuture's outcome to a Continuation2. A cancelled future leads to
 * cancel(null), and a value goes to resumeWith. For an ExecutionException, its cause goes through
 * ResultKt.b and then to resumeWith. Mode 0 waits in its own loop that retries get after
 * interrupts, and every other mode uses FutureExtensions.getUninterruptibly. Because get blocks,
 * running this before the future is done holds the calling thread until the future finishes.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import kotlin.KotlinNullPointerException;

public final class FutureCallbackRunnable implements Runnable {
    /**
     * 0 selects the hand-written wait loop; any other value takes the default branch.
     */
    public final int mode;
    public final ListenableFuture future;
    public final Continuation2 callback;

    public FutureCallbackRunnable(ListenableFuture future, Continuation2 continuation2, int mode) {
        this.mode = mode;
        this.future = future;
        this.callback = continuation2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0: {
                ListenableFuture future = this.future;
                boolean cancelled = future.isCancelled();
                Continuation2 callback = this.callback;
                if (!cancelled) {
                    // waits for the result without giving up on interrupts, restoring the flag afterwards
                    boolean interrupted = false;
                    ExecutionException failure;
                    while (true) {
                        Object value;
                        try {
                            value = future.get();
                        } catch (InterruptedException e) {
                            interrupted = true;
                            continue;
                        } catch (ExecutionException e) {
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                            failure = e;
                            break;
                        } catch (RuntimeException | Error e) {
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                            // Unchecked failures from get are rethrown without resuming the
                            // callback, after the interrupt flag has been restored.
                            throw e;
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                        callback.resumeWith(value);
                        return;
                    }
                    // Only the cause is forwarded, so the continuation sees the original exception
                    // rather than the ExecutionException wrapper.
                    Throwable cause = failure.getCause();
                    Intrinsics.c(cause);
                    callback.resumeWith(ResultKt.b(cause));
                    return;
                }
                // Cancellation is forwarded with no cause, and get is not called on a cancelled
                // future.
                callback.cancel(null);
                return;
            }
            default: {
                Future future = this.future;
                boolean cancelled = future.isCancelled();
                Continuation2 callback = this.callback;
                if (cancelled) {
                    callback.cancel(null);
                } else {
                    try {
                        callback.resumeWith(FutureExtensions.getUninterruptibly(future));
                    } catch (ExecutionException e) {
                        Throwable cause = e.getCause();
                        // A cause-less ExecutionException cannot be forwarded, so this branch
                        // throws a KotlinNullPointerException out of run instead of resuming the
                        // callback.
                        if (cause == null) {
                            KotlinNullPointerException exception = new KotlinNullPointerException();
                            Intrinsics.j(exception, Intrinsics.class.getName());
                            throw exception;
                        }
                        callback.resumeWith(ResultKt.b(cause));
                    }
                }
                return;
            }
        }
    }
}
