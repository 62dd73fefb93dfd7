package unnamed

import android.content.Context
import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase
import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity
import com.velveza.library.asustorfileaccess.login.LoginInformation
import java.io.FileNotFoundException
import java.net.SocketException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.internal.http2.StreamResetException
import retrofit2.Response

object UploadManager : UploadProgressListener {
    val observers: MutableList<TaskObserver> by lazy { mutableListOf() }
    val api: OkHttpClient by lazy { OkHttpClient() }

    internal val uploader: NasSessionManager by lazy { NasSessionManager() }

    var currentTask: UploadTaskEntity? = null

    private val supervisorJob: Job = Job()
    private val scope: CoroutineScope = CoroutineScope(supervisorJob + Dispatchers.Main)

    var connectivityChecker: Job? = null

    suspend fun runUpload(context: Context, loginInformation: LoginInformation, taskEntity: UploadTaskEntity, strategy: FileOperationTask) {
        try {
            val uploadApi = ApiFactory.create(loginInformation.information.ipUrl,NasUploadApi::class.java,api)
            val response = strategy.execute(context,loginInformation,uploadApi,taskEntity)
            // Only the two result kinds below are handled; any other status leaves the task
            // without a recorded outcome.
            when (val status = ResponseParser.handleResponse(response as Response<ResponseBody>) { it }) {

                is ActionSuccess<*> -> {
                    val event = BackupTaskReader(taskEntity)
                    handleResult(context,event,taskEntity,strategy)
                }

                is ErrorResult2 -> {
                    val errorCode = status.errorCode
                    val errorMessage = status.errorMessage
                    val event = ResultStatus(taskEntity,errorCode,errorMessage)
                    handleResult(context,event,taskEntity,strategy)
                }
            }
        } catch (e: VelvezaConnectionException) {
            val errorCode = e.errorCode
            val errorMessage = e.message
            val event = ResultStatus(taskEntity,errorCode, errorMessage)
            handleResult(context,event,taskEntity,strategy)
        } catch (e: FileNotFoundException) {
            // FileNotFoundException has no server code, so a fixed 9004 is used with its message
            // looked up from AppUtils.getErrorMessage.
            val errorCode = 9004
            val errorMessage = AppUtils.getErrorMessage(context, errorCode)
            val event = ResultStatus(taskEntity,errorCode, errorMessage)
            handleResult(context,event,taskEntity,strategy)
        } catch (e: SocketException) {
            val errorCode = 9016
            val errorMessage = e.message
            val event = ResultStatus(taskEntity,errorCode,errorMessage)
            handleResult(context,event,taskEntity,strategy)
        } catch (e: StreamResetException) {
            val errorCode = 9017
            val errorMessage = e.message
            val event = ResultStatus(taskEntity,errorCode,errorMessage)
            handleResult(context,event,taskEntity,strategy)
        } catch (e: CancellationException) {
            // Catching CancellationException here swallows it, so a cancelled upload records no
            // result and the caller's coroutine does not see the cancellation.
            e.printStackTrace()
        } catch (e: Exception) {
            // Any other exception is reported as 9200, falling back to "Unknown error." when it
            // has no message, so every failure still reaches handleResult.
            val errorCode = 9200
            val errorMessage = e.message ?: "Unknown error."
            val event = ResultStatus(taskEntity,errorCode,errorMessage)
            handleResult(context,event,taskEntity,strategy)
        }
    }

    /**
     * Progress callbacks may come from upload threads; launching on the main-dispatcher scope
     * moves progressUpdater onto the main thread.
     */
    override fun dispatchState(i: Int) {
        scope.launch { progressUpdater(i) }
    }

    /**
     * Tells every observer the progress of the row being uploaded.
     */
    private fun progressUpdater(progress: Int) {
        val task = currentTask ?: return
        for (observer in observers) {
            observer.onEvent(ProgressEvent(task, progress))
        }
    }

