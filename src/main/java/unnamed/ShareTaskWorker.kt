package unnamed

import android.content.Context
import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase
import com.velveza.library.asustorfileaccess.kt.database.entity.ShareTaskEntity
import com.velveza.library.asustorfileaccess.login.LoginInformation
import java.io.FileNotFoundException
import java.net.SocketException
import java.util.concurrent.Callable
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

/**
 * The share queue: uploads the rows of table_share (files shared in from other apps) one at a
 * time, with the strategy's retry rule, and tells its observers (pendingList) how each row ends.
 */
object ShareTaskWorker : UploadProgressListener {
    /**
     * Parent job of every coroutine on scope. resetStrategy cancels only its children, so the job
     * stays active and scope.launch keeps working after a reset.
     */
    private val dispatcher = Job()
    @JvmField
    val scope = CoroutineScope(dispatcher + Dispatchers.IO)
    /**
     * Observers of the queue, created on first access. dispatchState notifies them on the main
     * dispatcher, while notifyQueueFinished notifies them on whatever thread calls it.
     */
    @JvmStatic
    val pendingList by lazy { mutableListOf<TaskObserver>() }
    /** The upload strategy of the share queue, made once (the upload queue's rule). */
    @JvmField
    val strategy: kotlin.Lazy<QueuedUploadTask> = lazy { QueuedUploadTask() }
    /**
     * One client, built on first use and shared by the service that every performShare call
     * creates.
     */
    private val httpClientLazy by lazy {
        OkHttpClient().newBuilder()
            .build()
    }
    /**
     * Holds the NAS sessions. getRetrySession removes the session for a row's host id and account
     * before a retry.
     */
    internal val taskStoreLazy by lazy { NasSessionManager() }
    /**
     * The row that dispatchState reports progress for. While it is null, progress updates are
     * dropped.
     */
    var currentTask: ShareTaskEntity? = null
    /**
     * Holds the queue job that resetStrategy starts last.
     */
    @JvmField
    var taskHandler: Job? = null
    private val httpClient: OkHttpClient get() = httpClientLazy
    internal val pendingListRef get() = pendingList

    /**
     * Builds an upload service for the login's ipUrl, runs the operator on it and turns every
     * outcome except cancellation into a reportResult call. For example, a SocketException with
     * message "reset" becomes ResultStatus(task, 9016, "reset").
     */
    suspend fun performShare(
        context: Context,
        information: LoginInformation,
        task: ShareTaskEntity,
        operator: FileOperationTask
    ) {

        try {
            val service = ApiFactory.create(
                information
                    .information
                    .ipUrl,
                NasUploadApi::class.java,
                httpClient
            )
            val response = operator.execute(context, information, service, task)
            @Suppress("UNCHECKED_CAST")
            val result = ResponseParser.handleResponse(response as Response<ResponseBody>) { it }
            // A parsed success is reported as a BackupTaskReader for the row. An ErrorResult2
            // keeps its own code and message.
            when (result) {
                is ActionSuccess<*> -> reportResult(context, BackupTaskReader(task), task, operator)
                is ErrorResult2 -> reportResult(context, ResultStatus(task, result.code, result.message), task, operator)
            }
        } catch (e: VelvezaConnectionException) {

            reportResult(context, ResultStatus(task, e.errorCode, e.message), task, operator)

        } catch (e: FileNotFoundException) {

            // Code 9004 is reported with the localized message for that code, not the exception's
            // text.
            reportResult(context, ResultStatus(task, 9004, ErrorMessages.getErrorMessage(context, 9004)), task, operator)

        } catch (e: SocketException) {

            reportResult(context, ResultStatus(task, 9016, e.message), task, operator)

        } catch (e: StreamResetException) {

            reportResult(context, ResultStatus(task, 9017, e.message), task, operator)

        } catch (e: CancellationException) {

            // This catch comes before the general Exception catch. A cancelled upload, for example
            // one cancelled by resetStrategy's cancelChildren, is only logged: no row is written
            // and the observers hear nothing.
            e.printStackTrace()

        } catch (e: Exception) {

            // Every other exception becomes code 9200, with "Unknown error." when the exception
            // has no message.
            reportResult(context, ResultStatus(task, 9200, e.message ?: "Unknown error."), task, operator)
        }
    }

