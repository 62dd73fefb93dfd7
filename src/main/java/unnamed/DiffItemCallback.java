package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import com.velveza.aidata.plus.backup.file.database.entity.FileBackupTask;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.offline.data.LocalFile;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.library.asustorfileaccess.kt.database.entity.BackupTaskEntity;
import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity;

/**
 * The lists' item comparisons (DiffUtil.ItemCallback); kind selects the item class, as each
 * adapter names it: 0 download tasks, 1 and 2 EzSync files, 3 failed file-backup tasks, 4 file-backup
 * record rows, 5 and 7 local files, 8 failed media-backup tasks, 9 media-backup record rows, 10, 12
 * and 13 share-folder files, 14 NAS task-monitor tasks, 15 upload tasks. Kinds 6 and 11 are built by
 * no file in the source, so their item classes are unknown and they are not written.
 * Data classes (FileBackupRecordStatus, RecordData, Task) are the same row when equal.
 */
public final class DiffItemCallback extends DiffUtil.ItemCallback<Object> {
    public final int kind;

    public DiffItemCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 0:
                return ((DownloadTaskEntity) oldItem).uId == ((DownloadTaskEntity) newItem).uId;
            case 1:
            case 2:
                return Intrinsics.areEqual(((EzSyncFile) oldItem).getId(), ((EzSyncFile) newItem).getId());
            case 3:
                return Intrinsics.areEqual(((FileBackupTask) oldItem).path, ((FileBackupTask) newItem).path);
            case 5:
            case 7:
                return Intrinsics.areEqual(((LocalFile) oldItem).getPath(), ((LocalFile) newItem).getPath());
            case 8:
                return ((BackupTaskEntity) oldItem).uId == ((BackupTaskEntity) newItem).uId;
            case 10:
                // The index's title rows have no path (so ShareFolderFile.equals holds them all
                // equal): each is its title.
                if (Intrinsics.areEqual(((ShareFolderFile) oldItem).getShareFolderType(), "title") || Intrinsics.areEqual(((ShareFolderFile) newItem).getShareFolderType(), "title")) {
                    return Intrinsics.areEqual(((ShareFolderFile) oldItem).getShareFolderType(), ((ShareFolderFile) newItem).getShareFolderType())
                            && Intrinsics.areEqual(((ShareFolderFile) oldItem).getFilename(), ((ShareFolderFile) newItem).getFilename());
                }
            case 12:
            case 13:
                return Intrinsics.areEqual(((ShareFolderFile) oldItem).getFilePath(), ((ShareFolderFile) newItem).getFilePath());
            case 15:
                return ((UploadTaskEntity) oldItem).uploadId == ((UploadTaskEntity) newItem).uploadId;
            case 4:
            case 9:
            case 14:
                return Intrinsics.areEqual(oldItem, newItem);
            default:
                throw new IllegalStateException("DiffItemCallback kind " + this.kind + " has no item class");
        }
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 0: {
                // DownloadTaskEntity has no equals: a row changes with its progress and state.
                DownloadTaskEntity oldTask = (DownloadTaskEntity) oldItem;
                DownloadTaskEntity newTask = (DownloadTaskEntity) newItem;
                return Intrinsics.areEqual(oldTask.downloadLength, newTask.downloadLength)
                        && Intrinsics.areEqual(oldTask.status, newTask.status)
                        && Intrinsics.areEqual(oldTask.errorCode, newTask.errorCode)
                        && Intrinsics.areEqual(oldTask.fileName, newTask.fileName);
            }
            case 1: case 2: {
                // EzSyncFile's equals is its id alone: a renamed or changed row shows its new name,
                // size and time.
                EzSyncFile oldFile = (EzSyncFile) oldItem;
                EzSyncFile newFile = (EzSyncFile) newItem;
                return Intrinsics.areEqual(oldFile, newFile) && Intrinsics.areEqual(oldFile.getName(), newFile.getName())
                        && oldFile.getSize() == newFile.getSize() && oldFile.getModifiedTime() == newFile.getModifiedTime();
            }
            case 3: case 4: case 5: case 7: case 8: case 9:
            case 10: case 12: case 13: case 14: case 15:
                return Intrinsics.areEqual(oldItem, newItem);
            default:
                throw new IllegalStateException("DiffItemCallback kind " + this.kind + " has no item class");
        }
    }
}
