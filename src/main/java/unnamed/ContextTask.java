package unnamed;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;

/**
 * Database steps on a context, chosen by kind (run inside a transaction through SwitchedTask 1):
 * 4 clears the error code that waiting tasks keep from earlier failed tries, in the four task
 * tables (the launcher's one-time reset, PREF_KEY_RESET_WAIT_TASK_ERROR_CODE).
 */
public final class ContextTask implements Runnable {
    public final Context context;
    public final int kind;

    public ContextTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind != 4) {
            throw new IllegalArgumentException("ContextTask kind " + this.kind);
        }
        SupportSQLiteDatabase database = FileAccessDatabase.Companion.getInstance(this.context).getOpenHelper().getWritableDatabase();
        for (String table : new String[]{"table_upload", "table_download", "table_backup", "table_share"}) {
            database.execSQL("UPDATE `" + table + "` SET errorCode = NULL WHERE status = ?", new Object[]{"wait"});
        }
    }
}
