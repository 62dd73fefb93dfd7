/*
 * Abstract backup task whose constructor passes its FileBackupTask entity straight to
 * BackupTaskBase.
 */
package unnamed;

import com.velveza.aidata.plus.backup.file.database.entity.FileBackupTask;

public abstract class FileBackupTaskBase extends BackupTaskBase {
    public FileBackupTaskBase(FileBackupTask fileTask) {
        super(fileTask);
    }
}
