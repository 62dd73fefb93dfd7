package unnamed;

import com.velveza.aidata.plus.backup.file.database.entity.FileBackupTask;

/**
 * A file backup upload the NAS accepted.
 */
public final class FileBackupTaskSucceeded extends FileBackupTaskBase {
    public FileBackupTaskSucceeded(FileBackupTask task) {
        super(task);
    }
}
