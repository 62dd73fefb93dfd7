/*
 * Runs one blocking transfer-table query for a status. call picks the download DAO for kind 0, or
 * the upload DAO for kind 2, from the shared file-access database. It then hands the status to a
 * TransferTaskQuery run through SqliteConnection.performBlocking on that DAO's database.
 */
package unnamed;

import android.content.Context;

import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;

import java.util.concurrent.Callable;

/**
 * Counts the queued transfers of a status, for the "complete / some failed" notices: kind 0 in
 * table_download, kind 2 in table_upload.
 */
public final class FailureAction implements Callable {
    public final int kind;
    public final Context context;
    public final String status;

    public FailureAction(int kind, Context context, String status) {
        this.kind = kind;
        this.context = context;
        this.status = status;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                DownloadDao dao = FileAccessDatabase.getInstance(this.context).downloadDao();
                return SqliteConnection.performBlocking(dao.database, true, false, new TransferTaskQuery(this.status, 13));
            }
            case 2: {
                UploadDao dao = FileAccessDatabase.getInstance(this.context).uploadDao();
                return SqliteConnection.performBlocking(dao.database, true, false, new TransferTaskQuery(this.status, 20));
            }
            default:
                // Kind 1 and any value other than 0 and 2 land here, so a bad kind only fails when
                // call runs.
                throw new IllegalArgumentException("FailureAction kind " + this.kind);
        }
    }
}
