/*
 * Holds a FileBackupTask, handed to the base class, together with an ApiError owner; the task is
 * checked non-null only after the base constructor has run.
 */
package unnamed;

import com.velveza.aidata.plus.backup.file.database.entity.FileBackupTask;

public final class FileBackupTaskHolder extends FileBackupTaskBase {
    public final ApiError owner;

    public FileBackupTaskHolder(FileBackupTask task, ApiError owner) {
        super(task);
        Intrinsics.checkNotNullParameter(task, "task");
        this.owner = owner;
    }
}
