package unnamed;

import kotlinx.coroutines.Job;

/**
 * Handle of a coroutine started by launch (no result value).
 */
public final class LaunchedCoroutineJob extends CoroutineJob {
    public LaunchedCoroutineJob(Job job) {
        super(job);
    }
}
