/*
 * Runs one of six blocking database reads, chosen by queryType, each time it is called. Each read
 * goes through FileAccessDatabase.Companion.getInstance for the stored context and one of its
 * backup, download, share or upload DAOs. Being a Callable, it can be handed to an executor, and
 * the result comes back as an Object that the caller must cast.
 */
package unnamed;

import android.content.Context;

import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;
import com.velveza.library.asustorfileaccess.kt.database.entity.ShareTaskEntity;
import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity;

import java.util.concurrent.Callable;

public final class FileAccessDbQuery implements Callable {
    /**
     * Selects the read: 0 backup, 1 waiting backup task, 2 download, 3 share task, 4 upload task,
     * and any other value a second upload read.
     */
    public final int queryType;
    public final Context context;

    public FileAccessDbQuery(Context context, int i) {
        this.queryType = i;
        this.context = context;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Cases 0, 2 and the default unbox the query result as a Number and return it as a Long,
        // while cases 3 and 4 cast the result to ShareTaskEntity or UploadTaskEntity.
        switch (this.queryType) {
            case 0:
                Context context = this.context;
                return Long.valueOf(((Number) SqliteConnection.performBlocking(FileAccessDatabase.Companion.getInstance(context).backupDao().database, true, false, new CaseDispatcher(6))).longValue());
            case 1:
                // Returns the oldest backup task with status "wait" (null when none waits).
                return FileAccessDatabase.Companion.getInstance(this.context).backupDao().findBackupTask("wait");
            case 2:
                Context context2 = this.context;
                return Long.valueOf(((Number) SqliteConnection.performBlocking(FileAccessDatabase.Companion.getInstance(context2).downloadDao().database, true, false, new DirectoryQueryFactory(22))).longValue());
            case 3:
                Context context3 = this.context;
                return (ShareTaskEntity) SqliteConnection.performBlocking(FileAccessDatabase.Companion.getInstance(context3).shareDao().database, true, false, new ConverterDispatcher(17));
            case 4:
                Context context4 = this.context;
                return (UploadTaskEntity) SqliteConnection.performBlocking(FileAccessDatabase.Companion.getInstance(context4).uploadDao().database, true, false, new ConversionFunction(6));
            // Any queryType outside 0 to 4, negatives included, lands here.
            default:
                Context context5 = this.context;
                return Long.valueOf(((Number) SqliteConnection.performBlocking(FileAccessDatabase.Companion.getInstance(context5).uploadDao().database, true, false, new ConversionFunction(7))).longValue());
        }
    }
}
