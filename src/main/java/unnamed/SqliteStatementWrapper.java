package unnamed;

import android.database.sqlite.SQLiteStatement;

/**
 * A wrapping binder implementation for working with sqlite statements
 */
public final class SqliteStatementWrapper extends SqliteProgramBinder implements RecordWriter {
    /**
     * Statement
     */
    public final SQLiteStatement statement;

    /**
     * Create a wrapper instance to run sqlite statements
     *
     * @param delegate statement to run
     */
    public SqliteStatementWrapper(SQLiteStatement delegate) {
        super(delegate);
        this.statement = delegate;
    }

    public final int executeUpdateDelete() {
        // Returns the number of rows the statement changed.
        return statement.executeUpdateDelete();
    }
}
