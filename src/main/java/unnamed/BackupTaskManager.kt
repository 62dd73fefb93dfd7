/*
 * Runs NAS backup uploads and turns each outcome into a stored task state and observer events.
 * executeBackup builds a NasUploadApi over the shared OkHttpClient and runs the strategy. It folds
 * both the parsed response and any caught exception into a BackupEvent for handleResult.
 * handleResult lets strategy.resume choose the next step, writes the task row in a database
 * transaction and, in most branches, tells observers on the main thread only after that write
 * returns a positive count. The queue loop and progress dispatches all run as children of one
 * SupervisorJob, so stop and launchStrategy cancel them together.
 */
package unnamed

import android.content.Context
import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase
import com.velveza.library.asustorfileaccess.kt.database.entity.BackupTaskEntity
import com.velveza.library.asustorfileaccess.login.LoginInformation
import java.io.FileNotFoundException
import java.net.SocketException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.internal.http2.StreamResetException
import retrofit2.Response

object BackupTaskManager : UploadProgressListener {

    /**
     * Parent of every coroutine launched here; being a SupervisorJob, one failing child does not
     * cancel the others or the scope.
     */
    private val jobHandle = SupervisorJob()

    private val coroutineScope = CoroutineScope(jobHandle + Dispatchers.IO)

    /**
     * Plain list: the notify methods iterate it on the main thread, while notifyQueueStarted,
     * notifyTaskStarted and notifyQueueFinished iterate it on the caller's thread.
     */
    val observers: MutableList<TaskObserver> by lazy { mutableListOf() }

    internal val retryNotifier: NasSessionManager by lazy { NasSessionManager() }

    private val client: OkHttpClient by lazy { OkHttpClient() }

    /**
     * Job of the loop started by launchStrategy; stop sets it back to null.
     */
    var currentStrategy: Job? = null

    /**
     * Read by dispatchState to tag progress events; when it is null, progress is dropped.
     */
    var currentTask: BackupTaskEntity? = null

    /**
     * A CancellationException is only printed, so a cancelled upload stores no result and notifies
     * no observer. Every other failure ends in handleResult.
     */
    suspend fun executeBackup(context: Context, information: LoginInformation, task: BackupTaskEntity, strategy: FileOperationTask) {
        try {
            val retrofit = ApiFactory.create(
                information.information.ipUrl,
                NasUploadApi::class.java,
                client
            )
            // The strategy's result is cast unchecked to Response<ResponseBody>; ActionSuccess
            // becomes a BackupTaskReader event, and ErrorResult2 keeps its own code and message.
            @Suppress("UNCHECKED_CAST")
            when (
                val response = ResponseParser.handleResponse(
                    strategy.execute(context, information, retrofit, task) as Response<ResponseBody>
                ) { it }
            ) {
                is ActionSuccess<*> -> handleResult(context, BackupTaskReader(task), task, strategy)
                is ErrorResult2 -> handleResult(context, ResultStatus(task, response.errorCode, response.errorMessage), task, strategy)
            }
        } catch (ie: VelvezaConnectionException) {
            handleResult(context, ResultStatus(task, ie.errorCode, ie.message), task, strategy)
        } catch (ie: FileNotFoundException) {
            // The exception's message is dropped; the text comes from AppUtils for code 9004.
            handleResult(context, ResultStatus(task, 9004, AppUtils.getErrorMessage(context, 9004)), task, strategy)
        } catch (se: SocketException) {
            handleResult(context, ResultStatus(task, 9016, se.message), task, strategy)
        } catch (re: StreamResetException) {
            handleResult(context, ResultStatus(task, 9017, re.message), task, strategy)
        } catch (ce: CancellationException) {
            ce.printStackTrace()
        } catch (e: Exception) {
            // Catch-all for other exceptions; a null message becomes "Unknown error." with code
            // 9200.
            handleResult(context, ResultStatus(task, 9200, e.message ?: "Unknown error."), task, strategy)
        }
    }

    /**
     * Returns the transaction's result as an Int, and 0 without a context. Callers treat a value
     * above 0 as a successful write before they notify observers.
     */
    private fun notifyTask(context: Context?, task: BackupTaskEntity): Int {
        return if (context != null) {
            val appDatabase = FileAccessDatabase.getDatabase(context)
            (appDatabase.runInTransaction(SwitchedTask(2, TaskNotifier(6, context, task))) as Number).toInt()
        } else 0
    }

