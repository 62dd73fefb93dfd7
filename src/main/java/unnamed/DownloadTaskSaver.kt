/*
 * Runs a suspending download by passing the repository, the context and the shared reference's
 * current element to DownloadTaskManager.downloadTask.
 */
package unnamed

import android.content.Context

import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity

class DownloadTaskSaver(private val repository: DownloadTaskManager, private val context: Context, private val request: kotlin.jvm.internal.Ref.ObjectRef<*>) {

    suspend operator fun invoke() {
        // The element is read only when invoked and is cast to DownloadTaskEntity, so any other
        // type there throws ClassCastException.
        DownloadTaskManager.downloadTask(
            repository,
            context,
            request.element as DownloadTaskEntity
        )
    }
}
