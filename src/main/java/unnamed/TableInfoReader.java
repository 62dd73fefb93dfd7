package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Reads a table's shape from the database (Room's TableInfo.read).
 */
public final class TableInfoReader {
    private TableInfoReader() {
    }

    public static TableInfo read(SupportSQLiteDatabase database, String tableName) {
        return new TableInfo(androidx.room.util.TableInfo.read(database, tableName));
    }
}