    suspend fun handleResult(context: Context?, s: BackupEvent, task: BackupTaskEntity, strategy: FileOperationTask) {
        // Only ResultStatus and ErrorResult carry a code; any other event, such as
        // BackupTaskReader on success, gets 9200 and "Unknown error.".
        val errorCode: Int = when(s) {
            is ResultStatus -> s.errorCode
            is ErrorResult -> s.errorCode
            else -> 9200
        }
        // A null message falls back to the text for the code. For example, a SocketException with
        // a null message gives ResultStatus(task, 9016, null), which gets
        // AppUtils.getErrorMessage(context, 9016).
        val errorMessage: String = when(s) {
            is ResultStatus -> s.errorMessage ?: AppUtils.getErrorMessage(context, errorCode)
            is ErrorResult -> s.errorMessage ?: AppUtils.getErrorMessage(context, errorCode)
            else -> "Unknown error."
        }
        // The strategy decides the outcome; any value outside 0 to 4 changes nothing.
        when (strategy.resume(s)) {
            0 -> { // completed
                task.status = "success"
                task.accessTime = System.currentTimeMillis().toString()
                if (notifyTask(context, task) > 0) {
                    if (observers.isNotEmpty()) {
                        withContext(Dispatchers.Main) {
                            observers.forEach { hp -> hp.onEvent(BackupTaskReader(task)) }
                        }
                    }
                }
            }
            1 -> { // error
                task.status = "fail"
                task.errorCode = errorCode.toString()
                task.accessTime = System.currentTimeMillis().toString()
                if (notifyTask(context, task) > 0) {
                    if (observers.isNotEmpty()) {
                        withContext(Dispatchers.Main) {
                            observers.forEach { hp ->
                                hp.onEvent(ResultStatus(task, errorCode, errorMessage))
                            }
                        }
                    }
                }
            }
            2 -> { // Idle
                task.status = "wait"
                task.errorCode = errorCode.toString()
                if (notifyTask(context, task) > 0) {
                    if (observers.isNotEmpty()) {
                        withContext(Dispatchers.Main) {
                            observers.forEach { hp ->
                                hp.onEvent(ResultStatus(task, errorCode, errorMessage))
                            }
                        }
                    }
                    // Starts the loop again, but only after a positive write and only when a
                    // context is at hand.
                    if (context != null) launchStrategy(context, strategy)
                }
            }
            3 -> { // Waiting Retry
                task.status = "wait"
                task.errorCode = errorCode.toString()
                if (notifyTask(context, task) > 0) {
                    // Drops the cached session for this host and account, so the next attempt
                    // starts from a new one.
                    retryNotifier.removeSession(task.hostId, task.account)
                    if (observers.isNotEmpty()) {
                        withContext(Dispatchers.Main) {
                            observers.forEach { hp ->
                                hp.onEvent(ResultStatus(task, errorCode, errorMessage))
                            }
                        }
                    }
                }
                // Waits even when the write failed, holding this coroutine for the strategy's
                // timeout before returning.
                delay(strategy.timeoutMillis)
            }
            // Unlike the other branches, observers are told even without a context or a counted
            // write.
            4 -> { // Retry
                context?.let {
                    val appDatabase = FileAccessDatabase.getDatabase(context)
                    appDatabase.runInTransaction(
                        SwitchedTask(2, TaskNotifier(7, context, task))
                    )
                }
                if (observers.isNotEmpty()) {
                    withContext(Dispatchers.Main) {
                        observers.forEach { hp -> hp.onEvent(ResultStatus(task, errorCode, errorMessage)) }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * True only while the loop job exists and is active. After stop, or before the first launch,
     * the job is null and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        return currentStrategy?.isActive ?: false
    }

    /**
     * Each call launches its own child coroutine; cancelChildren in stop or launchStrategy also
     * drops progress events still pending.
     */
    override fun dispatchState(progress: Int) {
        coroutineScope.launch {
            // Copied once, so all observers of this event see the same task even if currentTask
            // changes meanwhile.
            val task = currentTask
            if (task != null && observers.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    observers.forEach { hp -> hp.onEvent(ProgressEvent(task, progress)) }
                }
            }
        }
    }

    /**
     * Skips an observer that is already listed, so each one gets every event once.
     */
    fun addObserver(observer: TaskObserver) {
        if (!observers.contains(observer)) {
            observers.add(observer)
        }
    }

    /**
     * Stops the running queue while the media backup may not run (switched off, or its Wi-Fi or
     * charging rule not met: TaskNotificationListener); the waiting rows stay for the next run.
     */
    fun stop() {
        try {
            jobHandle.cancelChildren()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Cleared after cancelling, so isNetworkAvailable returns false at once.
        currentStrategy = null
    }

    fun launchStrategy(context: Context, strategy: FileOperationTask) {
        try {
            // Cancels any running loop and pending progress dispatches first, so only the new loop
            // stays a child of jobHandle.
            jobHandle.cancelChildren()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The running loop is kept as currentStrategy: isNetworkAvailable tells whether it runs.
        currentStrategy = coroutineScope.launch { resumeBackupTasks(context.applicationContext, this, strategy) }
    }

    /**
     * The oldest waiting row of table_backup (BackupTaskRepository.findBackupTask: the 'wait' row
     * added first), or null when none waits.
     */
    fun nextPendingTask(context: Context): BackupTaskEntity? =
        FileAccessDatabase.getInstance(context).backupDao().findBackupTask("wait")

    /** The queue started (its rows change from here on). */
    internal fun notifyQueueStarted() {
        // Runs synchronously on the calling thread, without switching to Dispatchers.Main.
        for (observer in observers) observer.onEvent(ChangeEvent())
    }

    /** The queue took up a row. */
    internal fun notifyTaskStarted(task: BackupTaskEntity) {
        for (observer in observers) observer.onEvent(UploadTaskEvent(task))
    }

    /** No row waits any more: the queue stopped. */
    internal fun notifyQueueFinished() {
        for (observer in observers) observer.onEvent(StopEvent())
    }


    /**
     * Removes one matching entry; an observer that isn't listed is ignored.
     */
    fun removeObserver(hp: TaskObserver) {
        if (observers.contains(hp)) {
            observers.remove(hp)
        }
    }

}
