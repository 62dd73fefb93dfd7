/*
 * Most choices branch on whether a path starts with the primary external storage directory. Such
 * paths use java.io.File or DocumentFile.fromFile directly, while other paths go through
 * DocumentFileProvider. The space check instead branches on the Android version and on all-files
 * access. Every method is static and keeps no state between calls.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Files on the phone for the transfers: free space, document files for a download, deletion and
 * unique names in a folder.
 */
public abstract class DiskCacheUtils {
    /**
     * Returns true only when the measured free bytes are strictly greater than requiredBytes, so
     * an equal amount counts as not enough.
     */
    public static boolean hasFreeSpace(Context context, long requiredBytes, String path) {
        long freeSpace;
        Intrinsics.checkNotNullParameter(context, "context");
        // On Android 11 and later without all-files access, path is ignored and the app-specific
        // external files directory is measured instead.
        if (Build.VERSION.SDK_INT >= 30 && !Environment.isExternalStorageManager()) {
            File externalFilesDir = context.getExternalFilesDir("external_primary");
            Intrinsics.checkNotNull(externalFilesDir);
            freeSpace = externalFilesDir.getFreeSpace();
        } else {
            File file = new File(path);
            // The folder is created first because StatFs rejects a missing path; a failed mkdirs
            // is ignored and left for StatFs to report.
            if (!file.exists()) {
                try {
                    file.mkdirs();
                } catch (Exception ignored) {
                }
            }
            try {
                StatFs statFs = new StatFs(path);
                freeSpace = statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
            } catch (Exception e) {
                // A StatFs failure sets -1, so any non-negative requiredBytes gets false.
                freeSpace = -1;
            }
        }
        return freeSpace > requiredBytes;
    }

    /**
     * Returns a DocumentFile for fileName inside path, creating the file when it is absent. Any
     * IOException from creating or writing reaches the caller.
     */
    public static DocumentFile createDocumentFile(Context context, String path, String fileName) throws IOException {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(path, "path");
        File file = new File(path, fileName);
        // Paths under external storage wrap the File directly; all other paths are resolved by
        // DocumentFileProvider.
        DocumentFile documentFile = isInExternalStorage(path) ? DocumentFile.fromFile(file) : DocumentFileProvider.getInstance(context).getDocumentFile(file, true);
        Intrinsics.checkNotNull(documentFile);
        if (!documentFile.exists()) {
            file.createNewFile();
        }
        OutputStream outputStream = null;
        try {
            // Writing empty content makes sure the file exists on disk.
            outputStream = context.getContentResolver().openOutputStream(documentFile.getUri());
            if (outputStream != null) {
                byte[] bytes = "".getBytes(kotlin.text.Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                outputStream.write(bytes);
            }
        } finally {
            // The stream is closed even when the write throws.
            if (outputStream != null) {
                outputStream.close();
            }
        }
        return documentFile;
    }

    /**
     * Returns true only when something was deleted; a missing file or a swallowed exception gives
     * false.
     */
    public static boolean deleteFile(Context context, String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        File file = new File(path);
        if (!isInExternalStorage(path)) {
            String rootDirectory = Environment.getRootDirectory().toString();
            Intrinsics.checkNotNullExpressionValue(rootDirectory, "toString(...)");
            String dataDirectory = Environment.getDataDirectory().toString();
            Intrinsics.checkNotNullExpressionValue(dataDirectory, "toString(...)");
            String downloadCacheDirectory = Environment.getDownloadCacheDirectory().toString();
            Intrinsics.checkNotNullExpressionValue(downloadCacheDirectory, "toString(...)");
            // Paths outside external storage and outside the system, data and download-cache
            // directories are deleted through DocumentFileProvider. Paths under those three
            // directories fall through to File.delete below.
            if (!StringsKt.startsWith(path, rootDirectory, false) && !StringsKt.startsWith(path, dataDirectory, false) && !StringsKt.startsWith(path, downloadCacheDirectory, false)) {
                DocumentFile documentFile = DocumentFileProvider.getInstance(context).getDocumentFile(file, true);
                Intrinsics.checkNotNullExpressionValue(documentFile, "getDocumentFile(...)");
                if (documentFile.exists()) {
                    return documentFile.delete();
                }
                return false;
            }
        }
        if (file.exists()) {
            try {
                if (file.delete()) {
                    return true;
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    /**
     * Returns fileName unchanged when no such file exists, otherwise tries numbered names from 1
     * upward. Each candidate is built from the original name, so suffixes never stack. For
     * example, with the dot found at index 1 in a.txt, the candidates are a(1).txt, a(2).txt and
     * so on. When the lookup returns -1, the number is appended to the end of the name instead.
     */
    public static String resolveUniqueName(String fileName, String directory) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        int i = 1;
        File file = new File(directory, fileName);
        while (file.exists()) {
            int dotIndex = StringUtils.lastIndexOf(fileName, ".", 6);
            String candidate;
            if (dotIndex == -1) {
                candidate = fileName + "(" + i + ")";
            } else {
                String baseName = fileName.substring(0, dotIndex);
                Intrinsics.checkNotNullExpressionValue(baseName, "substring(...)");
                String extension = fileName.substring(dotIndex);
                Intrinsics.checkNotNullExpressionValue(extension, "substring(...)");
                candidate = baseName + "(" + i + ")" + extension;
            }
            file = new File(directory, candidate);
            i++;
        }
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        return name;
    }

    public static boolean isInExternalStorage(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        String file = Environment.getExternalStorageDirectory().toString();
        Intrinsics.checkNotNullExpressionValue(file, "toString(...)");
        // Plain case-sensitive prefix test on the path text; nothing is resolved or normalized
        // first.
        return StringsKt.startsWith(path, file, false);
    }
}
