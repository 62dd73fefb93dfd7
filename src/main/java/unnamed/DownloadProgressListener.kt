package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.velveza.library.asustorfileaccess.cgi.ProgressResponseBodyDownload
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase

/**
 * Follows one task's download: the bytes on the phone are the range start plus the bytes read,
 * kept in the task's downloadLength and saved to table_download at most every second (and when
 * the body ends), so a broken download resumes from there; the state listeners hear each saved
 * change on the main thread.
 */
class DownloadProgressListener(
    private val manager: DownloadTaskManager,
    private val startRange: Long,
    private val context: Context,
    private val entity: DownloadTaskEntity
) : ProgressResponseBodyDownload.OnProgressListener {
    private var lastSaved = 0L

    override fun onProgress(progress: Long, total: Long, done: Boolean) {
        // A cancelled copy stops counting: the row keeps what was really written.
        if (DownloadTaskManager.strategy?.cancelled == true) return
        entity.downloadLength = (startRange + progress).toString()
        val now = System.currentTimeMillis()
        if (!done && now - lastSaved < 1000L) return
        lastSaved = now
        val dao = FileAccessDatabase.getInstance(context).downloadDao()
        SqliteConnection.performBlocking(dao.database, false, true,
            DatabaseOperation((startRange + progress).toString(), entity.uId.toString(), 0))
        Handler(Looper.getMainLooper()).post {
            manager.stateListeners?.toList()?.forEach { it.onTaskFinished(entity) }
        }
    }
}
