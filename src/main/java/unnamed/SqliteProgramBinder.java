/*
 * RecordWriter over an Android SQLiteProgram. Each write call binds one value to the program's
 * parameter at index, and close closes the program.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

public class SqliteProgramBinder implements RecordWriter{
    public SqliteProgramBinder(SQLiteProgram delegate) {
        super();
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        program = delegate;
    }

    public final SQLiteProgram program;

    @Override
    public final void close() {
        program.close();
    }

    @Override
    public final void writeNull(int index) {
        // SQLiteProgram bind indexes start at 1, not 0.
        program.bindNull(index);
    }
    @Override
    public final void writeLong(int index, long longValue) {
        program.bindLong(index, longValue);
    }
    @Override
    public final void writeDouble(int index, double doubleValue) {
        program.bindDouble(index, doubleValue);
    }
    @Override
    public final void writeString(int index, String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        program.bindString(index, value);
    }
    @Override
    public final void writeBytes(byte bytes[], int index) {
        program.bindBlob(index, bytes);
    }
}
