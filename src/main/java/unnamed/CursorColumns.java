package unnamed;

import androidx.sqlite.db.SimpleSQLiteQuery;

/**
 * Column lookup for a query statement (Room's SQLiteStatementUtil.getColumnIndexOrThrow): the
 * 0-based index of the named column in the statement's result rows; the query runs with the
 * values bound so far when no row has been read yet.
 */
public final class CursorColumns {
    private CursorColumns() {
    }

    public static int columnIndex(SqlStatement statement, String name) {
        if (statement.cursor == null) {
            statement.cursor = statement.database.query(new SimpleSQLiteQuery(statement.sql, statement.arguments.toArray()));
        }
        int index = statement.cursor.getColumnIndex(name);
        if (index < 0) {
            index = statement.cursor.getColumnIndex("`" + name + "`");
        }
        if (index < 0) {
            throw new IllegalArgumentException("Column '" + name + "' does not exist.");
        }
        return index;
    }

    public static int getColumnIndex(SqlStatement statement, String name) {
        return columnIndex(statement, name);
    }
}
