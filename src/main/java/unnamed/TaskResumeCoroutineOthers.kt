package unnamed

// The extract loop that was merged into TaskResumeCoroutine.kt (moved here verbatim, not built
// yet): it waits on ShareFolderConfigs. (The backup and share loops are back in
// TaskResumeCoroutine.kt.)

import android.content.Context
import android.net.ConnectivityManager
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Extracts the configured archive into a folder named after the archive without its extension,
 * beside the archive.
 */
private suspend fun ShareFolderViewModel.extractSharedArchive() {
    val config = ShareFolderConfigs.extractConfig
    if (config == null) {
        withContext(Dispatchers.Main) { onExtractConfigMissing() }
        return
    }
    val parentPath = config.file.parentPath
    val folderName = config.file.fileNameExcludingExtension
    when (val created = ShareFolderRepository.getInstance(sharedFolder()).createFolder(parentPath, folderName)) {
        is ApiSuccess -> withContext(Dispatchers.Main) { onFolderCreated(created) }
        is ErrorResult -> if (created.error != 50082) {
            // any other error code stops the extraction
            withContext(Dispatchers.Main) { onFolderCreateFailed(created) }
            return
        }
    }
    // Destination is set only after folder creation succeeds or returns 50082; for example, parent
    // "/a" and file "b.zip" give "/a/b".
    config.destination = "$parentPath/$folderName"
    val repository = ShareFolderRepository.getInstance(sharedFolder())
    val result = repository.extractFile(
        config.file, config.destination, config.overwrite, config.password
    )
    withContext(Dispatchers.Main) { onExtractFinished(result) }
}
