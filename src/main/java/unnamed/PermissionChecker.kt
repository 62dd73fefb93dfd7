package unnamed

import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile

/**
 * Rights on share-folder items: the NAS gives each item an access_permission bit mask, where right
 * n is bit n (8191 = every right, 1 = read only).
 */
object PermissionChecker {
    /** True when the file holds every right in rights. */
    @JvmStatic
    fun hasPermission(file: ShareFolderFile, rights: List<Int>): Boolean =
        rights.all { file.accessPermission and (1 shl it) != 0 }

    /** True when every file in files holds every right in rights. */
    @JvmStatic
    fun hasPermissionAll(files: List<*>, rights: List<Int>): Boolean =
        files.all { hasPermission(it as ShareFolderFile, rights) }
}
