package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/**
 * Handle of a launched coroutine: it hands cancel and the state questions on to the coroutine's
 * kotlinx.coroutines Job.
 */
public class CoroutineJob {
    public final Job job;

    public CoroutineJob(Job job) {
        this.job = job;
    }

    /** Cancels the coroutine; a null cause cancels it with the default cancellation. */
    public final void cancel(CancellationException cause) {
        this.job.cancel(cause);
    }

    public final boolean isActive() {
        return this.job.isActive();
    }

    public final boolean isCompleted() {
        return this.job.isCompleted();
    }

    public final boolean isCancelled() {
        return this.job.isCancelled();
    }

    /** Starts a coroutine launched lazily; false when it had already started. */
    public final boolean start() {
        return this.job.start();
    }

    @Override
    public String toString() {
        return this.job.toString();
    }
}
