package unnamed;

import android.database.Cursor;

import com.velveza.aidata.plus.MainActivity;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

/**
 * One of the task badge's watches (TaskTracker): kind 0 the transfers of the current account
 * (table_upload and table_download), kind 1 the backup tasks (table_backup). When its tables hold
 * more tasks than at its last look, the matching badge flag is set, and SettingsHolder tells the
 * screens that show the badge.
 */
public final class TaskCountWatch {
    public final MainActivity activity;
    public final int kind;
    public TaskTracker tracker;
    /** The number of tasks at the last look; -1 before the first. */
    public long lastCount = -1;

    public TaskCountWatch(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public final void check() {
        FileAccessDatabase database = FileAccessDatabase.Companion.getInstance(this.activity);
        long count;
        if (this.kind == 0) {
            NasLoginInfoEntity login = AppConfig.loginInfo;
            if (login == null) {
                return;
            }
            Object[] account = {login.getHostId(), login.getAccount()};
            count = count(database, "SELECT COUNT(*) FROM table_upload WHERE hostId = ? AND account = ?", account)
                    + count(database, "SELECT COUNT(*) FROM table_download WHERE hostId = ? AND account = ?", account);
        } else {
            count = count(database, "SELECT COUNT(*) FROM table_backup", new Object[0]);
        }
        if (this.lastCount >= 0 && count > this.lastCount) {
            SettingsHolder settings = SettingsHolder.Companion.getInstance(this.activity);
            if (this.kind == 0) {
                settings.setTaskBadgeShown(true);
            } else {
                settings.setTaskUpdated(true);
            }
        }
        this.lastCount = count;
    }

    private static long count(FileAccessDatabase database, String sql, Object[] args) {
        try (Cursor cursor = database.query(sql, args)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }
}
