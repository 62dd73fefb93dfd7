package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velveza.aidata.plus.backup.media.data.LocalPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * The photo backup folder manager's model (MediaFolderManagerActivity) over the settings screen's
 * working selection (MediaFolderStore): each chosen phone folder's NAS folder name by its identify
 * key (remoteNameMap: the one MediaFolderStore.remoteNameMap holds, else the folder's own name; the
 * screen publishes it back there) and the chosen folders that no longer exist on the phone
 * (missingFolderList). [paths] tells the screen when both are new.
 */
class MediaFolderViewModel(private val app: Application) : AndroidViewModel(app) {
    @JvmField
    val paths = MutableLiveData<Unit>()

    @JvmField
    var remoteNameMap = HashMap<String, String>()

    @JvmField
    var missingFolderList = ArrayList<LocalPath>()

    fun loadPaths() {
        viewModelScope.launch(Dispatchers.IO) { update() }
    }

    /** After the one-folder switch changed: the list anew (which ends the screen's loading notice). */
    fun refresh() = loadPaths()

    /** Drops the phone folders from the selection (BackupUpdateTask 19). */
    fun removePaths(pathList: List<LocalPath>) {
        MediaFolderStore.folderList = (MediaFolderStore.folderList ?: emptyList()) - pathList.toSet()
        update()
    }

    private fun update() {
        val names = MediaFolderStore.remoteNameMap ?: emptyMap<String, String>()
        val remote = HashMap<String, String>()
        val missing = ArrayList<LocalPath>()
        for (folder in MediaFolderStore.folderList ?: emptyList()) {
            val path = StoragePaths.resolvePath(app, folder)
            remote[folder.identify] = names[folder.identify] ?: File(path).name
            if (!File(path).isDirectory) missing.add(folder)
        }
        remoteNameMap = remote
        missingFolderList = missing
        paths.postValue(Unit)
    }
}
