package unnamed;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashSet;
import java.util.Set;

/**
 * One step of the file-access database's upgrades (kind 10: 1 to 2, 11: 2 to 3, 12: 3 to 4).
 * Each step brings the four task tables to the layout of the version it ends at: a table that is
 * missing is created, a column that is missing is added (text, empty), rows already stored stay.
 */
public final class Migration extends androidx.room.migration.Migration {
    public final int kind;

    /** Every column after uId, as the latest schema holds them (table_download has no mediaTableAddTime). */
    private static final String[] TASK_COLUMNS = {"serverName", "hostId", "account", "path", "targetPath", "fileName",
            "fileType", "fileInfo", "fileSize", "fileModifyTime", "uploadLength", "errorCode", "status", "cloudType",
            "accessTime", "overwrite", "mediaTableAddTime"};

    public Migration(int startVersion, int endVersion, int kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        switch (this.kind) {
            case 10:
                // Version 2 holds the upload and download queues.
                upgradeTable(db, "table_upload");
                upgradeTable(db, "table_download");
                break;
            case 11:
                // Version 3 adds the media backup queue.
                upgradeTable(db, "table_upload");
                upgradeTable(db, "table_download");
                upgradeTable(db, "table_backup");
                break;
            default:
                // Version 4 adds the queue of files shared in from other apps.
                upgradeTable(db, "table_upload");
                upgradeTable(db, "table_download");
                upgradeTable(db, "table_backup");
                upgradeTable(db, "table_share");
                break;
        }
    }

    private static void upgradeTable(SupportSQLiteDatabase db, String table) {
        boolean download = "table_download".equals(table);
        StringBuilder create = new StringBuilder("CREATE TABLE IF NOT EXISTS `").append(table)
                .append("` (`uId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL");
        for (String column : TASK_COLUMNS) {
            String name = columnName(column, download);
            if (name != null) {
                create.append(", `").append(name).append("` TEXT");
            }
        }
        db.execSQL(create.append(")").toString());
        Set<String> present = new HashSet<>();
        Cursor cursor = db.query("PRAGMA table_info(`" + table + "`)");
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                present.add(cursor.getString(nameIndex));
            }
        } finally {
            cursor.close();
        }
        for (String column : TASK_COLUMNS) {
            String name = columnName(column, download);
            if (name != null && !present.contains(name)) {
                db.execSQL("ALTER TABLE `" + table + "` ADD COLUMN `" + name + "` TEXT");
            }
        }
    }

    /** The download table says downloadLength for uploadLength and has no mediaTableAddTime. */
    private static String columnName(String column, boolean download) {
        if (!download) {
            return column;
        }
        if ("uploadLength".equals(column)) {
            return "downloadLength";
        }
        return "mediaTableAddTime".equals(column) ? null : column;
    }
}
