package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.task.data.EzSyncFileInformation;
import com.velveza.aidata.plus.task.data.ShareFolderFileInformation;
import com.velveza.aidata.plus.task.data.TaskInfoData;
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Turns stored download and upload task entities into TaskInfoData, and maps task action names to
 * icon and label resources.
 */
public abstract class TaskInfoConverter {

    /**
     * Stored JSON in fileInfo takes priority. Only a null or empty fileInfo falls back to
     * rebuilding the data from path and targetPath.
     */
    public static TaskInfoData toTaskInfo(DownloadTaskEntity task) {
        TaskInfoData taskInfoData;
        String fileInfo = task.fileInfo;
        if (fileInfo != null && fileInfo.length() != 0) {
            taskInfoData = (TaskInfoData) UrlBuilder.fromJson(TaskInfoData.class, new Gson(), fileInfo);
        } else {
            String targetPath = task.targetPath;
            String path = task.path;
            EzSyncFileInformation information = null;
            if (Intrinsics.areEqual(task.cloudType, "EZSYNC")) {
                try {
                    // the path holds "id,version,recycleBin"
                    List parts = StringTrimKt.split(task.path, new String[]{","});
                    // If the path has fewer than three parts or a non-numeric version, the
                    // exception is printed and information stays null. The displayed path still
                    // becomes "EZ Sync".
                    information = new EzSyncFileInformation((String) parts.get(0), Integer.parseInt((String) parts.get(1)), Boolean.parseBoolean((String) parts.get(2)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                path = "EZ Sync";
            }
            // Throws for a non-EZSYNC task with a null path. targetPath must be non-null for every
            // task type.
            Intrinsics.checkNotNull(path);
            Intrinsics.checkNotNull(targetPath);
            taskInfoData = new TaskInfoData(path, targetPath, information, null, 8, null);
        }
        Intrinsics.checkNotNull(taskInfoData);
        return taskInfoData;
    }

    /**
     * An unknown action gets the generic unknown-file icon. A null action throws, because a string
     * switch calls hashCode.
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
     * Returns -1 for an unknown action, which is not a usable resource id, so callers must check
     * for it before lookup.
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
     * Returns null when the id or the version is missing, so no URL is built for a partly filled
     * record.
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
        return FileTaskRepository.getThumbnailUrl(FileTaskRepository.sharedCache.get(context), ezSyncFile, dest.isRecycleBin(), 52);
    }

    public static String getShareFolderFileUrl(Context context, ShareFolderFileInformation dest) {
        ShareFolderFile shareFolderFile = new ShareFolderFile();
        String path = dest.getPath();
        if (path == null) {
            return null;
        }
        shareFolderFile.setFilePath(path);
        // The helper is initialised with the context before the URL is built.
        ShareFolderRepository.helper.init(context);
        return ShareFolderRepository.buildThumbnailUrl(shareFolderFile, "le128");
    }

    /**
     * Unlike the download fallback, null paths become "" here instead of throwing, and for EZSYNC
     * it is the target, not the source, that reads "EZ Sync".
     */
    public static TaskInfoData toUploadTaskInfo(UploadTaskEntity task) {
        TaskInfoData taskInfoData;
        String str = task.fileInfo;
        if (str != null && str.length() != 0) {
            taskInfoData = (TaskInfoData) UrlBuilder.fromJson(TaskInfoData.class, new Gson(), task.fileInfo);
        } else {
            taskInfoData = new TaskInfoData(task.path == null ? "" : task.path, Intrinsics.areEqual(task.cloudType, "EZSYNC") ? "EZ Sync" : (task.targetPath == null ? "" : task.targetPath), null, null, 12, null);
        }
        // Throws if parsing the stored JSON produced null.
        Intrinsics.checkNotNull(taskInfoData);
        return taskInfoData;
    }

    /**
     * An empty map writes a single line, "name: (None)". Otherwise it writes a header line and
     * then one line per entry, with the key padded to 50 characters.
     */
    public static void appendMap(StringBuilder sb, String name, Map<?, ?> map) {
        if (map.isEmpty()) {
            sb.append(name.concat(": (None)\n"));
        } else {
            sb.append(name.concat("\n"));
            List arrayList = new ArrayList(map.size());
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                String join;
                Object key = entry.getKey();
                // Camera2 keys are shown by their getName() text rather than by toString().
                if (key instanceof CameraCharacteristics.Key) {
                    join = ((CameraCharacteristics.Key) key).getName();
                } else if (key instanceof CaptureRequest.Key) {
                    join = ((CaptureRequest.Key) key).getName();
                } else if (key instanceof CaptureResult.Key) {
                    join = ((CaptureResult.Key) key).getName();
                } else {
                    join = String.valueOf(key);
                }
                Object value = entry.getValue();
                String valueOf = String.valueOf(value);
                // Only object arrays are joined into bracketed text. Primitive arrays such as
                // int[] are not Object[], so they fall through to String.valueOf.
                if (value instanceof Object[]) {
                    valueOf = ByteFormatter.joinToString((Object[]) value, "[", "]", new DirectoryQueryFactory(7), 25);
                }
                arrayList.add(new FileSearchResult(join, valueOf));
            }
            // Entries are collected first so they can be sorted before any line is appended.
            for (FileSearchResult fileSearchResult : (List<FileSearchResult>) CollectionsKt.sortedWith(arrayList, new ItemMapper(11))) {
                sb.append("  " + StringTrimKt.pad(50, (String) fileSearchResult.name) + " " + ((String) fileSearchResult.value) + "\n");
            }
        }
    }
}