    internal suspend fun handleResult(context: Context?, event: BackupEvent, taskEntity: UploadTaskEntity, strategy: FileOperationTask) {
        val errorCode: Int
        val errorMessage: String
        when (event) {
            is ErrorResult -> {
                errorCode = event.errorCode
                errorMessage = event.errorMessage ?: AppUtils.getErrorMessage(context,errorCode)
            }
            is ResultStatus -> {
                errorCode = event.errorCode
                errorMessage = event.errorMessage ?: AppUtils.getErrorMessage(context,errorCode)
            }
            else -> {
                // An event that is neither ErrorResult nor ResultStatus, such as a success event,
                // gets placeholder values that only the failure and wait branches use.
                errorCode = 9200
                errorMessage = "Unknown error."
            }
        }
        // The strategy maps the event to an action code: 0 success, 1 fail, 2 wait and restart, 3
        // wait and back off, 4 removes the row (DispatchRunnable 22) and notifies with state 1.
        when (strategy.resume(event)) {
            0 -> { // success
                taskEntity.status = "success"
                taskEntity.accessTime = System.currentTimeMillis().toString()
                // With a null context nothing is written, updateRows stays 0 and observers are not
                // told of the success.
                val updateRows = if (context == null) 0 else (FileAccessDatabase.getInstance(context).runInTransaction(TaskNotifier(5, context, taskEntity)) as Number).toInt()
                if (updateRows > 0 && observers.isNotEmpty()) {
                    withContext(DispatchersHolder.main) {
                        taskEntity.emitUpload(1)
                    }
                }
            }
            1 -> { // fail
                taskEntity.status = "fail"
                taskEntity.errorCode = errorCode.toString()
                taskEntity.accessTime = System.currentTimeMillis().toString()
                val deleteRows = if (context == null) 0 else (FileAccessDatabase.getInstance(context).runInTransaction(TaskNotifier(5, context, taskEntity)) as Number).toInt()
                if (deleteRows > 0 && observers.isNotEmpty()) {
                    withContext(DispatchersHolder.main) {
                        taskEntity.notifyTask(errorCode, errorMessage, 0)
                    }
                }
            }
            2 -> { // wait, then restart the upload
                taskEntity.status = "wait"
                taskEntity.errorCode = errorCode.toString()
                val updateRows = if (context == null) 0 else (FileAccessDatabase.getInstance(context).runInTransaction(TaskNotifier(5, context, taskEntity)) as Number).toInt()
                // The restart only happens when the "wait" row was actually written, so a null
                // context or a missing row ends the task here.
                if (updateRows > 0) {
                    if (observers.isNotEmpty()) {
                        withContext(DispatchersHolder.main) {
                            taskEntity.notifyTask(errorCode, errorMessage, 3)
                        }
                    }
                    if (context != null) restartUpload(context, strategy)
                }
            }
            3 -> { // wait, drop the session and back off
                taskEntity.status = "wait"
                taskEntity.errorCode = errorCode.toString()
                val updateRows = if (context == null) 0 else (FileAccessDatabase.getInstance(context).runInTransaction(TaskNotifier(5, context, taskEntity)) as Number).toInt()
                if (updateRows > 0) {
                    // The cached session for this host and account is dropped before the delay, so
                    // the next attempt logs in again.
                    uploader.removeSession(taskEntity.hostId, taskEntity.account)
                    if (observers.isNotEmpty()) {
                        withContext(DispatchersHolder.main) {
                            taskEntity.notifyTask(errorCode, errorMessage, 2)
                        }
                    }
                }
                // This delay runs even when no row was updated, so the caller is always held for
                // strategy.timeoutMillis in this branch.
                delay(strategy.timeoutMillis)
            }
            4 -> {
                if (context != null) {
                    // The row is taken off table_upload (DispatchRunnable 22, as when the task list
                    // removes one task).
                    FileAccessDatabase.getInstance(context).runInTransaction(DispatchRunnable(22, context, taskEntity))
                }
                if (observers.isNotEmpty()) {
                    withContext(DispatchersHolder.main) {
                        taskEntity.notifyTask(errorCode, errorMessage, 1)
                    }
                }
            }
        }
    }

