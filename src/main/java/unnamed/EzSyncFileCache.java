package unnamed;

import java.util.ArrayList;

/**
 * What the EzSync list hands to the full screen viewer and gets back: the files shown (files; all
 * the folder's entries in allFiles), whether they are in the recycle bin (isBusy) and the folder
 * they are in (viewMode); the viewer fills removedFiles and changedFiles with what it moved or
 * deleted and what it renamed, which the list reads when the viewer closes.
 */
public final class EzSyncFileCache {
    public static ArrayList files;
    public static ArrayList allFiles;
    public static boolean isBusy;
    public static String viewMode;
    public static ArrayList removedFiles;
    public static ArrayList changedFiles;

    private EzSyncFileCache() {
    }
}
