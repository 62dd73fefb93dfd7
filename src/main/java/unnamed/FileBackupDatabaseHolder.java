package unnamed;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.velveza.aidata.plus.backup.file.database.FileBackupDatabase;

/**
 * The file-backup database's companion: hands out the one database of the process (built once,
 * file FileBackupDatabase.db, main-thread queries allowed) for a context.
 */
public final class FileBackupDatabaseHolder {
    public final int kind;

    public FileBackupDatabaseHolder(int kind) {
        this.kind = kind;
    }

    public synchronized FileBackupDatabase getInstance(Context context) {
        if (FileBackupDatabase.instance == null) {
            synchronized (FileBackupDatabase.class) {
                RoomDatabase.Builder<FileBackupDatabase> builder = Room.databaseBuilder(context, FileBackupDatabase.class, "FileBackupDatabase.db");
                builder.allowMainThreadQueries();
                FileBackupDatabase.instance = builder.build();
            }
        }
        return FileBackupDatabase.instance;
    }
}
