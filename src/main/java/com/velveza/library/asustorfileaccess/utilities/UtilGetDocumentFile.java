package com.velveza.library.asustorfileaccess.utilities;

import android.content.Context;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Resolves java.io.File paths to DocumentFile objects through storage-access-framework tree
 * grants, building the grant's filesystem path from the volume id and document path of its tree
 * URI.
 */
public class UtilGetDocumentFile {

    private static volatile UtilGetDocumentFile instance;
    private Context context;
    private static final String PRIMARY_VOLUME_NAME = "primary";

    /**
     * Double-checked locking on a volatile field; the first caller's context wins and later
     * context arguments are ignored.
     */
    public static UtilGetDocumentFile getInstance(Context context) {
        if (instance == null) {
            synchronized (UtilGetDocumentFile.class) {
                if (instance == null)
                    instance = new UtilGetDocumentFile(context);
            }
        }
        return instance;
    }

    public UtilGetDocumentFile(Context context) {
        // The application context is kept so that the singleton does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Get the DocumentFile for the given file. With all-files access the file is
     * wrapped directly, otherwise the persisted URI permissions are searched for
     * a tree that contains the file.
     *
     * @param file                  The file to be accessed
     * @param isDirectory           flag indicating if the file should be a directory
     * @param createDirectories Also, if the file or structure of directories do not exist,
     *                              specify if you need to create the directories or structure
     *                              of directories
     * @return DocumentFile            The document file or null if no persisted permission
     * covers the path
     */
    public DocumentFile getDocumentFile(final File file, final boolean isDirectory, final boolean createDirectories) {

        // All-files access exists only from API 30, and when granted, plain file wrapping is
        // enough and no tree grant is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                return DocumentFile.fromFile(file);
            }
        }

        List<UriPermission> uriPermissionList = context.getContentResolver().getPersistedUriPermissions();

