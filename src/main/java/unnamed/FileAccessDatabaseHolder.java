/*
 * Lazily builds the process-wide FileAccessDatabase with double-checked locking. The first
 * getInstance call creates it from the application context, and later calls through getInstance or
 * getDatabase return the stored FileAccessDatabase.INSTANCE.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;

/**
 * The file-access database's companion: hands out the one database of the process (built once,
 * file fileAccess.db, with the upgrade steps) for a context.
 */
public final class FileAccessDatabaseHolder {
    public final int kind;

    public FileAccessDatabaseHolder(int kind) {
        this.kind = kind;
    }

    public final FileAccessDatabase getInstance(Context context) {
        if (FileAccessDatabase.INSTANCE == null) {
            synchronized (FileAccessDatabase.class) {
                // Rechecked under the class lock so that two threads which both passed the outer
                // check build the database only once.
                if (FileAccessDatabase.INSTANCE == null) {
                    RoomDatabase.Builder<FileAccessDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), FileAccessDatabase.class, "fileAccess.db");
                    builder.addMigrations(FileAccessDatabase.MIGRATION_1_2, FileAccessDatabase.MIGRATION_2_3, FileAccessDatabase.MIGRATION_3_4);
                    // Lets queries on this database run on the main thread without Room throwing.
                    builder.allowMainThreadQueries();
                    FileAccessDatabase.INSTANCE = builder.build();
                }
            }
        }
        return FileAccessDatabase.INSTANCE;
    }

    public final FileAccessDatabase getDatabase(Context context) {
        return getInstance(context);
    }
}
