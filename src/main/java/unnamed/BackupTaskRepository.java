/*
 * Holds a database handle with three entity adapters, and looks up one backup task by name through
 * a blocking query.
 */
package unnamed;

import com.velveza.library.asustorfileaccess.kt.database.entity.BackupTaskEntity;

public final class BackupTaskRepository {
    public final RoomQuery database;
    public final EntityInsertionAdapter taskDao;
    public final EntityUpdateAdapter storageDao;
    public final EntityUpdateAdapter jobDao;

    public BackupTaskRepository(RoomQuery database) {
        this.database = database;
        this.taskDao = new EntityInsertionAdapter(0);
        this.storageDao = new EntityUpdateAdapter(0);
        this.jobDao = new EntityUpdateAdapter(1);
    }

    public final BackupTaskEntity findBackupTask(String name) {
        // The query object is built from the name with selector 2, and its result is cast to
        // BackupTaskEntity, so a null result comes back as null.
        return (BackupTaskEntity) SqliteConnection.performBlocking(this.database, true, false, new TransferTaskQuery(name, 2));
    }
}
