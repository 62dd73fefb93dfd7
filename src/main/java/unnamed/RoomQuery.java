package unnamed;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

/**
 * A Room database (Room's RoomDatabase) with the open and create hooks its schema delegate
 * calls: onConnectionOpened keeps the database, starts the invalidation tracker on it and tells
 * the callbacks; onConnectionCreated tells the callbacks a new file was made.
 */
public abstract class RoomQuery extends RoomDatabase {
    public final void onConnectionOpened(SupportSQLiteDatabase database) {
        this.mDatabase = database;
        internalInitInvalidationTracker(database);
        List<? extends RoomDatabase.Callback> callbacks = this.mCallbacks;
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onOpen(database);
            }
        }
    }

    public final void onConnectionCreated(SupportSQLiteDatabase database) {
        List<? extends RoomDatabase.Callback> callbacks = this.mCallbacks;
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onCreate(database);
            }
        }
    }
}
