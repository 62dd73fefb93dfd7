/*
 * Runs one sync transfer when executed: mode 0 hands the target, task id and callback to
 * runDownload, and any other mode hands them to runUpload.
 */
package unnamed;

public final class SyncTaskRunnable implements Runnable {
    public final int mode;
    public final SyncTaskRunner syncRunner;
    public final SyncTarget syncTarget;
    public final long taskId;
    public final TaskCallback task;

    /**
     * The callback must match the mode, a DownloadTask for 0 and an UploadTask otherwise, or run
     * throws ClassCastException.
     */
    public SyncTaskRunnable(SyncTaskRunner syncRunner, SyncTarget syncTarget, long j, TaskCallback taskCallback, int i) {
        this.mode = i;
        this.syncRunner = syncRunner;
        this.syncTarget = syncTarget;
        this.taskId = j;
        this.task = taskCallback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.syncRunner.runDownload(this.syncTarget, this.taskId, (DownloadTask) this.task);
                return;
            default:
                this.syncRunner.runUpload(this.syncTarget, this.taskId, (UploadTask) this.task);
                return;
        }
    }
}
