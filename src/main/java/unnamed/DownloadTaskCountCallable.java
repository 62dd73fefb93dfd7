/*
 * Runs one of two database operations against the download DAO of the FileAccessDatabase instance,
 * chosen by mode, and returns the Number the operation produces as an int.
 */
package unnamed;

import android.content.Context;

import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;

import java.util.concurrent.Callable;

public final class DownloadTaskCountCallable implements Callable {
    public final Context context;
    public final DownloadTaskEntity downloadTask;
    public final int mode;

    public DownloadTaskCountCallable(Context context, DownloadTaskEntity downloadTask, int mode) {
        this.mode = mode;
        this.context = context;
        this.downloadTask = downloadTask;
    }

    @Override
    public final Object call() {
        // Mode 0 passes the DAO and the task entity to a DaoEntityQuery. Any other value passes
        // the current time in milliseconds and the task's uId, both as decimal strings, to a
        // DatabaseOperation. Both branches call performBlocking with the same flags.
        switch (this.mode) {
            case 0:
                {
                    DownloadDao dao = FileAccessDatabase.LATEST_VERSION.getInstance(this.context).downloadDao();
                    DownloadTaskEntity entity = this.downloadTask;
                    return ((Number) SqliteConnection.performBlocking(dao.database, false, true, new DaoEntityQuery(dao, entity, 1))).intValue();
                }
            default:
                {
                    DownloadDao dao = FileAccessDatabase.LATEST_VERSION.getInstance(this.context).downloadDao();
                    String now = String.valueOf(System.currentTimeMillis());
                    String taskId = String.valueOf(this.downloadTask.uId);
                    return ((Number) SqliteConnection.performBlocking(dao.database, false, true, new DatabaseOperation(now, taskId, 2))).intValue();
                }
        }
    }
}
