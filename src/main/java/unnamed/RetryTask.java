/*
 * Runnable that performs one of several deferred actions chosen by kind. The two untyped
 * arguments, first and second, have expected types that depend on that kind. Kind 21 stores a
 * download task entity through the download DAO, and kind 22 starts a transfer. Kinds 27 and 28
 * refresh an adapter's first row and the activity's selection count.
 */
package unnamed;

import com.velveza.aidata.plus.task.FileAccessTaskListActivity;

import android.app.Application;
import android.content.Context;

import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;

public final class RetryTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Nothing is checked here; a mismatch between kind and arguments only shows in run(), as a
     * ClassCastException from the casts.
     */
    public RetryTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The kinds whose hosts are out wait in RetryTaskPendingCases, the library copies (the former
        // default case among them) in RetryTaskLibraryCopies; any other kind throws.
        switch (this.kind) {
            case 21:
                DownloadDao shareDao = FileAccessDatabase.Companion.getInstance((Application) this.first).downloadDao();
                DownloadTaskEntity downloadTaskEntity = (DownloadTaskEntity) this.second;
                // getClass() throws a NullPointerException here if the DAO is null, before any
                // database call is made.
                shareDao.getClass();
                SqliteConnection.performBlocking(shareDao.database, false, true, new DownloadInsertTask(shareDao, downloadTaskEntity, 1));
                return;
            case 22:
                ((DownloadTaskManager) this.first).startTransfer((Context) this.second);
                return;
            // kind 27/28: a waiting row left the task list: its new first row binds again.
            case 27:
                DownloadTaskAdapter downloadTaskAdapter = (DownloadTaskAdapter) this.first;
                FileAccessTaskListActivity fileAccessTaskListActivity = (FileAccessTaskListActivity) this.second;
                int i3 = FileAccessTaskListActivity.NO_SELECTION_COUNT;
                downloadTaskAdapter.notifyItemChanged(0);
                FileAccessTaskListActivity.refreshSelectionCount(fileAccessTaskListActivity);
                return;
            case 28:
                TaskMonitorAdapter taskMonitorAdapter = (TaskMonitorAdapter) this.first;
                FileAccessTaskListActivity fileAccessTaskListActivity2 = (FileAccessTaskListActivity) this.second;
                int i4 = FileAccessTaskListActivity.NO_SELECTION_COUNT;
                taskMonitorAdapter.notifyItemChanged(0);
                FileAccessTaskListActivity.refreshSelectionCount(fileAccessTaskListActivity2);
                return;
            // The message carries the kind; for example, kind 5 gives "unknown RetryTask kind 5".
            default:
                throw new IllegalArgumentException("unknown RetryTask kind " + this.kind);
        }
    }
}
