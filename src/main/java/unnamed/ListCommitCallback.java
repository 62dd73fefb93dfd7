package unnamed;

import com.velveza.aidata.plus.task.FileAccessTaskListActivity;

/**
 * Runs when the task list's merged rows are shown (kind 2 uploads, 3 downloads): the list lock
 * taken by the flush is released and the title's count follows the list.
 */
public final class ListCommitCallback implements Runnable {
    public final FileAccessTaskListActivity activity;
    public final int kind;

    public ListCommitCallback(FileAccessTaskListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.getLock().isHeldByCurrentThread()) {
            activity.getLock().unlock();
        }
        FileAccessTaskListActivity.refreshSelectionCount(activity);
    }
}
