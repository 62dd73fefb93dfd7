package unnamed;

import android.content.Context;

import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;
import com.velveza.library.asustorfileaccess.kt.database.entity.BackupTaskEntity;
import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity;

import java.util.concurrent.Callable;

/**
 * Database steps of the transfer queues, chosen by kind, run in a Room transaction. Kind 5 writes
 * an upload row (its new status, error code and time) back to table_upload and answers how many
 * rows changed, so the queue tells its observers only of a row that was really written. Kind 6
 * does the same for a media backup row of table_backup (BackupTaskManager); kind 7 adds that row
 * to table_backup again (a retried task) and answers null.
 */
public final class TaskNotifier implements Callable {
    public final int kind;
    public final Context context;
    public final Object task;

    public TaskNotifier(int kind, Context context, Object task) {
        this.kind = kind;
        this.context = context;
        this.task = task;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 6: {
                BackupTaskRepository dao = FileAccessDatabase.getInstance(this.context).backupDao();
                return SqliteConnection.performBlocking(dao.database, false, true, connection -> Integer.valueOf(dao.jobDao.updateEntity((Connection) connection, this.task)));
            }
            case 7: {
                BackupTaskRepository dao = FileAccessDatabase.getInstance(this.context).backupDao();
                return SqliteConnection.performBlocking(dao.database, false, true, connection -> {
                    dao.taskDao.insert((Connection) connection, java.util.Collections.singletonList(this.task));
                    return null;
                });
            }
            case 5:
            default: {
                UploadDao dao = FileAccessDatabase.getInstance(this.context).uploadDao();
                return SqliteConnection.performBlocking(dao.database, false, true, new UploadTaskRowWriter(dao, (UploadTaskEntity) this.task, 1));
            }
        }
    }
}
