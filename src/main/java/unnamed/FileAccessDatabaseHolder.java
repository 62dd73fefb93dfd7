package unnamed;

import android.content.Context;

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
        return SingletonHub.getInstance().getDatabase(context);
    }

    public final FileAccessDatabase getDatabase(Context context) {
        return getInstance(context);
    }
}
