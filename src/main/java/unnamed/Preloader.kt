package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile
import com.velveza.aidata.plus.utilities.exception.BuildThumbnailException
import com.velveza.aidata.plus.utilities.exception.CreateCacheException
import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.exception.StorageNotEnoughException
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The share-folder still-image page's load (ShareFolderImageViewModel.startPreloading): with "load
 * original images" on (the viewer's menu), or when the NAS makes no thumbnail of the file, the
 * original comes through download.cgi into the session's preview cache, its progress posted as
 * LoadProgress; otherwise the NAS's le1080 image (download.cgi's thumbnail). A copy already
 * cached is used as it is. The file to show ends in hiddenState as LoadSuccess, a failure as
 * LoadFailure; a file the NAS can make no image of is remembered (unsupportedFiles).
 */
object Preloader {
    @JvmStatic
    fun launch(viewModel: ShareFolderImageViewModel, file: ShareFolderFile): Job =
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            try {
                val local = withContext(Dispatchers.IO) { fetch(viewModel, file) }
                viewModel.hiddenState.value = LoadSuccess(local)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                viewModel.hiddenState.value = LoadFailure(e)
            }
        }

    private fun fetch(viewModel: ShareFolderImageViewModel, file: ShareFolderFile): File {
        val context = (viewModel as AndroidViewModel).getApplication<Application>()
        val session = AppConfig.sessionId().replace("-", "")
        val key = ShareFolderImageViewModel.computeFileKey(file)
        val thumbnailUrl = ShareFolderRepository.buildThumbnailUrl(file, "le1080")
        val original = SettingsHolder.getInstance(context).isLoadOriginalImages() || thumbnailUrl.isEmpty()
        val dir = File(context.cacheDir, if (original) "$session/Share Folder/Original" else "$session/Share Folder/Thumbnail/1080")
        val target = File(dir, if (original) "$key.${file.extensionType}" else "$key.jpg")
        if (target.isFile && (!original || target.length() == file.fileSize)) {
            return target
        }
        if (!dir.isDirectory && !dir.mkdirs()) {
            throw CreateCacheException()
        }
        if (original && !DiskCacheUtils.hasFreeSpace(context, file.fileSize, context.cacheDir.path)) {
            throw StorageNotEnoughException(0)
        }
        val url = if (original) ShareFolderRepository.buildDownloadUrl(file) else thumbnailUrl
        val request = okhttp3.Request.Builder().url(url).build()
        ApiFactory.baseClient.newCall(request).execute().use { response ->
            val body = response.body
            if (!response.isSuccessful || body == null) {
                throw VelvezaConnectionException(9000, "load failed!")
            }
            // The NAS answers a file it can make no thumbnail of with a JSON error.
            if (!original && body.contentType()?.type != "image") {
                ShareFolderImageViewModel.unsupportedFiles.add(key)
                throw BuildThumbnailException()
            }
            val total = if (original) file.fileSize else body.contentLength()
            val part = File(dir, target.name + ".part")
            part.outputStream().use { output ->
                val input = body.byteStream()
                val buffer = ByteArray(64 * 1024)
                var done = 0L
                var shown = -1
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    output.write(buffer, 0, n)
                    done += n
                    val percent = if (total > 0) (done * 100 / total).toInt() else 0
                    if (original && percent != shown) {
                        shown = percent
                        viewModel.hiddenState.postValue(LoadProgress(percent))
                    }
                }
            }
            if (!part.renameTo(target)) {
                throw CreateCacheException()
            }
        }
        return target
    }
}
