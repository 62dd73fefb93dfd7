/*
 * Maps a java.io.File to a Storage Access Framework DocumentFile through the tree URIs the app
 * holds persisted permissions for. getDocumentFile turns each granted tree URI into an absolute
 * path with getFullPathFromTreeUri. That method splits the tree document id into a volume id and a
 * relative path, and resolves the volume's mount path by reflection on StorageManager. When the
 * file lies under a grant, the code starts at the tree root and walks down one path segment at a
 * time, optionally creating missing folders and the final entry. For whole-volume grants, a
 * fallback finds the volume root from the app's external files directories instead. Callers share
 * one instance obtained through getInstance.
 */
package com.velveza.tool;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.UriPermission;
import android.net.Uri;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class UtilGetDocumentFile {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile UtilGetDocumentFile instance;

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two racing threads from each creating an instance.
     */
    public static UtilGetDocumentFile getInstance() {
        if (instance == null) {
            synchronized (UtilGetDocumentFile.class) {
                if (instance == null) {
                    instance = new UtilGetDocumentFile();
                }
            }
        }
        return instance;
    }

    /**
     * Volume id that a tree document id carries for primary storage, as in "primary:DCIM";
     * getVolumePath matches it against the volume whose isPrimary is true.
     */
    private static final String PRIMARY_VOLUME_NAME = "primary";


    @Nullable
    public DocumentFile getDocumentFile(Context context, @NonNull File file, boolean isDirectory, boolean createDirs) {
        ContentResolver cr = context.getContentResolver();
        // Only grants taken as persistable appear here. An empty list skips the loop, and the
        // method returns null.
        List<UriPermission> permissions = cr.getPersistedUriPermissions();

        for (UriPermission permisson : permissions) {
            String treePath = getFullPathFromTreeUri(context, permisson.getUri());
            // The absolute path must equal the grant's path or lie below it at a separator, so a
            // grant rooted at "/storage/ABCD" does not match "/storage/ABCD-1/x".
            if (treePath != null && (file.getAbsolutePath().equals(treePath)
                    || file.getAbsolutePath().startsWith(treePath + File.separator))) {
                // The array holds just the current grant, so the search loop below runs once.
                Uri[] rootTreeUri = new Uri[]{permisson.getUri()};
                try {
                    String sdCardPath = null;
                    Uri treeUri = null;
                    int position = 0;
                    // The grant check above used the absolute path, but the tree walk uses the
                    // canonical one, which resolves symlinks and "..". A canonical path that
                    // leaves the grant drops to the fallback.
                    String canonicalPath = file.getCanonicalPath();
                    while (sdCardPath == null && position < rootTreeUri.length) {
                        String rootPath = getFullPathFromTreeUri(context, rootTreeUri[position]);
                        if (canonicalPath.equals(rootPath) || canonicalPath.startsWith(rootPath + File.separator)) {
                            treeUri = rootTreeUri[position];
                            sdCardPath = rootPath;
                        }
                        position++;
                    }
                    // Fallback: when the grant covers a whole volume, keep this grant's tree URI but
                    // use the external SD card root that contains the file as the base path.
                    if (sdCardPath == null && File.separator.equals(getDocumentPathFromTreeUri(rootTreeUri[0]))) {
                        treeUri = rootTreeUri[0];
                        sdCardPath = getExtSdCardFolder(context, file);
                    }
                    // Neither the grant root nor an SD card root contains the file, so the next
                    // grant is tried.
                    if (sdCardPath == null) {
                        continue;
                    }
                    DocumentFile document = DocumentFile.fromTreeUri(context, treeUri);
                    // start with root of SD card and then parse through document tree.
                    if (!canonicalPath.equals(sdCardPath)) {
                        // For example, a base "/storage/X" and a canonical path
                        // "/storage/X/a/b.txt" give "a/b.txt", which splits into "a" and "b.txt".
                        String relativePath = canonicalPath.substring(sdCardPath.length() + 1);
                        String[] parts = relativePath.split("\\/");
                        for (int i = 0; i < parts.length; i++) {
                            // findFile looks up a child of the current document by its display
                            // name.
                            DocumentFile nextDoc = document.findFile(parts[i]);
                            if (nextDoc == null) {
                                // Every segment but the last has to be a folder, so only
                                // directories are created here.
                                if (i < parts.length - 1) {
                                    if (createDirs) {
                                        nextDoc = document.createDirectory(parts[i]);
                                    } else {
                                        // With createDirs off, a missing folder means the target
                                        // cannot be found, so null is returned.
                                        return null;
                                    }
                                } else if (isDirectory) {
                                    // Only the final segment follows isDirectory, and only when it
                                    // is missing. An existing entry is returned whatever its type.
                                    nextDoc = document.createDirectory(parts[i]);
                                } else {
                                    nextDoc = document.createFile("*/*", parts[i]);
                                }
                            }
                            // createDirectory/createFile can return null, in which case the
                            // document cannot be reached and null is returned.
                            if (nextDoc == null) {
                                return null;
                            }
                            document = nextDoc;
                        }
                    }
                    // When the canonical path equals the base path, this is the tree root itself.
                    return document;
                } catch (IOException e) {
                    // getCanonicalPath failed for this grant, so the next grant is tried.
                    continue;
                }
            }
        }
        return null;
    }

    /**
     * Turns a tree URI such as "primary:DCIM" into a file system path such as "<primary volume
     * path>/DCIM", with no trailing separator. Returns null for a null URI, and also null when
     * the volume cannot be resolved.
     */
    public String getFullPathFromTreeUri(Context context, @Nullable final Uri treeUri) {
        if (treeUri == null) return null;
        String volumePath = getVolumePath(context, getVolumeIdFromTreeUri(treeUri));
        // An unresolved volume gives null, so the grant matches no path in getDocumentFile.
        if (volumePath == null) return null;
        // Trimming a trailing separator from both parts keeps the join below from producing "//".
        // For example, a document path of "/" shrinks to "", and the volume path alone is
        // returned.
        if (volumePath.endsWith(File.separator)) {
            volumePath = volumePath.substring(0, volumePath.length() - 1);
        }

        String documentPath = getDocumentPathFromTreeUri(treeUri);
        if (documentPath.endsWith(File.separator)) {
            documentPath = documentPath.substring(0, documentPath.length() - 1);
        }

        if (documentPath.length() > 0) {
            if (documentPath.startsWith(File.separator)) {
                return volumePath + documentPath;
            } else {
                return volumePath + File.separator + documentPath;
            }
        } else {
            return volumePath;
        }
    }

    /**
     * Returns the text after the first colon of the tree document id. It returns the separator
     * when there is none, and that return stands for the volume root.
     */
    private String getDocumentPathFromTreeUri(final Uri treeUri) {
        final String docId = DocumentsContract.getTreeDocumentId(treeUri);
        final String[] split = docId.split(":");
        if ((split.length >= 2) && (split[1] != null)) {
            return split[1];
        } else {
            return File.separator;
        }
    }

    /**
     * Returns the text before the first colon. The result is null only when the split yields no
     * pieces, as for an id made only of colons.
     */
    private String getVolumeIdFromTreeUri(final Uri treeUri) {
        final String docId = DocumentsContract.getTreeDocumentId(treeUri);
        final String[] split = docId.split(":");
        if (split.length > 0) {
            return split[0];
        } else {
            return null;
        }
    }

    /**
     * getVolumeList, getUuid, getPath and isPrimary are looked up by reflection on StorageVolume.
     * Any reflective or runtime failure lands in the catch and gives null.
     */
    private String getVolumePath(Context context, final String volumeId) {
        try {
            final StorageManager mStorageManager =
                    (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
            @SuppressLint("PrivateApi") final Class<?> storageVolumeClazz = Class.forName("android.os.storage.StorageVolume");
            final Method getVolumeList = mStorageManager.getClass().getMethod("getVolumeList");
            final Method getUuid = storageVolumeClazz.getMethod("getUuid");
            final Method getPath = storageVolumeClazz.getMethod("getPath");
            final Method isPrimary = storageVolumeClazz.getMethod("isPrimary");
            final Object result = getVolumeList.invoke(mStorageManager);

            final int length = Array.getLength(result);
            for (int i = 0; i < length; i++) {
                final Object storageVolumeElement = Array.get(result, i);
                final String uuid = (String) getUuid.invoke(storageVolumeElement);
                // A null from isPrimary would fail when unboxed in the if below; that exception is
                // caught and gives null.
                final Boolean primary = (Boolean) isPrimary.invoke(storageVolumeElement);

                if (primary) {
                    if (PRIMARY_VOLUME_NAME.equals(volumeId)) {
                        return (String) getPath.invoke(storageVolumeElement);
                    }
                }

                // Non-primary volumes are matched by their UUID, which tree URIs use as the volume
                // id.
                if (uuid != null) {
                    if (uuid.equals(volumeId)) {
                        return (String) getPath.invoke(storageVolumeElement);
                    }
                }
            }
        }
        // ignore
        catch (Exception ignore) {
        }
        return null;
    }

    /**
     * Returns the first external volume root that is a plain string prefix of the file's canonical
     * path, or null.
     */
    private String getExtSdCardFolder(Context context, @NonNull File file) {
        String[] extSdPaths = getExtSdCardPaths(context);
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
     * getExternalFilesDirs lists an app directory on each mounted volume, and null marks a volume
     * that is not available. The entry equal to getExternalFilesDir, the primary volume, is
     * skipped.
     */
    private String[] getExtSdCardPaths(Context context) {
        List<String> paths = new ArrayList<>();
        for (File file : context.getExternalFilesDirs("external")) {
            if (file != null && !file.equals(context.getExternalFilesDir("external"))) {
                // Cutting at "/Android/data" leaves the volume root. For example,
                // "/storage/X/Android/data/pkg/files/external" becomes "/storage/X".
                int index = file.getAbsolutePath().lastIndexOf("/Android/data");
                if (index >= 0) {
                    String path = file.getAbsolutePath().substring(0, index);
                    try {
                        path = new File(path).getCanonicalPath();
                    } catch (IOException e) {
                        // Keep non-canonical path.
                    }
                    paths.add(path);
                }
            }
        }
        return paths.toArray(new String[0]);
    }

}
