/*
 * Emulates a prepared statement over a SupportSQLiteDatabase by keeping bound values in a list and
 * passing them as arguments whenever it runs. The leading keyword decides whether it is a query. A
 * query opens one cursor lazily on its first step and then walks it, and any other statement runs
 * at most once per reset. executeInsert and executeUpdateDelete compile a fresh statement on each
 * call and leave the cursor and executed flag alone.
 */
package unnamed;

import android.database.Cursor;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.ArrayList;

/**
 * One prepared SQL statement on a database (androidx.sqlite's SQLiteStatement, over a
 * SupportSQLiteDatabase): values are bound by 1-based index; step() runs it and, for a query,
 * moves to the next row (false when there is none), whose columns the getters read by 0-based
 * index; executeInsert() runs an INSERT and returns the new row id; reset() lets it run again
 * with the values bound since; close() frees the rows.
 */
public final class SqlStatement implements AutoCloseable {
    public final SupportSQLiteDatabase database;
    public final String sql;
    /**
     * Slot i-1 holds the value for placeholder i, and unbound gaps stay null.
     */
    public final ArrayList<Object> arguments = new ArrayList<>();
    public Cursor cursor;
    public boolean executed;

    public SqlStatement(SupportSQLiteDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
    }

    /**
     * Pads with nulls up to the index, then sets the value. For example, binding index 3 into an
     * empty list adds three nulls and sets slot 2. An index of 0 or less makes set throw.
     */
    private void bind(int index, Object value) {
        while (this.arguments.size() < index) {
            this.arguments.add(null);
        }
        this.arguments.set(index - 1, value);
    }

    public final void bindText(int index, String value) {
        bind(index, value);
    }

    public final void bindString(int index, String value) {
        bind(index, value);
    }

    public final void bindLong(int index, long value) {
        bind(index, value);
    }

    public final void bindDouble(int index, double value) {
        bind(index, value);
    }

    public final void bindBlob(int index, byte[] value) {
        bind(index, value);
    }

    public final void bindNull(int index) {
        bind(index, null);
    }

    /**
     * Decided only from the trimmed, upper-cased start of the text, so a lowercase select also
     * counts as a query.
     */
    private boolean isQuery() {
        String head = this.sql.trim().toUpperCase();
        return head.startsWith("SELECT") || head.startsWith("PRAGMA") || head.startsWith("WITH");
    }

    /**
     * A non-query returns false every time and executes only on the first call after construction
     * or reset. For a query, values bound after the first step have no effect until reset, because
     * the cursor is built from the arguments as they stood then.
     */
    public final boolean step() {
        if (!isQuery()) {
            if (!this.executed) {
                this.database.execSQL(this.sql, this.arguments.toArray());
                this.executed = true;
            }
            return false;
        }
        if (this.cursor == null) {
            this.cursor = this.database.query(new SimpleSQLiteQuery(this.sql, this.arguments.toArray()));
        }
        return this.cursor.moveToNext();
    }

    /**
     * Binds the current arguments into a newly compiled statement and closes that statement even
     * when execution throws. An IOException from close is swallowed.
     */
    public final long executeInsert() {
        SupportSQLiteStatement statement = this.database.compileStatement(this.sql);
        try {
            SimpleSQLiteQuery.bind(statement, this.arguments.toArray());
            return statement.executeInsert();
        } finally {
            closeStatement(statement);
        }
    }

    private static void closeStatement(SupportSQLiteStatement statement) {
        try {
            statement.close();
        } catch (IOException ignored) {
        }
    }

    public final int executeUpdateDelete() {
        SupportSQLiteStatement statement = this.database.compileStatement(this.sql);
        try {
            SimpleSQLiteQuery.bind(statement, this.arguments.toArray());
            return statement.executeUpdateDelete();
        } finally {
            closeStatement(statement);
        }
    }

    /**
     * The getters need a cursor from an earlier step on a query; before that, the cursor is null.
     */
    public final String getText(int column) {
        return this.cursor.getString(column);
    }

    public final long getLong(int column) {
        return this.cursor.getLong(column);
    }

    public final int getInt(int column) {
        return this.cursor.getInt(column);
    }

    public final double getDouble(int column) {
        return this.cursor.getDouble(column);
    }

    public final byte[] getBlob(int column) {
        return this.cursor.getBlob(column);
    }

    public final boolean isNull(int column) {
        return this.cursor.isNull(column);
    }

    public final int getColumnCount() {
        return this.cursor.getColumnCount();
    }

    public final String getColumnName(int column) {
        return this.cursor.getColumnName(column);
    }

    /**
     * Bindings survive reset; only clearBindings empties them.
     */
    public final void reset() {
        if (this.cursor != null) {
            this.cursor.close();
            this.cursor = null;
        }
        this.executed = false;
    }

    public final void clearBindings() {
        this.arguments.clear();
    }

    @Override
    public final void close() {
        reset();
    }
}
