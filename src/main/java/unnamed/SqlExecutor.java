package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Runs one SQL statement that returns nothing (SupportSQLiteDatabase.execSQL).
 */
public final class SqlExecutor {
    private SqlExecutor() {
    }

    public static void execute(SupportSQLiteDatabase database, String sql) {
        database.execSQL(sql);
    }
}
