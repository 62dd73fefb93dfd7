/*
 * Maps a java.io.File path on device storage to a Storage Access Framework DocumentFile, using the
 * tree URIs the app holds persisted permissions for. Each tree document ID is split at its colon
 * into a volume ID and a relative path. The volume ID is resolved to a mount path through
 * StorageManager's getVolumeList, called by reflection, and joined with the relative path to give
 * an absolute folder path. getDocumentFile takes the first grant whose folder contains the file,
 * then walks down from the tree root one path segment at a time, optionally creating missing
 * folders and the final entry.
 */
package com.velveza.aidata.phone.utility;

import android.content.Context;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Build;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class UtilGetDocumentFile {
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile UtilGetDocumentFile instance = null;
    /**
     * Used for the content resolver, the storage service and the external files dirs.
     */
    private Context context;

    /**
     * Volume ID that getVolumePath matches only against the volume whose isPrimary returns true;
     * any other ID is compared with volume UUIDs.
     */
    private static final String PRIMARY_VOLUME_NAME = "primary";

    public UtilGetDocumentFile(Context context) {
        this.context = context;
    }

    /**
     * The context passed on later calls is ignored, so the shared instance keeps the Context it
     * was first built with.
     */
    public static UtilGetDocumentFile getInstance(Context context) {
        if (instance == null) {
            synchronized (UtilGetDocumentFile.class) {
                if (instance == null) {
                    instance = new UtilGetDocumentFile(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns the text after the first colon of the tree document ID, e.g.
     * "primary:Download/Books" gives "Download/Books". With nothing after the colon the result is
     * "/", which getFullPathFromTreeUri trims away to mean the volume root. Text after a second
     * colon is dropped.
     */
    private static String getDocumentPathFromTreeUri(final Uri treeUri) {
        final String docId = DocumentsContract.getTreeDocumentId(treeUri);
        final String[] split = docId.split(":");

        if ((split.length >= 2) && (split[1] != null)) {
            return split[1];
        } else {
            return File.separator;
        }
    }

    /**
     * Returns the text before the first colon, e.g. "primary:Download" gives "primary".
     */
    private static String getVolumeIdFromTreeUri(final Uri treeUri) {
        final String docId = DocumentsContract.getTreeDocumentId(treeUri);
        final String[] split = docId.split(":");

        if (split.length > 0) {
            return split[0];
        } else {
            return null;
        }
    }

    /**
     * The first grant whose resolved path is a prefix of the file's absolute path is used. Returns
     * null when no grant matches, or when an intermediate folder is missing and may not be created.
     */
    public DocumentFile getDocumentFile(File file, boolean isDirectory, boolean createDirectories) {
        // Grants are tried in the order the resolver lists them.
        List<UriPermission> persistedUriPermissions = context.getContentResolver().getPersistedUriPermissions();

        for (UriPermission permission : persistedUriPermissions) {
            String mExternalStorageAbsolutePath = getInstance(this.context).getFullPathFromTreeUri(permission.getUri());
            // A grant whose volume can't be resolved yields "/" and is skipped here, so it can't
            // match every path. The appended separators make this a whole-folder test:
            // "/storage/X/Music" matches "/storage/X/Music/a.mp3" and itself, but not
            // "/storage/X/Music2".
            if (!File.separator.equals(mExternalStorageAbsolutePath) && (file.getAbsolutePath() + File.separator).startsWith(mExternalStorageAbsolutePath + File.separator)) {
                // Only the current grant is considered below, so the inner loop runs at most once.
                Uri[] uris = new Uri[]{permission.getUri()};
                Uri treeUri = null;
                String mExternalStorageRealAbsolutePath = null;
                String canonicalPath;
                // First try getting the real canonical path
                try {
                    canonicalPath = file.getCanonicalPath();
                } catch (IOException e) {
                    // A null canonical path leaves the real base unset, and the grant is skipped
                    // by the continue below.
                    canonicalPath = null;
                }
                if (canonicalPath != null) {
                    // Need to iterate through the URIs sent in, to see which one actually works
                    for (int i = 0; mExternalStorageRealAbsolutePath == null && i < uris.length; i++) {
                        String sdCardPath = getFullPathFromTreeUri(uris[i]);
                        // Same whole-folder test, but on the canonical path, so a file reached
                        // through a symlink is matched against where it really lives.
                        if ((canonicalPath + File.separator).startsWith(sdCardPath + File.separator)) {
                            treeUri = uris[i];
                            mExternalStorageRealAbsolutePath = sdCardPath;
                        }
                    }

                    // The canonical path (symlinks resolved) may not start with the grant path. In
                    // that case, for a grant on a whole volume, the secondary storage root is used
                    // as the base with the same tree URI.
                    if (mExternalStorageRealAbsolutePath == null && File.separator.equals(getDocumentPathFromTreeUri(uris[0]))) {
                        treeUri = uris[0];
                        // getExtSdCardFolder can return null, in which case this grant is skipped
                        // too.
                        mExternalStorageRealAbsolutePath = getExtSdCardFolder(file);
                    }
                }
                if (mExternalStorageRealAbsolutePath == null) {
                    continue;
                }
                // Starts at the granted tree's root document; each loop step below descends one
                // segment.
                DocumentFile documentFile = DocumentFile.fromTreeUri(this.context, treeUri);

                // A file that is the base itself needs no walk. Without this check, the substring
                // below would start past the end of the string and throw.
                if (canonicalPath.equals(mExternalStorageRealAbsolutePath)) {
                    return documentFile;
                }

                // Drops the base and its separator, then splits the rest on "/". For example, base
                // "/storage/emulated/0" and "/storage/emulated/0/Download/a.txt" give ["Download",
                // "a.txt"].
                String[] parts = canonicalPath.substring(mExternalStorageRealAbsolutePath.length() + 1).split("\\/");
                for (int i = 0; i < parts.length; i++) {
                    // findFile returns the first child with this display name.
                    DocumentFile nextDocument = documentFile.findFile(parts[i]);
                    if (nextDocument == null) {
                        // Every segment but the last is a folder; the last becomes a folder or a
                        // file depending on isDirectory.
                        if (i < parts.length - 1) {
                            // Missing intermediate folder yields null unless directories may be created
                            if (!createDirectories) {
                                return null;
                            }
                            nextDocument = documentFile.createDirectory(parts[i]);
                        } else if (isDirectory) {
                            nextDocument = documentFile.createDirectory(parts[i]);
                        }
                        else{
                            nextDocument = documentFile.createFile("*/*", parts[i]);
                        }
                        // Creation can return null; the walk then stops with null.
                        if (nextDocument == null) {
                            return null;
                        }
                    }
                    documentFile = nextDocument;
                }

                // Only the first matching grant is used: a walk that fails returns null rather
                // than trying later grants.
                return documentFile;
            }
        }
        return null;
    }

    /**
     * Joins the volume mount path with the tree's relative path after trimming one trailing
     * separator from each. For example, "/storage/emulated/0/" and "Download/" give
     * "/storage/emulated/0/Download". A null URI gives null.
     */
    public String getFullPathFromTreeUri(final Uri treeUri) {
        if (treeUri == null) {
            return null;
        }

        String volumePath = getVolumePath(getVolumeIdFromTreeUri(treeUri));

        if (volumePath == null) {
            // "/" stands for an unresolvable volume; getDocumentFile skips grants that resolve to
            // it.
            return File.separator;
        }
        if (volumePath.endsWith(File.separator)) {
            volumePath = volumePath.substring(0, volumePath.length() - 1);
        }

        String documentPath = getDocumentPathFromTreeUri(treeUri);
        if (documentPath.endsWith(File.separator)) {
            documentPath = documentPath.substring(0, documentPath.length() - 1);
        }

        if ((documentPath != null) && (documentPath.length() > 0)) {
            // A document path that already starts with "/" is joined without doubling the
            // separator.
            return documentPath.startsWith(File.separator) ? (volumePath + documentPath) : (volumePath + File.separator + documentPath);
        } else {
            return volumePath;
        }
    }

    /**
     * Looks the volume ID up among the StorageManager volumes by reflection on getVolumeList,
     * getUuid, getPath and isPrimary. The result is null before Lollipop, on any reflection
     * failure, or when no volume matches.
     */
    private String getVolumePath(final String volumeId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return null;
        }
        try {

            StorageManager mStorageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);

            Class<?> storageVolumeClazz = Class.forName("android.os.storage.StorageVolume");
            final Method getVolumeList = mStorageManager.getClass().getMethod("getVolumeList");
            final Method getUuid = storageVolumeClazz.getMethod("getUuid");
            final Method getPath = storageVolumeClazz.getMethod("getPath");
            final Method isPrimary = storageVolumeClazz.getMethod("isPrimary");
            final Object result = getVolumeList.invoke(mStorageManager);

            final int length = Array.getLength(result);
            for (int i = 0; i < length; i++) {
                final Object storageVolumeElement = Array.get(result, i);
                final String uuid = (String) getUuid.invoke(storageVolumeElement);
                final Boolean primary = (Boolean) isPrimary.invoke(storageVolumeElement);

                // primary volume?
                if (primary && PRIMARY_VOLUME_NAME.equals(volumeId)) {
                    return (String) getPath.invoke(storageVolumeElement);
                }

                // other volumes?
                if (uuid != null) {
                    if (uuid.equals(volumeId)) {
                        return (String) getPath.invoke(storageVolumeElement);
                    }
                }
            }
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * Returns the first secondary storage root that the file's canonical path starts with. This is
     * a plain string prefix test with no separator check. The result is null when no root matches
     * or the canonical path can't be read.
     */
    public String getExtSdCardFolder(final File file) {
        String[] extSdPaths = getExtSdCardPaths();
        try {
            for (int i = 0; i < extSdPaths.length; i++) {
                if (file.getCanonicalPath().startsWith(extSdPaths[i])) {
                    return extSdPaths[i];
                }
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    /**
     * Derives secondary storage roots from the app's per-volume external files dirs. Each dir
     * other than the primary one is cut before "/Android/data", e.g.
     * "/storage/1234-5678/Android/data/<pkg>/files/external" gives "/storage/1234-5678".
     */
    private String[] getExtSdCardPaths() {
        List<String> paths = new ArrayList<>();
        for (File file : context.getExternalFilesDirs("external")) {
            // getExternalFilesDirs returns null entries for volumes that are not available, so
            // those are skipped.
            if (file != null && !file.equals(context.getExternalFilesDir("external"))) {
                int index = file.getAbsolutePath().lastIndexOf("/Android/data");
                if (index >= 0) {
                    String path = file.getAbsolutePath().substring(0, index);
                    try {
                        // If canonicalising fails, the uncanonicalised prefix is kept.
                        path = new File(path).getCanonicalPath();
                    } catch (IOException e) {
                    }
                    paths.add(path);
                }
            }
        }
        return paths.toArray(new String[]{});
    }
}
