/*
 * Executor that queues each submitted task, wrapped together with a reference to this executor,
 * and hands tasks to the delegate one at a time. execute adds the wrapper under lock and calls
 * scheduleNext only when no task is active. scheduleNext polls the next wrapper into active and
 * passes it to the delegate. Kind 0 and the other kinds differ in wrapper type and in where
 * locking and null checks happen.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs submitted tasks one after another on the delegate executor.
 */
public final class SerialExecutor implements Executor {

    public final int kind;

    public final Executor delegate;
    public final ArrayDeque tasks;

    /**
     * The task currently handed to the delegate, or null when idle.
     */
    public Runnable active;
    public final Object lock;

    public SerialExecutor(Executor executor, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1: {
                Intrinsics.checkNotNull(executor, "executor");
                this.delegate = executor;
                this.tasks = new ArrayDeque();
                this.lock = new Object();
                break;
            }
            default: {
                this.delegate = executor;
                this.tasks = new ArrayDeque();
                this.lock = new Object();
            }
        }
    }

    public final void scheduleNext() {
        switch (kind) {
            case 0: {
                // Kind 0 takes no lock here; the call from execute already holds it.
                if ((active = (Runnable) tasks.poll()) != null) {
                    delegate.execute(active);
                }
                break;
            }
            default:
                // Java monitors are reentrant, so calling this from execute while lock is already
                // held does not block.
                synchronized (lock) {
                    active = (Runnable) tasks.poll();
                    final Runnable next = active;
                    if (next != null) {
                       delegate.execute(active);
                    }
                }
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (kind) {
            case 0: {
                synchronized (lock) {
                    tasks.add(new TaskRunnable(17, this, runnable));
                    // While a task is active, new tasks only wait in the queue; when scheduleNext
                    // polls an empty queue it leaves active null, so the next execute starts the
                    // delegate again.
                    if (active == null) {
                        scheduleNext();
                    }
                }
                break;
            }
            default:
                Intrinsics.checkNotNull(runnable, "command");
                synchronized (lock) {
                    tasks.offer(new DispatchRunnable(21, runnable, this));

                    if (active == null) {
                        scheduleNext();
                    }
                }
        }
    }
}
