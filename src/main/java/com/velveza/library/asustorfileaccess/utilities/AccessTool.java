/*
 * Static file and network helpers for the transfer code: connectivity checks, free-space
 * measurement, collision-free file naming, deletion and creation of files through either plain
 * File access or a DocumentFile, buffer sizing and setting modification times. Paths under the
 * external storage root or system directories are handled with java.io.File, while other paths go
 * through UtilGetDocumentFile. On Android 11 and later the free-space and picture-folder helpers
 * switch behavior, since the app may lack all-files access there.
 */
package com.velveza.library.asustorfileaccess.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class AccessTool {
    private AccessTool() {}

    public static boolean isNonNetworkConnect(final Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // True when there is no active network at all or the active one is not connected.
        return (networkInfo == null || !networkInfo.isConnected());
    }

    public static boolean checkStorageAvailable(Context context, String parentPath, long size) {
        // Strict comparison: a failed measurement returns -1, which is never greater than a size
        // of 0 or more, so the check then reports no room.
        return getStorageAvailableBytes(context, parentPath) > size;
    }

    public static boolean isExternalStorageDirectory(String path) {
        return path.startsWith(Environment.getExternalStorageDirectory().toString());
    }

    public static boolean isSystemStorageDirectory(String path) {
        String systemRootDirHead = Environment.getRootDirectory().toString();
        String systemDataDirHead = Environment.getDataDirectory().toString();
        String systemDownloadDirHead = Environment.getDownloadCacheDirectory().toString();

        // Plain string prefix tests against the system root, data and download-cache directories.
        return path.startsWith(systemRootDirHead) || path.startsWith(systemDataDirHead) || path.startsWith(systemDownloadDirHead);
    }

    public static long getStorageAvailableBytes(Context context, String parentPath) {
        long availableBytes = -1L;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            // On Android 11+ without all-files access, measure the app's external files dir instead.
            File file = context.getExternalFilesDir(MediaStore.VOLUME_EXTERNAL_PRIMARY);
            // Here parentPath is ignored and the free space of the app's own external files
            // directory is reported instead.
            availableBytes = file.getFreeSpace();
        } else {
            File parentFile = new File(parentPath);
            // The directory is created first because StatFs needs an existing path; if creation
            // fails, StatFs throws and -1 is returned.
            if (!parentFile.exists()) {
                try {
                    parentFile.mkdirs();
                } catch (Exception ignored) {
                }
            }
            try {
                StatFs stat = new StatFs(parentPath);
                long blockSize = stat.getBlockSizeLong();
                long availableBlocks = stat.getAvailableBlocksLong();
                // Usable blocks times block size, for example 1,000,000 blocks of 4096 bytes gives
                // 4,096,000,000 bytes.
                availableBytes = availableBlocks * blockSize;
            } catch (Exception ignored) {
            }
        }
        return availableBytes;
    }

    /**
     * Appends "(n)" before the last dot until no file of that name exists: if "a.jpg" exists it
     * tries "a(1).jpg", then "a(2).jpg", always built from the original name; "x.tar.gz" becomes
     * "x.tar(1).gz" and "readme" becomes "readme(1)".
     */
    public static String getSaveFileName(String fileName, String targetPath) {
        File targetFile = new File(targetPath, fileName);
        int count = 1;
        while (targetFile.exists()) {
            int tagIndex = fileName.lastIndexOf(".");
            String saveName;
            if (tagIndex == -1) {
                // Can't find "."
                saveName = fileName + "(" + count + ")";
            } else {
                saveName = fileName.substring(0, tagIndex) + "(" + count + ")" + fileName.substring(tagIndex);
            }
            targetFile = new File(targetPath, saveName);
            count = count + 1;
        }
        return targetFile.getName();
    }

    public static String getAiFotoPath() {
        String path = "";
        // On Android 11 and later a relative path for MediaStore is returned and nothing is
        // created; earlier versions get an absolute path whose directories are created here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Relative path only, for use with MediaStore.
            path = (Environment.DIRECTORY_PICTURES) + "/AiFoto";
        } else {
            path = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/AiFoto";
            File dirs = new File(path);
            if (!dirs.exists()) {
                try {
                    dirs.mkdirs();
                } catch (Exception ignored) {
                }
            }
        }
        return path;
    }

    public static boolean deleteFile(Context context, String parentPath, String originName) {
        return deleteFile(context, parentPath + "/" + originName);
    }

    public static boolean deleteFile(Context context, String fullPath) {
        File originFile = new File(fullPath);

        // Files under the external storage root or system directories are deleted directly; every
        // other path is resolved to a DocumentFile first.
        if (isExternalStorageDirectory(fullPath) || isSystemStorageDirectory(fullPath)) {
            if (originFile.exists()) {
                try {
                    // An exception from delete is swallowed and falls through to the final false.
                    if (originFile.delete()) {
                        return true;
                    } else {
                        return false;
                    }
                } catch (Exception ex){}
            } else {
                return false;
            }
        } else {
            UtilGetDocumentFile utilGetDocumentFile = UtilGetDocumentFile.getInstance(context);
            DocumentFile documentFile = utilGetDocumentFile.getDocumentFile(originFile, false, true);
            if (documentFile != null && documentFile.exists()) {
                return documentFile.delete();
            } else {
                return false;
            }
        }
        return false;
    }

    // Create a zero size file
    public static DocumentFile createZeroSizeFile(@NonNull Context context, @NonNull String path, @NonNull String fileName) throws IOException {
        File file = new File(path, fileName);
        boolean isOldPath;
        if (AccessTool.isExternalStorageDirectory(path)){
            isOldPath = true;
        } else {
            isOldPath = false;
        }
        DocumentFile documentFile;

        // Paths under the external storage root use a file-backed DocumentFile; other paths are
        // resolved through UtilGetDocumentFile.
        if (isOldPath) {
            documentFile = DocumentFile.fromFile(file);
        } else {
            UtilGetDocumentFile utilGetDocumentFile = UtilGetDocumentFile.getInstance(context);
            documentFile = utilGetDocumentFile.getDocumentFile(file, false, true);
        }

        if (!documentFile.exists()) {
            documentFile.createFile("*/*", file.getName());
        }

        OutputStream out = null;
        // Writes an empty byte array; the stream is closed in finally even if the write fails, and
        // any IOException reaches the caller.
        try {
            out = context.getContentResolver().
                    openOutputStream(documentFile.getUri());
            if (out != null){
                out.write("".getBytes());
            }
        } finally {
            if (out != null) {
                out.close();
            }
        }
        return documentFile;
    }

    /**
     * Under 1 MiB uses 10 KiB; below Integer.MAX_VALUE uses 1% of the length, e.g. 52,428,800
     * bytes gives 524,288; anything larger gets 24 MiB. The int cast happens before the division,
     * which fits because the length is already below Integer.MAX_VALUE.
     */
    public static byte[] getBufferSize(long fileLength) {
        if (fileLength < 1024 * 1024) {
            return new byte[1024 * 10];
        } else if (fileLength < (long) Integer.MAX_VALUE) {
            return new byte[(int) fileLength / 100];
        } else {
            return new byte[1024 * 1024 * 24];
        }
    }

    public static boolean setLastModifiedTime(String parentPath, String entryName, String filtTime) {
        if (parentPath == null || entryName == null || filtTime == null) {
            return false;
        }
        boolean resultRes = false;
        try {
            File f = new File(parentPath, entryName);
            if (f.exists()) {
                // The time is taken as whole seconds; text containing "/" or empty text is
                // skipped, and non-numeric text throws and is caught, leaving false.
                if (!filtTime.contains("/") && filtTime.length() > 0){
                    long lastModifyTime = Long.parseLong(filtTime);
                    if(lastModifyTime > 0)
                        resultRes = f.setLastModified(lastModifyTime * 1000);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return resultRes;
    }
}
