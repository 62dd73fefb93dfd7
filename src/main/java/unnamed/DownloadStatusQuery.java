package unnamed;

import android.content.Context;

import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;

import java.util.concurrent.Callable;

/**
 * The next download of a status (kind 1): the task with that status that waited longest (oldest
 * accessTime), or null when there is none.
 */
public final class DownloadStatusQuery implements Callable {
    public final int kind;
    public final Context context;
    public final String status;

    public DownloadStatusQuery(int kind, Context context, String status) {
        this.kind = kind;
        this.context = context;
        this.status = status;
    }

    @Override
    public final Object call() {
        DownloadDao dao = FileAccessDatabase.getInstance(this.context).downloadDao();
        return SqliteConnection.performBlocking(dao.database, true, false, new TransferTaskQuery(this.status, 12));
    }
}