    private fun errorCodeToMessage(context: Context?, code: Int) = ErrorMessages.getErrorMessage(context, code)

    /** The percent sent of the row being uploaded, to every observer on the main thread. */
    override fun dispatchState(status: Int) {
        // currentTask is read when the main-thread coroutine runs, not when dispatchState is
        // called. If it is null by then, the percent is dropped.
        scope.launch(Dispatchers.Main) {
            val task = currentTask ?: return@launch
            for (observer in pendingListRef) observer.onEvent(ProgressEvent(task, status))
        }
    }


    /**
     * Takes an error code and message from the event, then lets operator.resume pick the row's
     * fate. Each branch writes the row in a database transaction. Observers are notified only when
     * that update affected at least one row and at least one observer is registered.
     */
    internal suspend fun reportResult(
        context: Context?,
        statusData: BackupEvent,
        fileUploadApi: ShareTaskEntity,
        operator: FileOperationTask
    ) {
        val errorCode: Int
        val errorMsg: String
        // For example, ResultStatus(task, 9016, null) gives errorCode 9016 and the message
        // ErrorMessages holds for 9016. Other event types get 9200 and "Unknown error.".
        when (statusData) {
            is ResultStatus -> {
                errorCode = statusData.code
                errorMsg = statusData.message ?: errorCodeToMessage(context, statusData.code)
            }
            is ErrorResult -> {
                errorCode = statusData.code
                errorMsg = statusData.errorMessage ?: ErrorMessages.getErrorMessage(context, statusData.code)
            }
            else -> {
                errorCode = 9200
                errorMsg = "Unknown error."
            }
        }
        // 0: success, 1: failure, 2: waiting and the strategy restarts, 3: waiting and retried after the strategy's delay
        when(operator.resume(statusData)){
            0 -> {
                // On success the errorCode field is left as it was, and accessTime is the epoch
                // milliseconds as a string.
                fileUploadApi.status = "success"
                fileUploadApi.accessTime = System.currentTimeMillis().toString()
                val rowsAffected = context?.let { ctx ->
                    FileAccessDatabase.getInstance(ctx).runInTransaction(Callable {
                        FileAccessDatabase.getInstance(ctx).shareDao().update(fileUploadApi)
                    })
                } ?: 0

                // The observers hear of it only after the row update reports at least one affected
                // row; with a null context the count is 0, so neither the database nor the
                // observers change.
                if(rowsAffected > 0) {
                    if (pendingListRef.isNotEmpty()) {
                        // Observers are told on the main dispatcher.
                        withContext(Dispatchers.Main) {
                            // The same lambda type as notifyTaskStarted, given 1 instead of 0.
                            ShareTaskSuspendLambda(fileUploadApi, null, 1).invoke(null, null)
                        }
                    }
                }
            }
            1 -> {
                fileUploadApi.status = "fail"
                // The code is stored as text, so 9016 is stored as "9016".
                fileUploadApi.errorCode = errorCode.toString()
                fileUploadApi.accessTime = System.currentTimeMillis().toString()
                val rowsAffected1 = context?.let { ctx ->
                    FileAccessDatabase.getInstance(ctx).runInTransaction(Callable {
                        FileAccessDatabase.getInstance(ctx).shareDao().update(fileUploadApi)
                    })
                } ?: 0
                if(rowsAffected1 > 0){
                    if(pendingListRef.isNotEmpty()){
                        // The emitter's last argument is 0 here, 2 on the restart branch and 1 on
                        // the retry branch.
                        withContext(Dispatchers.Main, ShareTaskEventEmitter(fileUploadApi, errorCode, errorMsg, null, 0) as suspend CoroutineScope.() -> Any?)
                    }
                }
            }
            2 -> {
                // Waiting rows keep their previous accessTime.
                fileUploadApi.status = "wait"
                fileUploadApi.errorCode = errorCode.toString()
                val rowsAffected2 = context?.let { ctx ->
                    FileAccessDatabase.getInstance(ctx).runInTransaction(Callable {
                        FileAccessDatabase.getInstance(ctx).shareDao().update(fileUploadApi)
                    })
                } ?: 0

                if(rowsAffected2 > 0){
                    if(pendingListRef.isNotEmpty()){
                        withContext(Dispatchers.Main, ShareTaskEventEmitter(fileUploadApi, errorCode, errorMsg, null, 2) as suspend CoroutineScope.() -> Any?)
                    }
                    // Runs only after a successful update and with a non-null context. If this
                    // call runs inside a coroutine started by start, cancelChildren cancels that
                    // coroutine as well, and a fresh queue is launched in its place.
                    context?.let { resetStrategy(it, operator) }
                }
            }
            3 -> {
                fileUploadApi.status = "wait"
                fileUploadApi.errorCode = errorCode.toString()
                val rowsAffected3 = context?.let { ctx ->
                    FileAccessDatabase.getInstance(ctx).runInTransaction(Callable {
                        FileAccessDatabase.getInstance(ctx).shareDao().update(fileUploadApi)
                    })
                } ?: 0

                if(rowsAffected3 > 0){
                    // Drops the row's session and tells the observers. This happens only when the
                    // update affected a row.
                    getRetrySession(fileUploadApi, errorCode, errorMsg)
                }
                // Waits whether or not the update took effect. delay is cancellable, so a
                // resetStrategy call ends the wait early.
                delay(operator.timeoutMillis)
            }
        }
    }

