package unnamed;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.functions.Function1;

/**
 * A Connection over a Room database's SupportSQLiteDatabase. performBlocking (Room's
 * DBUtil.performBlocking) runs a block with a connection to the database, in a transaction when
 * asked, and returns the block's result.
 */
public final class SqliteConnection implements Connection {
    public final SupportSQLiteDatabase database;

    public SqliteConnection(SupportSQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public final SqlStatement compileStatement(String sql) {
        return new SqlStatement(this.database, sql);
    }

    @Override
    public final void close() {
        // The database belongs to Room's open helper, which closes it with the database.
    }

    public static Object performBlocking(RoomDatabase db, boolean isReadOnly, boolean inTransaction, Function1 block) {
        db.assertNotMainThread();
        SqliteConnection connection = new SqliteConnection(db.getOpenHelper().getWritableDatabase());
        if (!inTransaction) {
            return block.invoke(connection);
        }
        db.beginTransaction();
        try {
            Object result = block.invoke(connection);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }
}
