package unnamed

import com.velveza.aidata.plus.backup.media.data.LocalPath

/**
 * The phone folders chosen for the photo backup, handed between the settings screen,
 * MediaFolderManagerActivity and MediaFolderPickerActivity: the picker shows them checked and
 * publishes its checked folders here when it is left (the first commit also names the manager's
 * part StaticRegistryHolder).
 */
object MediaFolderStore {
    @JvmField
    var folderList: List<LocalPath>? = null

    /** The folder manager's switch: every folder's photos go into the NAS folder itself. */
    @JvmField
    var enabled: Boolean = false

    /** Each chosen folder's NAS folder name by its identify key, as the folder manager shows it. */
    @JvmField
    var remoteNameMap: HashMap<String, String>? = null
}
