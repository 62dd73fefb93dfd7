package unnamed;

import kotlinx.coroutines.Job;

/**
 * Handle of a coroutine started by launch (no result value).
 */
public final class FileBinding extends CoroutineJob {
    public FileBinding(Job job) {
        super(job);
    }
}
