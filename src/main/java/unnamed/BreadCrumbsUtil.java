package unnamed;

import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;

import java.util.ArrayList;
import java.util.List;

/**
 * The share-folder picker's hand-over state (ShareFolderPickerActivity): the share-folder files a
 * move or copy takes, kept from being chosen as its destination, and on the way back the files the
 * picker's file mode chose (the EzSync import reads them). It goes through a static field, not the
 * intent.
 */
public final class BreadCrumbsUtil {
    public static ArrayList selectedFiles = new ArrayList();

    private BreadCrumbsUtil() {
    }

    /** Drops what an earlier pick left, so the next picker starts with nothing chosen. */
    public static void clear() {
        selectedFiles = new ArrayList();
    }

    /** Whether a folder is among the files taken (the picker then offers folders as well as files). */
    public static boolean hasFolders() {
        for (Object file : selectedFiles) {
            if (file instanceof ShareFolderFile && ((ShareFolderFile) file).isDirectory()) {
                return true;
            }
        }
        return false;
    }

    /** The paths of the files taken, which the picker does not offer as destinations. */
    public static List<String> getSourcePaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (Object file : selectedFiles) {
            if (file instanceof ShareFolderFile) {
                paths.add(((ShareFolderFile) file).getFilePath());
            }
        }
        return paths;
    }
}
