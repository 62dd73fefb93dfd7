package unnamed;

import android.app.Application;
import android.content.Context;

import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;

/**
 * Runs one of many small actions chosen by kind. first and second are cast to whatever the chosen
 * case expects, so a mismatched pair fails with ClassCastException only when run() executes.
 */
public final class RetryTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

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
                shareDao.getClass();
                SqliteConnection.performBlocking(shareDao.database, false, true, new DownloadInsertTask(shareDao, downloadTaskEntity, 0));
                return;
            case 22:
                ((DownloadTaskManager) this.first).startTransfer((Context) this.second);
                return;
            default:
                throw new IllegalArgumentException("unknown RetryTask kind " + this.kind);
        }
    }
}