    private suspend fun getRetrySession(
        task: ShareTaskEntity,
        errorCode: Int,
        message: String
    ) {
        // Removing the session here makes the next attempt for this host and account start without
        // the stored session.
        taskStoreLazy.removeSession(task.hostId, task.account)

        // With no observers, the session is still removed but nobody is notified.
        if(pendingListRef.isNotEmpty()){
            withContext(Dispatchers.Main, ShareTaskEventEmitter(task, errorCode, message, null, 1) as suspend CoroutineScope.() -> Any?)
        }
    }

    fun resetStrategy(context: Context, strategy: FileOperationTask) {
        try{
            // Cancels every running share coroutine, including one that is in the middle of an
            // upload or a retry delay. performShare catches that cancellation without writing a
            // result.
            dispatcher.cancelChildren()
        }
        catch (e: Exception){
            e.printStackTrace()
        }
        // The new queue job replaces the handle. The old job is already cancelled at this point.
        taskHandler = start(context, strategy)
    }

    /** Runs the queue (resumeShareTasks) on this scope until no row waits. */
    fun start(context: Context, strategy: FileOperationTask): Job =
        scope.launch { resumeShareTasks(context.applicationContext, this, strategy) }

    /** The oldest waiting row of table_share (FileAccessDbQuery 3), or null when none waits. */
    fun nextPendingTask(context: Context): ShareTaskEntity? =
        FileAccessDbQuery(context, 3).call() as ShareTaskEntity?

    /** The queue started (its rows change from here on): SwitchSuspendLambda 0 tells the observers. */
    internal fun notifyQueueStarted() {
        // invokeSuspend is called directly on the calling thread, not on the main dispatcher.
        SwitchSuspendLambda(2, null, 0).invokeSuspend(Unit)
    }

    /** The queue took up a row. */
    internal fun notifyTaskStarted(task: ShareTaskEntity) {
        // Runs synchronously on the caller's thread, with 0 as the state argument.
        ShareTaskSuspendLambda(task, null, 0).invoke(null, null)
    }

    /** No row waits any more: the queue stopped. */
    internal fun notifyQueueFinished() {
        // Unlike dispatchState, the StopEvent is delivered on the calling thread.
        for (observer in pendingListRef) observer.onEvent(StopEvent())
    }
}
