/*
 * Passes a FileBackupTask and an ApiError straight to BackupJobBase, adding nothing of its own.
 */
package unnamed;

import com.velveza.aidata.plus.backup.file.database.entity.FileBackupTask;

public final class FileBackupJob extends BackupJobBase {
    public FileBackupJob(FileBackupTask task, ApiError apiError) {
        super(task, apiError);
    }
}
