package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * The file backup path manager's model (FilePathManagerActivity) over the settings screen's
 * working selection (FileBackupConfig): each chosen phone folder's NAS folder name (remoteNameMap:
 * the one FileBackupConfig.remoteFolderNameMap holds, else the phone folder's own name; the screen
 * publishes it back there) and the chosen folders that no longer exist on the phone
 * (missingFolderList). [paths] tells the screen when both are new.
 */
class FilePathViewModel : ViewModel() {
    @JvmField
    val paths = MutableLiveData<Unit>()

    @JvmField
    var remoteNameMap = HashMap<String, String>()

    @JvmField
    var missingFolderList = ArrayList<String>()

    fun loadPaths() {
        viewModelScope.launch(Dispatchers.IO) { update() }
    }

    /** After the one-folder switch changed: the list anew (which ends the screen's loading notice). */
    fun refresh() = loadPaths()

    /** Drops the phone folders from the selection (BackupUpdateTask 1). */
    fun removePaths(pathList: List<String>) {
        FileBackupConfig.paths = (FileBackupConfig.paths ?: emptySet()) - pathList.toSet()
        update()
    }

    private fun update() {
        val names = FileBackupConfig.remoteFolderNameMap ?: emptyMap<String, String>()
        val remote = HashMap<String, String>()
        val missing = ArrayList<String>()
        for (path in FileBackupConfig.paths ?: emptySet()) {
            remote[path] = names[path] ?: File(path).name
            if (!File(path).isDirectory) missing.add(path)
        }
        remoteNameMap = remote
        missingFolderList = missing
        paths.postValue(Unit)
    }
}
