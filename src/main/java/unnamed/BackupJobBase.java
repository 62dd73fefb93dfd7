package unnamed;

import com.velveza.aidata.plus.backup.file.database.entity.FileBackupTask;

/**
 * A file backup upload that could not reach the NAS (login or connection failed), with the error.
 */
public abstract class BackupJobBase extends FileBackupTaskBase {
    public final ApiError error;

    public BackupJobBase(FileBackupTask task, ApiError error) {
        super(task);
        this.error = error;
    }

    public final ApiError getError() {
        return this.error;
    }
}
