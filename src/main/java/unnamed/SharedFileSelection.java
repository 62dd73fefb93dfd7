/*
 * Process-wide selection of shared-folder files, held in static fields and queried without any
 * instance.
 */
package unnamed;

import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public abstract class SharedFileSelection {

    public static List selectedFiles;
    /**
     * Only ever reset to null in the code shown here.
     */
    public static ArrayList selectedDirectoryParents;

    /**
     * Each file adds its parent path, and a directory also adds its own path. The set drops
     * duplicates, so two files in one folder yield that folder once.
     */
    public static HashSet collectParentPaths() {
        HashSet paths = new HashSet<>();
        Iterator iterator = selectedFiles.iterator();
        while (iterator.hasNext()) {
            ShareFolderFile file = (ShareFolderFile) iterator.next();
            paths.add(file.getParentPath());
            if (file.isDirectory()) {
                paths.add(file.getFilePath());
            }
        }
        return paths;
    }

    public static boolean hasDirectory() {
        Iterator iterator = selectedFiles.iterator();
        boolean hasDirectory = false;
        // The loop stops at the first directory, and an empty selection returns false.
        while (iterator.hasNext() && !hasDirectory) {
            if (((ShareFolderFile) iterator.next()).isDirectory()) {
                hasDirectory = true;
            }
        }
        return hasDirectory;
    }

    public static void clearSelection() {
        // A fresh list replaces the old one, so any reference to the previous list is left
        // unchanged.
        selectedFiles = new ArrayList();
        selectedDirectoryParents = null;
    }

    static {
        selectedFiles = new ArrayList();
    }
}
