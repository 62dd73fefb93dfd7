package unnamed

import android.text.TextUtils
import android.util.Log

import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.backup.media.data.MediaBackupSettings
import com.velveza.aidata.plus.sharefolder.data.IndexContentData
import com.velveza.aidata.plus.task.data.MediaBackupStatus
import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase
import com.velveza.library.asustorfileaccess.kt.database.entity.BackupTaskEntity
import com.velveza.library.asustorfileaccess.kt.database.entity.ShareTaskEntity
import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity
import com.google.gson.Gson

import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

/**
 * Coroutine bodies chosen by [kind]. For kinds 6, 9 and 18 [label] carries the value that is passed on.
 */
class TaskCoroutineLambda(
    val kind: Int,
    val captured: Any?,
    val label: Int,
) : suspend (CoroutineScope) -> Any? {

    constructor(kind: Int, captured: Any?) : this(kind, captured, 0)

    constructor(block: suspend () -> Any?) : this(15, block, 0)

    constructor(session: CameraSession) : this(19, session, 0)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                val task = captured as FolderListViewModel
                val localIds = FolderListLoader.load(task.getApplication())
                withContext(Dispatchers.Main, ListResultLambda(task, localIds, null, 20))
                return Unit
            }

            1 -> {
                val task = captured as PathTaskViewModel
                val context = task.getApplication()
                val targetPath = task.targetPath
                val db = FileAccessDatabase.getInstance(context)
                val tasks = db.runInTransaction(
                    CallableAdapter(2, TaskQuery(context, targetPath, 0))
                ) as List<*>
                withContext(Dispatchers.Main, ListResultLambda(task, tasks, null, 21))
                return Unit
            }

            2 -> {
                val parentScope = (captured as ScopeOwner).scopeHandle as ScopeHandle
                return coroutineScope(ScopeLambda(27, parentScope, null))
            }

            3 -> {
                (captured as UpdateSource).collectUpdates()
                return Unit
            }

            4 -> {
                val prefs = captured as WatchTarget
                // The watcher runs in a supervisor scope, so the failure of one child does not
                // cancel the others.
                supervisorScope(WatchLambda(29, prefs, null))
                return Unit
            }

            5 -> {
                val state = captured as RefreshTarget
                withContext(Dispatchers.Main, RefreshLambda(state, null))
                return Unit
            }

            6 -> {
                val player = (captured as PageOwner).pageState()
                // label is the page index that is passed to the page state.
                player.update(PageIndex(label))
                return Unit
            }

            7 -> {
                val context = captured as IndexContentViewModel
                val dmtManager = ConnectionClient.getInstance(context.getApplication())
                // Mapping errors after a successful request go to codes 11 and 12, connection
                // errors being caught first; a failed request goes to 13.
                when (val response = dmtManager.request(ApiRequest.INDEX_CONTENT)) {
                    is SuccessResult<*> -> try {
                        val indexes = IndexContentMapper.toItems(
                            context.getApplication(),
                            response.value as IndexContentData
                        )
                        withContext(Dispatchers.Main, ViewModelResultLambda(context, indexes, null, 10))
                    } catch (error: VelvezaConnectionException) {
                        withContext(Dispatchers.Main, ViewModelResultLambda(context, error, null, 11))
                    } catch (error: Exception) {
                        withContext(Dispatchers.Main, ViewModelResultLambda(context, error, null, 12))
                    }

                    is FailureResult -> {
                        withContext(Dispatchers.Main, ViewModelResultLambda(context, response, null, 13))
                    }
                }
                return Unit
            }

            8 -> {
                val source = captured as ServerInfoViewModel
                val context = source.getApplication()
                val path = ServerInfoRepository.loadInfo(context) as String
                withContext(Dispatchers.Main, ViewModelResultLambda(source, path, null, 17))
                return Unit
            }

            9 -> {
                val task = captured as ShareTaskEntity
                for (observer in ShareTaskObservers.observers()) {
                    // Every registered observer receives the same progress value, taken from
                    // label, together with this task.
                    observer.onProgress(TaskProgress(label, task))
                }
                return Unit
            }

            10 -> {
                val handler = captured as PointerInputHandlerNode
                with(handler.pointerInputHandler) { handler.invoke() }
                return Unit
            }

            11 -> {
                (captured as PendingAction).perform()
                return Unit
            }

            12 -> {
                val tool = captured as MediaBackupViewModel
                val context = tool.app
                // The task shown is the next one waiting for upload.
                val task = FileAccessDatabase.getDatabase(context).backupDao().findBackupTask("wait")
                val drawableId = if (task != null) {
                    FileUtils.getFileIconResource(FileUtils.getFileExtension(task.fileName))
                } else {
                    R.drawable.ic_file_thumbnail_unknown
                }
                val json = SettingsHolder.getInstance(tool.app).getMediaBackupSettingsJson()
                val baseSettings = if (json != null) {
                    ApiServiceFactory.fromJson(MediaBackupSettings::class.java, Gson(), json) as MediaBackupSettings?
                } else {
                    null
                }
                // With no saved settings, or with backup turned off, the backup counts as enabled;
                // the readiness check only runs when settings exist and are open.
                val isEnable = if (baseSettings != null) {
                    if (baseSettings.open) BackupHelper.isMediaBackupTargetValid(tool.app, baseSettings) else true
                } else {
                    true
                }
                val waitingContext = tool.app
                // Both counts come from TaskQuery with flag 1 and are read as numbers; "wait" and
                // "fail" select the status being counted.
                val waitingCount = (SqliteConnection.performBlocking(FileAccessDatabase.getDatabase(waitingContext), true, false,
                        TransferTaskQuery("wait", 1)) as Number).toLong()
                val failedContext = tool.app
                val failedCount = (SqliteConnection.performBlocking(FileAccessDatabase.getDatabase(failedContext), true, false,
                        TransferTaskQuery("fail", 1)) as Number).toLong()
                val pendingState = BackupTaskManager.isNetworkAvailable()
                // The running task counts as waiting only when it carries a non-empty error code
                // and its status is "wait".
                val currentWaiting = if (BackupTaskManager.isNetworkAvailable()) {
                    val currentProgress = BackupTaskManager.currentTask
                    if (currentProgress != null && !currentProgress.errorCode.isNullOrEmpty()) {
                        BackupTaskManager.currentTask?.status == "wait"
                    } else {
                        false
                    }
                } else {
                    false
                }
                // The stored code is only reported when no backup runs or the running one is waiting
                var errorCode = -1
                if (!pendingState || currentWaiting) {
                    // The stored code is used only when it is a non-empty string of digits, and
                    // 5016 is dropped; for example "5016" leaves -1 and "12" gives 12.
                    val code = task?.errorCode
                        ?.takeIf { it.isNotEmpty() && TextUtils.isDigitsOnly(it) }
                        ?.let { Integer.parseInt(it) }
                        ?.takeIf { it != 5016 }
                    if (code != null) {
                        errorCode = code
                    }
                }
                val open = baseSettings?.open ?: false
                val name = task?.fileName ?: ""
                val target = BackupHelper.getMediaBackupTarget(tool.app, baseSettings)
                val wifiConnected = DeviceConditions.isWifiConnected(tool.app)
                val charging = DeviceConditions.isCharging(tool.app)
                val autoBackup = SettingsHolder.getInstance(tool.app).isBackupSuppressed
                val status = MediaBackupStatus(
                    open,
                    name,
                    drawableId,
                    target,
                    wifiConnected,
                    charging,
                    autoBackup,
                    isEnable,
                    waitingCount,
                    failedCount,
                    errorCode
                )
                withContext(Dispatchers.Main) { tool.setMediaBackupStatus(status) }
                return Unit
            }

            13 -> {
                val state = captured as TextFileViewModel
                val tool = state.textFileTool
                // The file is read on the IO dispatcher, and only the result is passed to the main
                // thread.
                val content = withContext(Dispatchers.IO, TextFileLambda(tool, null, 1)) as String
                withContext(Dispatchers.Main, ViewModelResultLambda(state, content, null, 22))
                return Unit
            }

            14 -> {
                val observer = captured as StateObserver
                val previous = ValueHolder()
                // The holder keeps the previously collected value, so the collector can compare it
                // with each new one; collect returns only when the flow ends.
                observer.source.state.collect(StateCollector(4, previous, observer))
                return Unit
            }

            15 -> {
                @Suppress("UNCHECKED_CAST")
                val block = captured as suspend () -> Any?
                return block()
            }

            16 -> {
                // The coroutine suspends until the job is complete, and join's own result is
                // returned.
                return (captured as AwaitableJob).join()
            }

            17 -> {
                val call = captured as SessionTask
                call.execute()
                return Unit
            }

            18 -> {
                val task = captured as UploadTaskEntity
                for (observer in UploadTaskObservers.observers()) {
                    observer.onProgress(TaskProgress(label, task))
                }
                return Unit
            }

            19 -> {
                val n = captured as CameraSession
                if (CameraLog.isLoggable(3, "CXCP")) {
                    Log.d("CXCP", "Closing $n")
                }
                val availability = n.threads
                // Only the first caller that wins tryClose releases the executor, so repeated
                // closes never shut it down twice.
                if (availability.closeGuard.tryClose()) {
                    val shutdownTask = availability.executor()
                    // An executor that is AutoCloseable closes itself; otherwise it must be an
                    // ExecutorService, and anything else throws IllegalArgumentException.
                    if (shutdownTask is AutoCloseable) {
                        shutdownTask.close()
                    } else {
                        val executor = shutdownTask as Any as? ExecutorService
                            ?: throw IllegalArgumentException()
                        // Shuts the executor down and waits until it ends, keeping the interrupt status
                        if (executor !== ForkJoinPool.commonPool()) {
                            var terminated = executor.isTerminated
                            if (!terminated) {
                                var interrupted = false
                                executor.shutdown()
                                while (!terminated) {
                                    try {
                                        // awaitTermination is retried with a one-day bound until
                                        // it reports true, so this call blocks until every queued
                                        // task has ended.
                                        terminated = executor.awaitTermination(1L, TimeUnit.DAYS)
                                    } catch (e: InterruptedException) {
                                        // Only the first interrupt escalates to shutdownNow; later
                                        // interrupts keep waiting without repeating it, since the
                                        // executor is already stopping.
                                        if (!interrupted) {
                                            executor.shutdownNow()
                                            interrupted = true
                                        }
                                    }
                                }
                                // The caught InterruptedException clears the thread's interrupt
                                // flag, so it is set again here once the wait is over.
                                if (interrupted) {
                                    Thread.currentThread().interrupt()
                                }
                            }
                        }
                    }
                }
                val manager = n.surfaceManager.value
                // The lock makes stopping happen once: a second close finds the existing signal
                // and waits on it instead of clearing the graph again.
                val stopSignal = synchronized(manager.lock) {
                    val existing = manager.stopSignal
                    if (existing != null) {
                        if (CameraLog.isLoggable(5, "CXCP")) {
                            Log.w("CXCP", "UseCaseSurfaceManager is already stopping!")
                        }
                        existing
                    } else {
                        // The setup job is cancelled and the graph and session config are cleared
                        // before notifyStopping, so listeners never see a half-built session.
                        manager.setupJob?.cancel(null)
                        manager.graph.clear()
                        manager.sessionConfig = null
                        val signal = CompletionSignal()
                        manager.stopSignal = signal
                        manager.notifyStopping()
                        signal
                    }
                }
                // The wait happens outside the lock, so other threads can still take manager.lock
                // while the stop completes.
                stopSignal.await()
                return Unit
            }

            20 -> {
                val sessionConfigs = (captured as List<*>).map { useCase ->
                    FutureUtils.shielded((useCase as SurfaceItem).getFuture())
                }
                // Each future is shielded, so cancelling this combined wait does not cancel the
                // individual use-case futures.
                val futureList = FutureList(ArrayList(sessionConfigs), false, DirectExecutors.get())
                return FutureAwaits.await(futureList)
            }

            else -> {
                // The one-second wait comes before the idle check, so any work that starts during
                // the delay keeps the state from going idle.
                delay(1000L)
                val timeout = captured as IdleTimeout
                synchronized(timeout.lock) {
                    // A timeout that is already idle or still has active work returns here without
                    // calling onIdle, so the callback runs at most once per idle period.
                    if (timeout.isIdle || timeout.activeCount != 0) {
                        return Unit
                    }
                    timeout.pendingJob = null
                    timeout.isIdle = true
                }
                (timeout.callback as IdleCallback).onIdle()
                return Unit
            }
        }
    }
}
