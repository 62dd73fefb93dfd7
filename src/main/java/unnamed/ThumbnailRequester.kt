/*
 * Fetches a share-folder file's thumbnail and hands the outcome to the view model, and cleans up
 * after a thumbnail failure. requestThumbnail polls the repository and retries every 200 ms while
 * the error code is 50083 and the scope is active. It delivers a success or any other error on the
 * main thread. recoverFromError deletes the local original copy if one exists, records build
 * failures in the unsupported-thumbnail cache, then reports the exception on the main thread.
 */
package unnamed

import android.app.Application

import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile
import com.velveza.aidata.plus.utilities.exception.BuildThumbnailException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

import java.io.File

class ThumbnailRequester(val viewModel: ShareFolderImageViewModel, val file: ShareFolderFile) {

    /**
     * As an extension on CoroutineScope, isActive here refers to the caller's scope, so an already
     * cancelled scope returns without fetching.
     */
    suspend fun CoroutineScope.requestThumbnail() {
        if (!isActive) {
            return
        }
        while (true) {
            val repository = ShareFolderRepository.getInstance(viewModel.application)
            val rs = repository.fetchFileThumbnail(file, "le1080", true)
            when (rs) {
                is ResultSuccess2 -> {
                    withContext(Dispatchers.Main) {
                        viewModel.setThumbnailPreview(rs)
                    }
                    return
                }
                is ErrorResult2 -> {
                    if (rs.code != 50083) {
                        withContext(Dispatchers.Main) {
                            viewModel.showThumbnailError(rs)
                        }
                        return
                    }
                    // retry after a short pause while the server answers 50083
                    delay(200)
                    if (!isActive) {
                        return
                    }
                }
            }
        }
    }

    suspend fun recoverFromError(t: Exception) {
        val context: Application = viewModel.application
        try {
            val filePath: String = RemoteFileApi.getOriginalDir(context)
            val fileName: String = RemoteFileApi.getOriginalFileName(file)
            var f: File? = File(filePath, fileName)
            // A missing file is turned into null so that delete is skipped.
            if (f != null && !f.exists()) {
                f = null
            }
            f?.delete()
        } catch (e: Exception) {
            // Cleanup errors are only printed, and the original exception is still reported below.
            e.printStackTrace()
        }
        when (t) {
            is BuildThumbnailException -> {
                // The session is loaded first because the cache entry is keyed by currentKey.
                NasSession.ensureLoaded()
                ShareFolderCache.addUnSupportThumbnailFile(NasSession.currentKey(), file)
            }
        }
        withContext(Dispatchers.Main) {
            viewModel.onThumbnailFailed(t)
        }
    }
}
