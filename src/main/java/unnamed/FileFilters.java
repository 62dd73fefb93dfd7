package unnamed;

import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;

import java.util.List;

/**
 * Which entries a picker's action lets be chosen (ShareFolderPickerFolderFragment sets the kinds from what is
 * being moved, copied or imported): 1 files, 2 folders, 0 files and folders.
 */
public final class FileFilters {
    private FileFilters() {
    }

    public static boolean matches(ShareFolderFile file, List kinds) {
        return kinds.contains(0)
                || (kinds.contains(1) && file.isFile())
                || (kinds.contains(2) && file.isDirectory());
    }
}
