package unnamed

import android.app.Application
import com.velveza.aidata.plus.offline.data.LocalFile
import com.velveza.aidata.plus.utilities.exception.BuildThumbnailException
import java.io.File

/**
 * The local files' image previews (moved from the merged class AppHelper2, which stays out): an
 * image the viewer cannot show as it is (bmp, webp, heic, ...) is compressed into a JPEG under
 * cache/Offline/Thumbnail, named by the file's path, time and size; FetchTask kind 16 (the local
 * image page) looks the copy up and makes it when missing.
 */
object OfflineFileStore {
    /**
     * Nothing is created here. The method returns null when the thumbnail is absent or when
     * building the path throws.
     */
    fun getCachedThumbnail(application: Application, file: LocalFile): File? {
        val thumbnailFile: File?
        var fileExisted = false
        try {
            val thumbnailDir = File(application.applicationContext.cacheDir.path + "/Offline/Thumbnail")
            // The directory and file name must match the ones generateThumbnail writes to, or
            // cached thumbnails are never found.
            thumbnailFile = File(thumbnailDir, "${thumbnailKey(file)}.jpg")
            fileExisted = thumbnailFile.exists()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return if (fileExisted) thumbnailFile else null
    }

    fun thumbnailKey(file: LocalFile): String {
        // Path, modifyTime and size are concatenated with no separator. A change in any of
        // them produces a new cache file name.
        return FileUtils.md5Hash("${file.path}${file.modifyTime}${file.size}")
    }

    /**
     * Success goes to iy and every failure goes to iy1. A missing source file surfaces as
     * NullPointerException, and a null compression result surfaces as BuildThumbnailException.
     */
    suspend fun generateThumbnail(application: Application, file: LocalFile, iy: FileErrorCoroutine, iy1: FileErrorCoroutine) {
        try {
            val imageFile = try {
                File(file.path).let {
                    if (it.exists()) it else null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            if (imageFile == null) throw NullPointerException()

            val thumbnailDir = File(application.applicationContext.cacheDir.path + "/Offline/Thumbnail").also {
                if (!it.exists()) {
                    it.mkdirs()
                }
            }

            // The name comes from the same thumbnailKey as getCachedThumbnail, so later lookups
            // hit this file.
            val thumbnail = ImageFileCompressor.saveCompressedImage(application, imageFile, thumbnailDir.absolutePath, "${thumbnailKey(file)}.jpg") ?: throw BuildThumbnailException()

            iy(thumbnail)
        } catch (e: Exception) {
            iy1(e)
        }
    }
}
