/*
 * Turns stored download and upload task records into TaskInfoData for display, and maps task
 * action names and file details to icons, label strings and thumbnail URLs. Each task converter
 * prefers the JSON in fileInfo when it is non-empty, and otherwise assembles the data from the
 * task's path, targetPath and cloudType. The methods are static and share no state; the URL
 * helpers return null when a required detail is absent.
 */
package unnamed;

import android.content.Context;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.task.data.EzSyncFileInformation;
import com.velveza.aidata.plus.task.data.ShareFolderFileInformation;
import com.velveza.aidata.plus.task.data.TaskInfoData;
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity;
import com.google.gson.Gson;

import java.util.List;

public abstract class TaskInfoConverter {

    /**
     * A non-empty fileInfo is parsed as JSON with a fresh Gson and takes priority over every other
     * field; only when it is null or empty are path, targetPath and cloudType read.
     */
    public static TaskInfoData toTaskInfo(DownloadTaskEntity task) {
        TaskInfoData taskInfoData;
        String fileInfo = task.fileInfo;
        if (fileInfo != null && fileInfo.length() != 0) {
            taskInfoData = UrlBuilder.fromJson(TaskInfoData.class, new Gson(), fileInfo);
        } else {
            String targetPath = task.targetPath;
            String path = task.path;
            EzSyncFileInformation information = null;
            // For EZSYNC tasks the path is parsed into file details and then replaced by the
            // literal label "EZ Sync", even when that parsing fails.
            if (Intrinsics.areEqual(task.cloudType, "EZSYNC")) {
                try {
                    // the path holds "id,version,recycleBin"
                    List parts = kotlin.text.StringsKt.split(task.path, new String[]{","}, false, 0);
                    // Example: a path of "abc,3,true" gives id abc, version 3 and recycle bin
                    // true. Fewer than three parts or a non-numeric version throws, the exception
                    // is printed and information stays null; Boolean.parseBoolean never throws and
                    // gives false for anything but true in any letter case.
                    information = new EzSyncFileInformation((String) parts.get(0), Integer.parseInt((String) parts.get(1)), Boolean.parseBoolean((String) parts.get(2)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                path = "EZ Sync";
            }
            Intrinsics.checkNotNull(path);
            Intrinsics.checkNotNull(targetPath);
            taskInfoData = new TaskInfoData(path, targetPath, information, null);
        }
        Intrinsics.checkNotNull(taskInfoData);
        return taskInfoData;
    }

    /**
     * Matches the exact, case-sensitive action name; a null action throws NullPointerException
     * from the string switch, and any other name falls back to the unknown-file thumbnail.
     * "Decompress" maps to the extract icon.
     */
    public static int getTaskActionIconRes(String action) {
        switch (action) {
            case "Import":
                return R.drawable.ic_task_import_ez_sync;
            case "Restore":
                return R.drawable.ic_task_restore;
            case "Compress":
                return R.drawable.ic_task_compress;
            case "Copy":
                return R.drawable.ic_task_copy;
            case "Move":
                return R.drawable.ic_task_move;
            case "Decompress":
                return R.drawable.ic_task_extract;
            case "Delete":
                return R.drawable.ic_task_delete;
            case "Export":
                return R.drawable.ic_task_export_ez_sync;
            default:
                return R.drawable.ic_file_thumbnail_unknown;
        }
    }

    /**
     * Uses the same names as the icon lookup, but an unknown name yields -1 instead of a fallback,
     * so the result must be tested for -1 before it is used as a string resource.
     */
    public static int getTaskActionTextRes(String action) {
        switch (action) {
            case "Import":
                return R.string.task_filter_action_import;
            case "Restore":
                return R.string.task_filter_action_restore;
            case "Compress":
                return R.string.task_filter_action_compress;
            case "Copy":
                return R.string.task_filter_action_copy;
            case "Move":
                return R.string.task_filter_action_move;
            case "Decompress":
                return R.string.task_filter_action_extract;
            case "Delete":
                return R.string.task_filter_action_delete;
            case "Export":
                return R.string.task_filter_action_export;
            default:
                return -1;
        }
    }

    /**
     * Returns null when the id or the version is absent, checked in that order; otherwise it
     * builds an EzSyncFile with both and asks the repository instance for this context for a
     * thumbnail URL, passing the recycle-bin flag and the fixed argument 52.
     */
    public static String getEzSyncFileUrl(Context context, EzSyncFileInformation dest) {
        EzSyncFile ezSyncFile = new EzSyncFile();
        String id = dest.getId();
        if (id == null) {
            return null;
        }
        ezSyncFile.setId(id);
        Integer version = dest.getVersion();
        if (version == null) {
            return null;
        }
        ezSyncFile.setVersion(version);
        return EzSyncFileRepository.Companion.getInstance(context).getThumbnailUrl(ezSyncFile, dest.isRecycleBin(), 52);
    }

    /**
     * An absent path gives null; otherwise only the path is copied into a new ShareFolderFile
     * before the URL is built with the fixed "le128" argument.
     */
    public static String getShareFolderFileUrl(Context context, ShareFolderFileInformation dest) {
        ShareFolderFile shareFolderFile = new ShareFolderFile();
        String path = dest.getPath();
        if (path == null) {
            return null;
        }
        shareFolderFile.setFilePath(path);
        return ShareFolderRepository.buildThumbnailUrl(shareFolderFile, "le128");
    }

    /**
     * Unlike toTaskInfo, the fallback here parses no EZ Sync details, turns a null path or
     * targetPath into an empty string, and for EZSYNC replaces targetPath rather than path with
     * "EZ Sync".
     */
    public static TaskInfoData toUploadTaskInfo(UploadTaskEntity task) {
        TaskInfoData taskInfoData;
        String str = task.fileInfo;
        if (str != null && str.length() != 0) {
            taskInfoData = UrlBuilder.fromJson(TaskInfoData.class, new Gson(), task.fileInfo);
        } else {
            taskInfoData = new TaskInfoData(task.path == null ? "" : task.path, Intrinsics.areEqual(task.cloudType, "EZSYNC") ? "EZ Sync" : (task.targetPath == null ? "" : task.targetPath), null, null);
        }
        Intrinsics.checkNotNull(taskInfoData);
        return taskInfoData;
    }
}
