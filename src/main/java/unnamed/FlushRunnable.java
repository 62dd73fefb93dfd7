package unnamed;

import com.velveza.aidata.plus.task.FileAccessTaskListActivity;
import kotlin.jvm.functions.Function0;

/**
 * The task list's delayed merge of changed rows (tried again while a list update runs): kind 1
 * the upload rows, 2 the download rows.
 */
public final class FlushRunnable implements Function0, Runnable {
    public final FileAccessTaskListActivity activity;
    public final int kind;

    public FlushRunnable(FileAccessTaskListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return this;
    }

    @Override
    public void run() {
        if (kind == 1) {
            activity.flushUploadTasks();
        } else {
            activity.flushDownloadTasks();
        }
    }
}