    /**
     * A task counts as waiting only while the network is up, it carries a non-empty error code and
     * its status is "wait"; with no connectivityChecker set this is always false.
     */
    fun isWaiting(): Boolean = when {
        isNetworkAvailable() &&
            currentTask?.errorCode?.isNotEmpty() == true &&
            currentTask?.status == "wait" -> true
        else -> false
    }

    /**
     * An unset connectivityChecker is treated as no network.
     */
    fun isNetworkAvailable(): Boolean = connectivityChecker?.isActive ?: false

    /**
     * Duplicates are refused, so an observer registered twice is notified once and removed by a
     * single call.
     */
    fun addObserver(observer: TaskObserver) {
        when {
            !observers.contains(observer) -> observers.add(observer)
        }
    }

    /**
     * Tells every observer how the row ended (UploadStatusBroadcast, run here at once): variant 0
     * failed, 1 taken off the queue, 2 waits and backs off, anything else waits and restarts.
     */
    private fun UploadTaskEntity.notifyTask(errorCode: Int, errorMessage: String?, variant: Int) {
        UploadStatusBroadcast(this, errorCode, errorMessage, null, variant).invoke(null, null)
    }

    /**
     * Runs UploadTaskEmitter: variant 0 tells the observers the row is being uploaded, any other
     * that it was uploaded.
     */
    private fun UploadTaskEntity.emitUpload(variant: Int) {
        UploadTaskEmitter(this, null, variant).combine(null, null)
    }

    fun removeObserver(observer: TaskObserver) {
        when {
            observers.contains(observer) -> observers.remove(observer)
        }
    }

    /**
     * The oldest waiting row of table_upload (TransferTaskQuery kind 19 lists them oldest first),
     * or null when none waits.
     */
    fun nextPendingTask(context: Context): UploadTaskEntity? {
        val database = FileAccessDatabase.getInstance(context).uploadDao().database
        @Suppress("UNCHECKED_CAST")
        val waiting = SqliteConnection.performBlocking(database, true, false, TransferTaskQuery("wait", 19)) as List<UploadTaskEntity>
        return waiting.firstOrNull()
    }

    /** The queue started (its rows change from here on). */
    internal fun notifyQueueStarted() {
        for (observer in observers) observer.onEvent(ChangeEvent())
    }

    /** The queue took up a row. */
    internal fun notifyTaskStarted(task: UploadTaskEntity) {
        task.emitUpload(0)
    }

    /** No row waits any more: the queue stopped. */
    internal fun notifyQueueFinished() {
        for (observer in observers) observer.onEvent(StopEvent())
    }

    /**
     * Stops the queue while uploads may not run (their intention off, or Wi-Fi only without
     * Wi-Fi: UploadNotifier); the waiting rows stay for the next start, and the observers hear the
     * queue stop (the upload service ends).
     */
    fun stop() {
        try {
            supervisorJob.cancelChildren()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        currentTask = null
        scope.launch(Dispatchers.IO) { uploader.closeAllSessions() }
        notifyQueueFinished()
    }

    fun restartUpload(context: Context, strategy: FileOperationTask) {
        try {
            // Cancelling the children of the supervisor job stops the progress and runner
            // coroutines started earlier while leaving the scope usable for the launch below.
            supervisorJob.cancelChildren()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The loop runs off the main thread (database, login); it tells the observers on main.
        // The running job is what isNetworkAvailable reads (the queue runs while it is active).
        connectivityChecker = scope.launch(Dispatchers.IO) { resumeUploadTasks(context, this, strategy) }
    }

}
