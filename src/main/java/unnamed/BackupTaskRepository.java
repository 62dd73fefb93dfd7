package unnamed;

import com.velveza.library.asustorfileaccess.kt.database.entity.BackupTaskEntity;

public final class BackupTaskRepository {
    public final RoomQuery database;
    public final InsertStatementBinder taskDao;
    public final UpdateStatementBinder storageDao;
    public final UpdateStatementBinder jobDao;

    public BackupTaskRepository(RoomQuery database) {
        this.database = database;
        // The task binder uses variant 0 and the job binder variant 1, so the two update binders
        // are different.
        this.taskDao = new InsertStatementBinder(0);
        this.storageDao = new UpdateStatementBinder(0);
        this.jobDao = new UpdateStatementBinder(1);
    }

    public final BackupTaskEntity findBackupTask(String name) {
        // Returns whatever the query yields, so it may be null when no task matches.
        return (BackupTaskEntity) FlowUtils.i(this.database, true, false, new TransferTaskQuery(name, 2));
    }
}
