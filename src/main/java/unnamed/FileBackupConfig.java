package unnamed;

import java.util.HashMap;
import java.util.Set;

/**
 * The file backup settings screen's working selection while its path screens are open (callers
 * also name it BackupSelection): the phone folders chosen (paths), whether they all go into one
 * NAS folder (enabled, the path manager's merge switch) and each folder's NAS folder name. Null
 * paths means no selection was made on these screens.
 */
public final class FileBackupConfig {
    public static Set<String> paths;
    public static boolean enabled;
    public static HashMap<String, String> remoteFolderNameMap;

    private FileBackupConfig() {
    }
}
