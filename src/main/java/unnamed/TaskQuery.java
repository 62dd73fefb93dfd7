package unnamed;

import android.content.Context;

import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;

import java.util.concurrent.Callable;

/**
 * One query of the transfer task list's jobs (FetchTask), by kind: 3 the oldest waiting download
 * (the one the queue is on), 4 every failed download queued again (its error code cleared), 6
 * every failed upload queued again (stamped now; answers how many rows changed).
 */
public final class TaskQuery implements Callable {
    public final Context context;
    public final int kind;

    public TaskQuery(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object call() {
        FileAccessDatabase database = FileAccessDatabase.getInstance(context);
        String now = String.valueOf(System.currentTimeMillis());
        switch (kind) {
            case 3:
                return new DownloadStatusQuery(1, context, "wait").call();
            case 4: {
                Object changed = SqliteConnection.performBlocking(database.downloadDao().database, false, true, new TransferTaskQuery(now, 15));
                // The rows queued again keep no error code, as a single retry (retryTask) clears it.
                database.getOpenHelper().getWritableDatabase().execSQL("UPDATE table_download SET errorCode = NULL WHERE status = ? AND accessTime = ?", new Object[]{"wait", now});
                return changed;
            }
            case 6:
                return SqliteConnection.performBlocking(database.uploadDao().database, false, true, new TransferTaskQuery(now, 21));
            default:
                throw new IllegalArgumentException("TaskQuery kind " + kind);
        }
    }
}
