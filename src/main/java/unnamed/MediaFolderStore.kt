package unnamed

import com.velveza.aidata.plus.backup.media.data.LocalPath

/**
 * The phone folders chosen for the photo backup, handed between the settings screen and
 * MediaFolderPickerActivity: the picker shows them checked and publishes its checked folders here
 * when it is left.
 */
object MediaFolderStore {
    @JvmField
    var folderList: List<LocalPath>? = null
}
