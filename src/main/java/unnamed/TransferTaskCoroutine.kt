/*
 * Runs one transfer job chosen by a kind code. Kinds 0 and 1 move one or many EzSyncFile items
 * through EzSyncFileRepository and hand the ActionResult to a SettingsCollector on the main
 * dispatcher. Kinds 3 and 4 update an upload or download task entity in a FileAccessDatabase
 * transaction, and may also restart its manager and foreground service. The two public
 * constructors fill the same three untyped slots, owner, payload and extra, and the casts in
 * invoke must match the kind. Kinds 3 and 4 finish by running the caller's callback through
 * SuspendedTask on the main dispatcher.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import com.velveza.aidata.plus.ezsync.data.EzSyncFile
import com.velveza.aidata.plus.transfer.download.service.DownloadService
import com.velveza.aidata.plus.transfer.upload.service.UploadService
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase
import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Per kind, owner, payload and extra hold the view model, the EzSyncFile or list, and the
 * destination for kinds 0 and 1, and the task entity, TransferTaskViewModel and callback for kinds
 * 3 and 4.
 */
class TransferTaskCoroutine private constructor(
    private val kind: Int,
    private val mode: Int,
    private val owner: Any?,
    private val payload: Any?,
    private val extra: Any?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Kind 0 moves one EzSyncFile and kind 1 moves a list; mode 1 is the "replace" choice, any
     * other mode "none" (not sent: see invoke).
     */
    constructor(
        mode: Int,
        viewModel: EzSyncViewModel,
        task: Any?,
        dest: String,
        continuation: Continuation<*>?,
        kind: Int,
    ) : this(kind, mode, viewModel, task, dest)

    /**
     * Builds kinds 3 and 4; mode 0 is the only mode that can take the restart path in invoke.
     */
    constructor(
        entity: Any?,
        context: TransferTaskViewModel,
        mode: Int,
        callback: () -> Any?,
        continuation: Continuation<*>?,
        kind: Int,
    ) : this(kind, mode, entity, context, callback)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val viewModel = owner as EzSyncViewModel
                val file = payload as EzSyncFile
                val dest = extra as String
                // The move (move_and_merge) takes the folder moved from and carries no same-name
                // choice (mode 1 "replace", else "none"): the NAS merges same-named folders.
                val repository = EzSyncFileRepository.getInstance(viewModel.getAppContext())
                // The cast throws ClassCastException if moveFile returns anything other than an
                // ActionResult.
                val response = repository.moveFile(file, dest, file.parentId) as ActionResult<*>
                // SettingsCollector gets kind 8 for a single move and kind 9 for a list move, and
                // runs on the main thread.
                withContext(Dispatchers.Main, SettingsCollector(viewModel, response, null, 8) as suspend CoroutineScope.() -> Any?)
            }

            1 -> {
                val viewModel = owner as EzSyncViewModel
                val files = payload as List<*>
                val dest = extra as String
                // Moved from the folder shown (viewMode: its uid, "1" the top).
                val repository = EzSyncFileRepository.getInstance(viewModel.getAppContext())
                val response = repository.moveFiles(files as List<EzSyncFile>, dest, viewModel.viewMode ?: "1") as ActionResult<*>
                withContext(Dispatchers.Main, SettingsCollector(viewModel, response, null, 9) as suspend CoroutineScope.() -> Any?)
            }

            3 -> {
                val entity = owner as UploadTaskEntity
                val ctx = payload as TransferTaskViewModel
                val callback = extra as Function0<*>
                // The restart runs only when the status is "wait" and mode is 0, and
                // isNetworkAvailable is checked last and only then. Example: "wait", mode 0 and no
                // network take the else branch, which runs just the database transaction.
                if (ctx.getTaskStatus() == "wait" && mode == 0 && UploadManager.isNetworkAvailable()) {
                    // The upload manager restarts with a fresh QueuedUploadTask before the
                    // entity's transaction runs.
                    UploadManager.restartUpload((ctx as AndroidViewModel).getApplication<Application>(), QueuedUploadTask())

                    val application: Application = (ctx as AndroidViewModel).getApplication<Application>()
                    val db = FileAccessDatabase.getDatabase(application)
                    // Both branches run this same transaction on the entity; only the manager
                    // restart and the service start differ.
                    db.runInTransaction(
                        SwitchedTask(
                            1,
                            DispatchRunnable(22, application, entity)
                        )
                    )

                    val context: Context = (ctx as AndroidViewModel).getApplication<Application>()
                    try {
                        val intent = Intent(
                            context.applicationContext,
                            UploadService::class.java
                        )
                        // startForegroundService needs API 26 or later; any exception is printed
                        // and dropped, so the callback below still runs.
                        context.applicationContext.startForegroundService(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    val application: Application = (ctx as AndroidViewModel).getApplication<Application>()
                    val db = FileAccessDatabase.getDatabase(application)
                    db.runInTransaction(
                        SwitchedTask(
                            1,
                            DispatchRunnable(22, application, entity)
                        )
                    )
                }
                // Both branches reach this line, so the callback runs on the main thread after the
                // transaction whichever way the restart check went.
                withContext(Dispatchers.Main, SuspendedTask(9, callback, null) as suspend CoroutineScope.() -> Any?)
            }

            4 -> {
                val entity = owner as DownloadTaskEntity
                val ctx = payload as TransferTaskViewModel
                val callback = extra as Function0<*>
                // For downloads, the third condition is that the shared manager is running, not
                // the network state.
                if (ctx.getTaskStatus() == "wait" && mode == 0 &&
                    DownloadTaskManager.instance.running
                ) {
                    // reset is called only on the restart path, before the temp file is removed.
                    DownloadTaskManager.instance.reset()
                    val manager = DownloadTaskManager.instance
                    val application: Application = (ctx as AndroidViewModel).getApplication<Application>()
                    // removeTempFile runs in both branches, ahead of the database transaction on
                    // the entity.
                    manager.removeTempFile(application, entity)

                    val db = FileAccessDatabase.getDatabase(application)
                    db.runInTransaction(
                        SwitchedTask(
                            1,
                            RetryTask(21, application, entity)
                        )
                    )

                    val context: Context = (ctx as AndroidViewModel).getApplication<Application>()
                    try {
                        val intent = Intent(
                            context.applicationContext,
                            DownloadService::class.java
                        )
                        context.applicationContext.startForegroundService(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    val manager = DownloadTaskManager.instance
                    val application: Application = (ctx as AndroidViewModel).getApplication<Application>()
                    manager.removeTempFile(application, entity)

                    val db = FileAccessDatabase.getDatabase(application)
                    db.runInTransaction(
                        SwitchedTask(
                            1,
                            RetryTask(21, application, entity)
                        )
                    )
                }
                // SuspendedTask gets 10 here, against 9 for uploads.
                withContext(Dispatchers.Main, SuspendedTask(10, callback, null) as suspend CoroutineScope.() -> Any?)
            }

            else -> throw IllegalArgumentException("TransferTaskCoroutine kind $kind")
        }
    }
}