        String fullPath;
        for (UriPermission permission : uriPermissionList) {
            // Prefix match on a folder boundary, so a grant for "/storage/X/Music" does not match
            // "/storage/X/Music2/a"; grants on an unknown volume are skipped.
            fullPath = UtilGetDocumentFile.getInstance(context).getFullPathFromTreeUri(permission.getUri());
            if (fullPath != null && (file.getAbsolutePath().equals(fullPath)
                    || file.getAbsolutePath().startsWith(fullPath + File.separator))) {
                Uri documentUri = null;
                String canonicalFilePath;
                try {
                    canonicalFilePath = file.getCanonicalPath();
                } catch (IOException e) {
                    // A file whose canonical path cannot be resolved is skipped for this grant,
                    // not reported as an error.
                    continue;
                }

                String baseFolder = null;
                // Single-element array, so the loop below runs at most once against this grant's
                // own tree.
                Uri[] treeUris = {permission.getUri()};
                for (int i = 0; baseFolder == null && i < treeUris.length; i++) {
                    String fullTreeUriPath = getFullPathFromTreeUri(treeUris[i]);
                    if (canonicalFilePath.equals(fullTreeUriPath)
                            || canonicalFilePath.startsWith(fullTreeUriPath + File.separator)) {
                        baseFolder = fullTreeUriPath;
                        documentUri = treeUris[i];
                    }
                }

                // When the canonical path (for example through a symlink) leaves the tree and the
                // grant covers a whole volume, the SD card mount point is used as base, still under
                // this grant's URI.
                if (baseFolder == null && File.separator.equals(getDocumentPathFromTreeUri(treeUris[0]))) {
                    documentUri = treeUris[0];
                    baseFolder = getExtSdCardFolder(file);
                }

                if (baseFolder == null) {
                    continue;
                }

                DocumentFile documentFile = DocumentFile.fromTreeUri(context, documentUri);
                // The file is the tree root itself, so no walk is needed.
                if(canonicalFilePath.equals(baseFolder)){
                    return documentFile;
                }

                // The +1 drops the separator after the base, e.g. base "/storage/ABCD" and path
                // "/storage/ABCD/a/b" give parts ["a","b"].
                String[] parts = canonicalFilePath.substring(baseFolder.length() + 1).split("/");

                for (int i = 0; i < parts.length; i++) {
                    if (documentFile != null) {
                        DocumentFile nextDocFile = documentFile.findFile(parts[i]);
                        // A missing intermediate folder without createDirectories means the file
                        // cannot be reached, so null is returned.
                        if (nextDocFile == null) {
                            if (i < parts.length - 1) {
                                if (createDirectories) {
                                    nextDocFile = documentFile.createDirectory(parts[i]);
                                } else {
                                    return null;
                                }
                                // new file
                            } else if (isDirectory) {
                                nextDocFile = documentFile.createDirectory(parts[i]);
                            } else {
                                // The last part is created as a file with a wildcard MIME type
                                // when not asked for as a directory.
                                nextDocFile = documentFile.createFile("*/*", parts[i]);
                            }
                        }
                        // A failed create yields null, and every later step is then skipped, so
                        // null is returned.
                        documentFile = nextDocFile;
                    }
                }
                return documentFile;
            }
        }
        return null;
    }

    /**
     * Get a full path from a tree Uri.
     *
     * @param treeUri The tree Uri.
     * @return the full path, or null if the Uri is null or its volume is unknown.
     */
    public String getFullPathFromTreeUri(final Uri treeUri) {
        if (null == treeUri)
            return null;
        // An unknown volume yields null, so no path is derived for it.
        String volumePath = getVolumePath(getVolumeIdFromTreeUri(treeUri));
        if (null == volumePath)
            return null;
        if (volumePath.endsWith(File.separator))
            volumePath = volumePath.substring(0, volumePath.length() - 1);

        String documentPath = getDocumentPathFromTreeUri(treeUri);
        if (documentPath.endsWith(File.separator))
            documentPath = documentPath.substring(0, documentPath.length() - 1);

        // For example volume "/storage/emulated/0" and document "Download" give
        // "/storage/emulated/0/Download"; an empty document path gives the volume path alone.
        if (documentPath != null && documentPath.length() > 0) {
            if (documentPath.startsWith(File.separator))
                return volumePath + documentPath;
            else
                return volumePath + File.separator + documentPath;
        } else
            return volumePath;
    }

    /**
     * @return The path of the tree uri.
     */
    private static String getDocumentPathFromTreeUri(final Uri treeUri) {
        final String docId = DocumentsContract.getTreeDocumentId(treeUri);
        // Tree document ids look like "volume:relative/path"; with no part after the colon the
        // root "/" is returned, which the caller trims to empty.
        final String[] split = docId.split(":");
        if ((split.length >= 2) && (split[1] != null))
            return split[1];
        else
            return File.separator;
    }

    /**
     * @return The volume id of the tree uri.
     */
    private static String getVolumeIdFromTreeUri(final Uri treeUri) {
        final String docId = DocumentsContract.getTreeDocumentId(treeUri);
        final String[] split = docId.split(":");
        if (split.length > 0)
            return split[0];
        else
            return null;
    }

    /**
     * reflect method for get volume path
     *
     * @param volumeId The volume id of the tree uri.
     * @return volume path
     */
    private String getVolumePath(final String volumeId) {
        // Before API 21 there are no tree URIs, so no volume can be matched.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return null;
        }
        try {
            StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
            // StorageVolume, getUuid and getPath are reached by reflection; any failure here makes
            // the volume unknown (null).
            Class<?> storageVolumeClazz = Class.forName("android.os.storage.StorageVolume");
            Method getVolumeList = storageManager.getClass().getMethod("getVolumeList");
            Method getUuid = storageVolumeClazz.getMethod("getUuid");
            Method getPath = storageVolumeClazz.getMethod("getPath");
            Method isPrimary = storageVolumeClazz.getMethod("isPrimary");
            Object result = getVolumeList.invoke(storageManager);
            final int length = Array.getLength(result);
            for (int i = 0; i < length; i++) {
                Object storageVolumeElement = Array.get(result, i);
                String uuid = (String) getUuid.invoke(storageVolumeElement);
                Boolean primary = (Boolean) isPrimary.invoke(storageVolumeElement);

                // primary storage
                if (primary && PRIMARY_VOLUME_NAME.equals(volumeId)) {
                    return (String) getPath.invoke(storageVolumeElement);
                }
                // other volumes
                if (uuid != null) {
                    if (uuid.equals(volumeId)) {
                        return (String) getPath.invoke(storageVolumeElement);
                    }
                }
            }
            return null;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Take the given file as parameter and find the mount point
     * of the SD card. I.e. if the file is on the second SD card, the
     * mount point of the second SD card is returned. This could be /storage/sdcard1
     *
     * @param file The file destined to be on eSD card
     * @return String The absolute path to the mount point
     */
    public String getExtSdCardFolder(final File file) {
        String[] extSdPaths = getExtSdCardPaths();
        try {
            for (int i = 0; i < extSdPaths.length; i++) {
                // Paths are compared by prefix against the canonical form of the file.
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
     * @return A string array with all the paths to external storage.
     */
    private String[] getExtSdCardPaths() {
        List<String> paths = new ArrayList<>();
        // Each external files dir sits under "<mount>/Android/data/..."; stripping that suffix
        // gives the mount point.
        File[] externalFilesDirs = context.getExternalFilesDirs("external");
        for (File file : externalFilesDirs) {
            if (file == null) {
                continue;
            }
            // The primary external dir is skipped, so only secondary volumes remain.
            if (file.equals(context.getExternalFilesDir("external"))) {
                continue;
            }

            int index = file.getAbsolutePath().lastIndexOf("/Android/data");
            if (index < 0) {
                continue;
            }
            String path = file.getAbsolutePath().substring(0, index);
            try {
                // Canonicalised so prefix checks against canonical file paths line up.
                path = new File(path).getCanonicalPath();
            } catch (IOException e) {
                // Keep non-canonical path.
            }
            paths.add(path);
        }
        return paths.toArray(new String[0]);
    }
}
