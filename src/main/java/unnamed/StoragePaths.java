/*
 * Builds an absolute path string from a LocalPath's volume and relative path. An empty volume
 * sends the path straight to FileUtils.normalizePath. The volume name external_primary resolves
 * against external storage, and any other volume resolves against the SD card path from
 * StorageHelper.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import com.velveza.aidata.plus.backup.media.data.LocalPath;

import java.io.File;

public abstract class StoragePaths {
    public static final Object lock = new Object();

    public static String resolvePath(Context context, LocalPath localPath) {
        String p;
        Intrinsics.checkNotNullParameter(localPath, "localPath");
        if (localPath.getVolume().length() == 0) {
            return FileUtils.normalizePath(context, localPath.getPath());
        }
        if (Intrinsics.areEqual(localPath.getVolume(), "external_primary")) {
            String path = localPath.getPath();
            String separator = File.separator;
            // A path equal to the separator alone means the volume root, so the directory gets one
            // separator appended instead of two.
            if (Intrinsics.areEqual(path, separator)) {
                p = Environment.getExternalStorageDirectory() + separator;
            } else {
                p = Environment.getExternalStorageDirectory() + separator + localPath.getPath();
            }
        } else {
            if (Intrinsics.areEqual(localPath.getPath(), File.separator)) {
                p = StorageHelper.INSTANCE.getSdCardPath(context) + File.separator;
            } else {
                p = ApiServiceFactory.concat(StorageHelper.INSTANCE.getSdCardPath(context), File.separator, localPath.getPath());
            }
        }
        // Volume-based results are normalized and then passed to StringUtils.trimTrailing with
        // '/'; the empty-volume case returned earlier without this step.
        return StringUtils.trimTrailing(FileUtils.normalizePath(context, p), '/');
    }
}
