package unnamed;

import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;

import java.util.ArrayList;

/**
 * The share-folder files handed from a list to the full-screen viewer: the files it pages through,
 * the folder they are in (currentFile), and those removed or changed there (the list refreshes
 * them on return).
 */
public abstract class ShareFolderStore {
    public static ArrayList<ShareFolderFile> files;
    public static ShareFolderFile currentFile;
    public static ArrayList dismissedFiles;
    public static ArrayList changedFiles;
}
