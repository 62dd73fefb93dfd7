/*
 * Writes a list of transfer tasks to the app's file-access database when run. Kind 0 sends each
 * element to the download DAO as a DownloadTaskEntity, and any other kind sends each to the upload
 * DAO as an UploadTaskEntity. Each element gets its own blocking database call, in list order.
 */
package unnamed;

import android.app.Application;

import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;
import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity;

import java.util.List;

/**
 * Puts tasks into a transfer queue, in the order given, inside the caller's transaction: kind 0
 * downloads into table_download, kind 2 uploads into table_upload.
 */
public final class TaskInserter implements Runnable {
    public final Application application;
    public final List tasks;
    /**
     * Only 0 is tested, so every nonzero value takes the upload path.
     */
    public final int kind;

    public TaskInserter(Application application, List tasks, int kind) {
        this.application = application;
        this.tasks = tasks;
        this.kind = kind;
    }

    @Override
    public final void run() {
        FileAccessDatabase database = FileAccessDatabase.getInstance(this.application);
        if (this.kind == 0) {
            DownloadDao dao = database.downloadDao();
            for (Object task : this.tasks) {
                // An element of another type throws ClassCastException and stops the loop, after
                // the earlier elements have already been written.
                SqliteConnection.performBlocking(dao.database, false, true, new DownloadInsertTask(dao, (DownloadTaskEntity) task, 0));
            }
        } else {
            UploadDao dao = database.uploadDao();
            for (Object task : this.tasks) {
                SqliteConnection.performBlocking(dao.database, false, true, new UploadTaskRowWriter(dao, (UploadTaskEntity) task, 0));
            }
        }
    }
}
