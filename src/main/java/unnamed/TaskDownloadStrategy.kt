package unnamed

import android.content.Context
import android.media.MediaScannerConnection
import androidx.documentfile.provider.DocumentFile
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity
import com.velveza.library.asustorfileaccess.utilities.AccessTool
import com.velveza.connection.kt.VelvezaConnectionException
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Downloads into the task's phone folder (targetPath): the bytes go to "<fileName>.tmp", written
 * from the stored downloadLength on, so a broken download resumes where it stopped (a missing
 * partial file is error 9004, which starts it over); the whole file is then renamed to its name,
 * or to "name(1).ext" and so on when that name is taken.
 */
class TaskDownloadStrategy : DownloadStrategy() {

    override fun createFile(context: Context?, entity: DownloadTaskEntity): DocumentFile? {
        if (context == null) return null
        val tempName = entity.fileName + ".tmp"
        val temp = File(entity.targetPath, tempName)
        // A partial file left from an earlier run is kept so the copy can go on from its length.
        if (temp.exists() && entity.downloadLength.toLong() > 0L && temp.length() >= entity.downloadLength.toLong()) {
            return DocumentFile.fromFile(temp)
        }
        // Without it (or shorter) the stored length is stale: 9004 zeroes it and the retry starts over.
        if (entity.downloadLength.toLong() > 0L) {
            throw VelvezaConnectionException(9004, "partial file missing")
        }
        File(entity.targetPath).mkdirs()
        temp.delete()
        return if (temp.createNewFile()) DocumentFile.fromFile(temp) else null
    }

    override suspend fun writeStream(
        context: Context?,
        stream: InputStream,
        entity: DownloadTaskEntity,
        file: DocumentFile
    ): Boolean {
        if (context == null) return false
        val descriptor = context.contentResolver.openFileDescriptor(file.uri, "rw") ?: return false
        descriptor.use {
            val fd = it.fileDescriptor
            FileOutputStream(fd).use { output ->
                // The response starts at downloadLength (the Range asked for), so the write does too.
                output.channel.position(entity.downloadLength.toLong())
                val fileSize = entity.fileSize.toLong()
                val buffer = ByteArray(
                    when {
                        fileSize < 1024L * 1024L -> MIN_BUFFER_SIZE
                        fileSize < Int.MAX_VALUE -> maxOf(MIN_BUFFER_SIZE, (fileSize / 100L).toInt())
                        else -> MAX_BUFFER_SIZE
                    }.coerceAtMost(MAX_BUFFER_SIZE)
                )
                while (true) {
                    if (cancelled) return false
                    val read = stream.read(buffer)
                    if (read == -1) break
                    output.write(buffer, 0, read)
                }
                output.flush()
            }
        }
        return !cancelled
    }

    override fun onComplete(context: Context?, file: DocumentFile, entity: DownloadTaskEntity): Boolean {
        val temp = File(entity.targetPath, file.name ?: (entity.fileName + ".tmp"))
        val finalName = AccessTool.getSaveFileName(entity.fileName, entity.targetPath)
        val target = File(entity.targetPath, finalName)
        if (!temp.renameTo(target) && !file.renameTo(finalName)) {
            return false
        }
        if (context != null) {
            MediaScannerConnection.scanFile(context.applicationContext, arrayOf(target.absolutePath), null, null)
        }
        return true
    }

    companion object {
        private const val MIN_BUFFER_SIZE = 1024 * 10
        private const val MAX_BUFFER_SIZE = 1024 * 1024 * 24
    }
}
