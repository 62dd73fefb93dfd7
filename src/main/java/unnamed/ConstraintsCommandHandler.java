/*
 * Captures a work spec and a start id. It also builds a ConstraintsTracker that runs on the task
 * executor of the dispatcher's WorkManager.
 */
package unnamed;

import android.content.Context;

public final class ConstraintsCommandHandler {
    /**
     * Log tag produced by WorkLogger's prefixing helper.
     */
    public static final String TAG = WorkLogger.tagWithPrefix("ConstraintsCmdHandler");
    public final int startId;
    public final ConstraintsTracker constraintsTracker;
    public final ShareFolderFileHelper workSpec;

    public ConstraintsCommandHandler(Context context, ShareFolderFileHelper workSpec, int startId, AlarmDispatcher dispatcher) {
        this.workSpec = workSpec;
        this.startId = startId;
        WorkManagerTaskExecutor executor = dispatcher.workManager.taskExecutor;
        this.constraintsTracker = new ConstraintsTracker(executor);
    }
}
