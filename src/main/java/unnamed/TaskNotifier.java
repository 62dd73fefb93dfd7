package unnamed;

import android.content.Context;

import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;
import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity;

import java.util.concurrent.Callable;

/**
 * Database steps of the transfer queues, chosen by kind, run in a Room transaction. Kind 5 writes
 * an upload row (its new status, error code and time) back to table_upload and answers how many
 * rows changed, so the queue tells its observers only of a row that was really written.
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
            case 5:
            default: {
                UploadDao dao = FileAccessDatabase.getInstance(this.context).uploadDao();
                return SqliteConnection.performBlocking(dao.database, false, true, new UploadTask2(dao, (UploadTaskEntity) this.task, 1));
            }
        }
    }
}
