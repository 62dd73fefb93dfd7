/*
 * Builds a waiting backup-task row from a media file. The host and account form the server name,
 * the file details are copied across, and a video also gets a JSON VideoInformation that holds its
 * duration.
 */
package unnamed;

import android.text.TextUtils;

import com.velveza.aidata.plus.backup.media.data.MediaFile;
import com.velveza.aidata.plus.backup.media.data.VideoInformation;
import com.velveza.library.asustorfileaccess.kt.database.entity.BackupTaskEntity;

public final class BackupTaskFactory {

    public static final BackupTaskEntity createBackupTask(BackupTaskFactory factory, String str, String str2, MediaFile mediaFile, String str3) {
        Long l;
        BackupTaskEntity backupTaskEntity = new BackupTaskEntity(0);
        backupTaskEntity.serverName = ApiServiceFactory.concat(str, "/", str2);
        backupTaskEntity.hostId = str;
        backupTaskEntity.account = str2;
        backupTaskEntity.path = mediaFile.getPath();
        backupTaskEntity.fileName = mediaFile.getName();
        backupTaskEntity.fileSize = mediaFile.getSize();
        backupTaskEntity.fileType = String.valueOf(mediaFile.getMediaType());
        String string = null;
        if (mediaFile.isVideo()) {
            String duration = mediaFile.getDuration();
            // Only a non-empty, all-digit duration is parsed, so "12345" gives 12345 while "" or
            // "12.5" falls back to 0. A digit string beyond the long range makes Long.parseLong
            // throw NumberFormatException.
            if (!(duration.length() > 0 && TextUtils.isDigitsOnly(duration))) {
                duration = null;
            }
            if (duration != null) {
                l = Long.valueOf(Long.parseLong(duration));
            } else {
                l = null;
            }
            string = new com.google.gson.Gson().toJson(new VideoInformation(l != null ? l.longValue() : 0L));
        }
        // Stays null for anything that is not a video.
        backupTaskEntity.fileInfo = string;
        backupTaskEntity.uploadLength = "0";
        backupTaskEntity.overwrite = "1";
        backupTaskEntity.targetPath = str3;
        backupTaskEntity.cloudType = "Nimbusvault";
        // New rows start in the "wait" status with nothing uploaded, overwrite set, no error, and
        // the current time in milliseconds as the access time.
        backupTaskEntity.status = "wait";
        backupTaskEntity.accessTime = String.valueOf(System.currentTimeMillis());
        backupTaskEntity.errorCode = null;
        backupTaskEntity.fileModifyTime = mediaFile.getModifyTime();
        backupTaskEntity.mediaTableAddTime = mediaFile.getAddTime();
        return backupTaskEntity;
    }
}
