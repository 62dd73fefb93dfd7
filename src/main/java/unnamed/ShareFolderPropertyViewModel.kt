package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velveza.aidata.plus.sharefolder.data.ShareFolderPropertyContentData
import com.velveza.aidata.plus.sharefolder.data.ShareFolderPropertyFile
import com.velveza.connection.kt.VelvezaConnectionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * The share-folder properties screen's view model (ShareFolderPropertyActivity): the folder the
 * list handed on (ShareFolderStore.currentFile), its path, and its properties from the NAS
 * (get_properties, then its progress until the box is done counting), which the screen reads
 * while it builds its rows; a failure comes back as the NAS's error code and message.
 */
class ShareFolderPropertyViewModel(application: Application) : AndroidViewModel(application) {
    private val folder = ShareFolderStore.currentFile

    fun getPath(): String? = folder?.filePath

    @Throws(VelvezaConnectionException::class)
    fun getProperty(): ShareFolderPropertyFile {
        val folder = folder ?: throw VelvezaConnectionException(9337, "unable to get property!")
        val result = runBlocking(Dispatchers.IO) {
            ShareFolderRepository.getInstance(getApplication()).getFileProperty(folder)
        }
        if (result is ErrorResult2) {
            throw VelvezaConnectionException(result.code, result.message)
        }
        val content = (result as ActionSuccess<*>).data as ShareFolderPropertyContentData
        return content.files.firstOrNull() ?: throw VelvezaConnectionException(9337, "unable to get property!")
    }
}
