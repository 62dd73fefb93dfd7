package unnamed

import android.app.Application
import android.content.Context
import android.content.Intent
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
 * One suspend block whose behaviour is picked by kind; owner, payload and extra hold different
 * types per kind and are cast back in invoke, so a constructor and its kind must agree.
 */
class TransferTaskCoroutine private constructor(
    private val kind: Int,
    private val mode: Int,
    private val owner: Any?,
    private val payload: Any?,
    private val extra: Any?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Kind 0 moves one EzSyncFile and kind 1 moves a list; mode 1 selects the "replace" policy,
     * any other mode "none".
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
     * Kind 5 falls to the else branch, which reads the view model from extra only.
     */
    constructor(
        viewModel: FirmwareViewModel,
        continuation: Continuation<*>?,
    ) : this(5, 0, null, null, viewModel)

    /**
     * Kind 3 expects an UploadTaskEntity and kind 4 a DownloadTaskEntity as entity; a mismatch
     * fails the cast in invoke.
     */
    constructor(
        entity: Any?,
        context: TaskContext,
        mode: Int,
        callback: TaskCallback,
        continuation: Continuation<*>?,
        kind: Int,
    ) : this(kind, mode, entity, context, callback)

    /**
     * Kind 2 collects flows[index]; remaining must start at the number of flows launched, or the
     * collector closes early or never.
     */
    constructor(
        flows: Array<Flow<*>>,
        index: Int,
        remaining: AtomicInteger,
        channel: ResultCollector,
        continuation: Continuation<*>?,
    ) : this(2, index, flows, remaining, channel)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val viewModel = owner as EzSyncViewModel
                val file = payload as EzSyncFile
                val dest = extra as String
                val policy = if (mode == 1) "replace" else "none"
                val repository = FileTaskRepository.getRepository(viewModel.currentAccount)
                val response = repository.moveFile(file, dest, policy)
                withContext(Dispatchers.Main, SettingsCollector(viewModel, response, null, 8))
            }

            1 -> {
                val viewModel = owner as EzSyncViewModel
                val files = payload as List<*>
                val dest = extra as String
                val policy = if (mode == 1) "replace" else "none"
                val repository = FileTaskRepository.getRepository(viewModel.currentAccount)
                val response = repository.moveFiles(files, dest, policy)
                withContext(Dispatchers.Main, SettingsCollector(viewModel, response, null, 9))
            }

            2 -> {
                val flows = owner as Array<Flow<*>>
                val counter = payload as AtomicInteger
                val collector = extra as ResultCollector
                // The last flow to finish closes the shared channel.
                try {
                    flows[mode].collect(FlowCollectWrapper(mode, 0, collector))
                } finally {
                    // Runs in finally so a flow that throws still counts down; otherwise the
                    // shared collector would never be closed.
                    if (counter.decrementAndGet() == 0) {
                        collector.close(null)
                    }
                }
            }

            3 -> {
                val entity = owner as UploadTaskEntity
                val ctx = payload as TaskContext
                val callback = extra as TaskCallback
                // Only a waiting task in mode 0 with network restarts the upload and starts the
                // service; every other case just records the entity.
                if (ctx.status() == "wait" && mode == 0 && UploadManager.isNetworkAvailable()) {
                    UploadManager.restartUpload(ctx.application(), FileUploadTask2())

                    val application: Application = ctx.application()
                    val db = FileAccessDatabase.getDatabase(application)
                    db.execute(
                        SwitchedTask(
                            1,
                            DispatchRunnable(22, application, entity)
                        )
                    )

                    val context: Context = ctx.application()
                    try {
                        val intent = Intent(
                            context.applicationContext,
                            UploadService::class.java
                        )
                        // Starting a foreground service can throw when the app is not allowed to
                        // start one; the error is printed and the database work above stands.
                        context.applicationContext.startForegroundService(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    val application: Application = ctx.application()
                    val db = FileAccessDatabase.getDatabase(application)
                    db.execute(
                        SwitchedTask(
                            1,
                            DispatchRunnable(22, application, entity)
                        )
                    )
                }
                // The callback runs on the main thread in both branches, after the database work
                // has been queued.
                withContext(Dispatchers.Main, SuspendedTask(9, callback, null))
            }

            4 -> {
                val entity = owner as DownloadTaskEntity
                val ctx = payload as TaskContext
                val callback = extra as TaskCallback
                // Same rule as uploads: restart and start the service only for a waiting task in
                // mode 0 with network.
                if (ctx.status() == "wait" && mode == 0 &&
                    DownloadTaskManager.getInstance().isNetworkAvailable
                ) {
                    DownloadTaskManager.getInstance().restartDownload()
                    val manager = DownloadTaskManager.getInstance()
                    val application: Application = ctx.application()
                    // The entity is added to the manager in both branches, so it is tracked even
                    // when no restart happens.
                    manager.addTask(application, entity)

                    val db = FileAccessDatabase.getDatabase(application)
                    db.execute(
                        SwitchedTask(
                            1,
                            RetryTask(21, application, entity)
                        )
                    )

                    val context: Context = ctx.application()
                    try {
                        val intent = Intent(
                            context.applicationContext,
                            DownloadService::class.java
                        )
                        // A failed service start is printed and not rethrown, so the callback
                        // below still runs.
                        context.applicationContext.startForegroundService(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    val manager = DownloadTaskManager.getInstance()
                    val application: Application = ctx.application()
                    manager.addTask(application, entity)

                    val db = FileAccessDatabase.getDatabase(application)
                    db.execute(
                        SwitchedTask(
                            1,
                            RetryTask(21, application, entity)
                        )
                    )
                }
                withContext(Dispatchers.Main, SuspendedTask(10, callback, null))
            }

            else -> {
                val viewModel = extra as FirmwareViewModel
                val current: NasLoginInfoEntity? = SessionState.loginInfo
                // Without a stored login there is nothing to query, so the missing-login result is
                // posted and the status check is skipped.
                if (current == null) {
                    withContext(Dispatchers.Main, LoginMissingTask(viewModel, null, 0))
                    return
                }
                val status = viewModel.updateService.value
                    .getUpdatingStatus(viewModel.application(), current)
                withContext(Dispatchers.Main, ResultTask(viewModel, status, null, 22))
            }
        }
    }
}
