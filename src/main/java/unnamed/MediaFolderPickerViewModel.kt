package unnamed

import android.app.Application
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velveza.aidata.plus.backup.media.data.MediaFolder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The phone's media folders for MediaFolderPickerActivity: the folders (media store buckets) that
 * hold photos or videos, each with its photo/video count and its first entry as the cover.
 */
class MediaFolderPickerViewModel(application: Application) : AndroidViewModel(application) {
    val folders = MutableLiveData<List<MediaFolder>>()

    fun load() {
        viewModelScope.launch {
            folders.value = withContext(Dispatchers.IO) { queryFolders() }
        }
    }

    private fun queryFolders(): List<MediaFolder> {
        val byPath = LinkedHashMap<String, MediaFolder>()
        val projection = arrayOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.VOLUME_NAME)
        for (uri in listOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
            getApplication<Application>().contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
                while (cursor.moveToNext()) {
                    val data = cursor.getString(0) ?: continue
                    val parent = File(data).parentFile ?: continue
                    val (path, volume) = pathOnVolume(parent.path, cursor.getString(2) ?: MediaStore.VOLUME_EXTERNAL_PRIMARY)
                    val folder = byPath.getOrPut(parent.path) {
                        MediaFolder(
                            name = cursor.getString(1) ?: parent.name,
                            path = path,
                            type = "BUCKET",
                            cover = data,
                            volume = volume,
                        )
                    }
                    folder.sum++
                }
            }
        }
        return byPath.values.sortedBy { it.name.lowercase() }
    }

    /**
     * A folder as StoragePaths.resolvePath reads it back: its path under its volume's root ("/" for
     * the root itself), or the plain path with no volume when it lies under neither root.
     */
    private fun pathOnVolume(folder: String, volume: String): Pair<String, String> {
        val root = if (volume == MediaStore.VOLUME_EXTERNAL_PRIMARY) Environment.getExternalStorageDirectory().path
        else StorageHelper.getSdCardPath(getApplication())
        return when {
            root == null -> folder to ""
            folder == root -> File.separator to volume
            folder.startsWith(root + File.separator) -> folder.substring(root.length + 1) to volume
            else -> folder to ""
        }
    }
}
