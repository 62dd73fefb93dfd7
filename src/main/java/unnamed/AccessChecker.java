package unnamed;

import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;

import java.util.Collections;

/**
 * Whether a share folder can take new files (a move, copy or upload destination): its right 1 (write,
 * as the NAS gives it in access_permission), or the folder is the user's own home or lies in it.
 */
public final class AccessChecker {
    private AccessChecker() {
    }

    public static boolean hasWriteAccess(ShareFolderFile folder, String homePath) {
        String path = folder.getFilePath();
        if (homePath != null && (path.equals(homePath) || path.startsWith(homePath + "/"))) {
            return true;
        }
        return PermissionChecker.hasPermission(folder, Collections.singletonList(1));
    }
}
