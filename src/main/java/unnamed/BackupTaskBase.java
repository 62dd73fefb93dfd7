package unnamed;

import com.velveza.aidata.plus.backup.file.database.entity.FileBackupTask;

/**
 * The outcome of one file backup upload, holding the task it is about.
 */
public abstract class BackupTaskBase {
    public final FileBackupTask task;

    public BackupTaskBase(FileBackupTask task) {
        this.task = task;
    }

    public final FileBackupTask getTask() {
        return this.task;
    }
}
