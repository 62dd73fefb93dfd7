package unnamed

import android.content.Context
import androidx.documentfile.provider.DocumentFile
import com.velveza.library.asustorfileaccess.cgi.ProgressResponseBodyDownload
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity
import java.io.InputStream

/**
 * How the download queue (DownloadTaskManager) stores one task's bytes on the phone: the file it
 * writes into, the copy of the response stream from the task's downloadLength on, and what
 * happens once the file is whole. cancelled is set when the queue cancels the running download,
 * so a running copy stops; progressCallback hears the bytes read from the response.
 */
abstract class DownloadStrategy {
    @Volatile
    var cancelled = false

    var progressCallback: ProgressResponseBodyDownload.OnProgressListener? = null

    abstract fun createFile(context: Context?, entity: DownloadTaskEntity): DocumentFile?

    abstract suspend fun writeStream(
        context: Context?,
        stream: InputStream,
        entity: DownloadTaskEntity,
        file: DocumentFile
    ): Boolean

    /** False when the whole file could not be given its name. */
    abstract fun onComplete(context: Context?, file: DocumentFile, entity: DownloadTaskEntity): Boolean
}
