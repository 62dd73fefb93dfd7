package unnamed;

import android.text.TextUtils;

import com.velveza.aidata.plus.backup.media.data.MediaFile;
import com.velveza.aidata.plus.backup.media.data.VideoInformation;
import com.velveza.library.asustorfileaccess.kt.database.entity.BackupTaskEntity;

public final class BackupTaskFactory {

    /**
     * Builds a task in the wait state from a media file. str, str2 and str3 are stored as given.
     */
    public static final BackupTaskEntity createBackupTask(BackupTaskFactory factory, String str, String str2, MediaFile mediaFile, String str3) {
        Long l;
        BackupTaskEntity backupTaskEntity = new BackupTaskEntity(0);
        backupTaskEntity.b = ApiServiceFactory.concat(str, "/", str2);
        backupTaskEntity.c = str;
        backupTaskEntity.d = str2;
        backupTaskEntity.e = mediaFile.getPath();
        backupTaskEntity.g = mediaFile.getName();
        backupTaskEntity.j = mediaFile.getSize();
        backupTaskEntity.h = String.valueOf(mediaFile.getMediaType());
        String string = null;
        if (mediaFile.isVideo()) {
            String duration = mediaFile.getDuration();
            // Only a non-empty, all-digit duration is parsed. Anything else records 0, but a digit
            // string too long for a long still throws from parseLong.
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
        // Non-video files store a null info string.
        backupTaskEntity.i = string;
        backupTaskEntity.l = "0";
        backupTaskEntity.q = "1";
        backupTaskEntity.f = str3;
        backupTaskEntity.o = "Nimbusvault";
        backupTaskEntity.n = "wait";
        // Creation time is stored as epoch milliseconds in text form.
        backupTaskEntity.p = String.valueOf(System.currentTimeMillis());
        backupTaskEntity.m = null;
        backupTaskEntity.k = mediaFile.getModifyTime();
        backupTaskEntity.r = mediaFile.getAddTime();
        return backupTaskEntity;
    }
}
