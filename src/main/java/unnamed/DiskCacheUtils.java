package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Searches only the direct child chain. A first child with no bit of i in childMask ends the
 * search with null before any node is walked.
 */
public abstract class DiskCacheUtils {
    // Walks the child chain for the first node of the given kind; a node flagged with kind 2 ends the search.
    public static final AbstractMeasurePolicy findAncestorNode(BaseListener baseListener, int i) {
        AbstractMeasurePolicy abstractMeasurePolicy = ((AbstractMeasurePolicy) baseListener).node.child;
        if (abstractMeasurePolicy == null || (abstractMeasurePolicy.childMask & i) == 0) {
            return null;
        }
        while (abstractMeasurePolicy != null) {
            int kindSet = abstractMeasurePolicy.kindSet;
            // Bit 2 is tested before i, so a node that carries both ends the search instead of
            // matching.
            if ((kindSet & 2) != 0) {
                return null;
            }
            if ((kindSet & i) != 0) {
                return abstractMeasurePolicy;
            }
            abstractMeasurePolicy = abstractMeasurePolicy.child;
        }
        return null;
    }

    /**
     * True only when strictly more than requiredBytes are free. Exactly requiredBytes counts as
     * not enough.
     */
    public static boolean hasFreeSpace(Context context, long requiredBytes, String path) {
        long freeSpace;
        NullChecks.checkNotNullParameter(context, "context");
        // From API 30, without all-files access, path is ignored and the app's own external files
        // directory is measured instead.
        if (Build.VERSION.SDK_INT >= 30 && !Environment.isExternalStorageManager()) {
            File externalFilesDir = context.getExternalFilesDir("external_primary");
            NullChecks.checkNotNull(externalFilesDir);
            freeSpace = externalFilesDir.getFreeSpace();
        } else {
            File file = new File(path);
            // StatFs needs an existing path, so the directory is created first. A failure here is
            // ignored and shows up as the StatFs failure below.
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
                // With -1, the check fails for every non-negative requiredBytes.
                freeSpace = -1;
            }
        }
        return freeSpace > requiredBytes;
    }

    /**
     * Paths under primary external storage are wrapped as plain files, and all others go through
     * DocumentFileProvider. IOException from opening or writing the stream propagates, but the
     * stream is still closed.
     */
    public static DocumentFile createDocumentFile(Context context, String path, String fileName) throws IOException {
        NullChecks.checkNotNullParameter(context, "context");
        NullChecks.checkNotNullParameter(path, "path");
        File file = new File(path, fileName);
        DocumentFile documentFile = isInExternalStorage(path) ? new RawDocumentFile(file) : DocumentFileProvider.getInstance(context).getDocumentFile(file, true);
        NullChecks.checkNotNull(documentFile);
        if (!documentFile.exists()) {
            documentFile.create(file.getName());
        }
        OutputStream outputStream = null;
        try {
            // Writing empty content makes sure the file exists on disk.
            outputStream = context.getContentResolver().openOutputStream(documentFile.getUri());
            if (outputStream != null) {
                byte[] bytes = "".getBytes(Charsets.UTF_8);
                NullChecks.checkNotNullExpressionValue(bytes, "getBytes(...)");
                outputStream.write(bytes);
            }
        } finally {
            if (outputStream != null) {
                outputStream.close();
            }
        }
        return documentFile;
    }

    /**
     * Paths outside external storage and outside the system, data and download-cache roots are
     * deleted through DocumentFileProvider. All other paths use File.delete, and any exception
     * there yields false.
     */
    public static boolean deleteFile(Context context, String path) {
        NullChecks.checkNotNullParameter(path, "path");
        File file = new File(path);
        if (!isInExternalStorage(path)) {
            String rootDirectory = Environment.getRootDirectory().toString();
            NullChecks.checkNotNullExpressionValue(rootDirectory, "toString(...)");
            String dataDirectory = Environment.getDataDirectory().toString();
            NullChecks.checkNotNullExpressionValue(dataDirectory, "toString(...)");
            String downloadCacheDirectory = Environment.getDownloadCacheDirectory().toString();
            NullChecks.checkNotNullExpressionValue(downloadCacheDirectory, "toString(...)");
            if (!PathUtils.startsWith(path, rootDirectory, false) && !PathUtils.startsWith(path, dataDirectory, false) && !PathUtils.startsWith(path, downloadCacheDirectory, false)) {
                DocumentFile documentFile = DocumentFileProvider.getInstance(context).getDocumentFile(file, true);
                NullChecks.checkNotNullExpressionValue(documentFile, "getDocumentFile(...)");
                // In this branch the delete result is not checked, so true only means the document
                // existed.
                if (documentFile.exists()) {
                    documentFile.delete();
                    return true;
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
     * Adds "(n)" before the last dot until the name is free in directory, for example "a.txt"
     * becomes "a(1).txt", then "a(2).txt". A name without a dot becomes "a(1)". The counter is
     * always applied to the original fileName, so suffixes never stack. Only the name is returned,
     * not the path.
     */
    public static String resolveUniqueName(String fileName, String directory) {
        NullChecks.checkNotNullParameter(fileName, "fileName");
        int i = 1;
        File file = new File(directory, fileName);
        while (file.exists()) {
            int dotIndex = StringUtils.lastIndexOf(fileName, ".", 6);
            String candidate;
            if (dotIndex == -1) {
                candidate = fileName + "(" + i + ")";
            } else {
                String baseName = fileName.substring(0, dotIndex);
                NullChecks.checkNotNullExpressionValue(baseName, "substring(...)");
                String extension = fileName.substring(dotIndex);
                NullChecks.checkNotNullExpressionValue(extension, "substring(...)");
                candidate = baseName + "(" + i + ")" + extension;
            }
            file = new File(directory, candidate);
            i++;
        }
        String name = file.getName();
        NullChecks.checkNotNullExpressionValue(name, "getName(...)");
        return name;
    }

    public static boolean isInExternalStorage(String path) {
        NullChecks.checkNotNullParameter(path, "path");
        String file = Environment.getExternalStorageDirectory().toString();
        NullChecks.checkNotNullExpressionValue(file, "toString(...)");
        // This is a plain string prefix test against the primary external storage root.
        return PathUtils.startsWith(path, file, false);
    }
}
