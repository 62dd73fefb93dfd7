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
import okhttp3.internal.http2.StreamResetException

object ShareTaskWorker : ProgressListener {
    /**
     * Parent Job for every coroutine in scope; only its children are ever cancelled, so scope
     * stays active.
     */
    private val dispatcher = Job()
    private val scope = CoroutineScope(dispatcher + Dispatchers.IO)
    private val pendingList by lazy { mutableListOf<ShareTaskEntity>() }
    private val httpClientLazy by lazy {
        OkHttpClient().newBuilder()
            .build()
    }
    private val taskStoreLazy by lazy { LoginSessionManager() }
    var currentTask: ShareTaskEntity? = null
    var taskHandler: Job? = null
    private val httpClient: OkHttpClient get() = httpClientLazy
    private val pendingListRef get() = pendingList

    suspend fun performShare(
        context: Context,
        information: LoginInformation,
        task: ShareTaskEntity,
        operator: FileOperationTask
    ) {

        try {
            val service = ApiClientFactory.createService(
                information
                    .information
                    .ipUrl,
                ShareApiService::class.java,
                httpClient
            )
            val response = operator.execute(context, information, service, task)
            // A Failure result is recorded with its own code and message, just like a thrown
            // connection error.
            val result = RequestExecutor.awaitMapOnSuccess(response, ResponseMapper(2, null, 1))
            when (result) {
                is ApiResult.Success -> reportResult(context, BackupTaskReader(task), task, operator)
                is ApiResult.Failure -> reportResult(context, ResultStatus(task, result.code, result.message), task, operator)
            }
        } catch (e: VelvezaConnectionException) {

            reportResult(context, ResultStatus(task, e.errorCode, e.message), task, operator)

        } catch (e: FileNotFoundException) {

            // A missing local file always maps to 9004 with its fixed message, dropping the
            // exception text.
            reportResult(context, ResultStatus(task, 9004, ErrorMessages.getErrorMessage(9004)), task, operator)

        } catch (e: SocketException) {

            reportResult(context, ResultStatus(task, 9016, e.message), task, operator)

        } catch (e: StreamResetException) {

            reportResult(context, ResultStatus(task, 9017, e.message), task, operator)

        } catch (e: CancellationException) {

            e.printStackTrace()

        } catch (e: Exception) {

            // Falls back to a fixed text when the exception carries no message, so the stored
            // error is never null.
            reportResult(context, ResultStatus(task, 9200, e.message ?: "Unknown error."), task, operator)
        }
    }

    private fun errorCodeToMessage(code: Int) = ErrorMessages.getErrorMessage(code)

    override fun notifyStatus(status: Int) {
        scope.launch(block = TaskResumeCoroutine(status, null, 1))
    }


    private suspend fun reportResult(
        context: Context?,
        statusData: TaskResult,
        fileUploadApi: ShareTaskEntity,
        operator: FileOperationTask
    ) {
        val errorCode: Int
        val errorMsg: String
        when (statusData) {
            is ResultStatus -> {
                errorCode = statusData.code
                // Without a message from the result, the text comes from the code's lookup table.
                errorMsg = statusData.message ?: errorCodeToMessage(statusData.code)
            }
            is FolderScanner -> {
                errorCode = statusData.code
                errorMsg = statusData.message ?: ErrorMessageHelper.getErrorMessage(context, statusData.code)
            }
            else -> {
                errorCode = 9200
                errorMsg = "Unknown error."
            }
        }
        // 0: success, 1: failure, 2: waiting and the strategy restarts, 3: waiting and retried after the strategy's delay
        when(operator.resume(statusData)){
            0 -> {
                fileUploadApi.status = "success"
                fileUploadApi.accessTime = System.currentTimeMillis().toString()
                val rowsAffected = context?.let { ctx ->
                    FileAccessDatabase.getInstance(ctx).runInTransaction(Callable {
                        FileAccessDatabase.getInstance(ctx).shareTaskDao.update(fileUploadApi)
                    })
                } ?: 0

                // The pending list is touched only after the row update reports at least one
                // affected row; with a null context the count is 0, so neither the database nor
                // the list changes.
                if(rowsAffected > 0) {
                    if (pendingListRef.isNotEmpty()) {
                        // The pending list is a plain mutable list, and every change to it here
                        // runs on the main dispatcher.
                        withContext(Dispatchers.Main) {
                            pendingListRef.remove(fileUploadApi)
                        }
                    }
                }
            }
            1 -> {
                fileUploadApi.status = "fail"
                fileUploadApi.errorCode = errorCode.toString()
                fileUploadApi.accessTime = System.currentTimeMillis().toString()
                val rowsAffected1 = context?.let { ctx ->
                    FileAccessDatabase.getInstance(ctx).runInTransaction(Callable {
                        FileAccessDatabase.getInstance(ctx).shareTaskDao.update(fileUploadApi)
                    })
                } ?: 0
                if(rowsAffected1 > 0){
                    if(pendingListRef.isNotEmpty()){
                        withContext(Dispatchers.Main, TaskStatusNotifier(fileUploadApi, errorCode, errorMsg, null, 0))
                    }
                }
            }
            2 -> {
                fileUploadApi.status = "wait"
                fileUploadApi.errorCode = errorCode.toString()
                val rowsAffected2 = context?.let { ctx ->
                    FileAccessDatabase.getInstance(ctx).runInTransaction(Callable {
                        FileAccessDatabase.getInstance(ctx).shareTaskDao.update(fileUploadApi)
                    })
                } ?: 0

                if(rowsAffected2 > 0){
                    if(pendingListRef.isNotEmpty()){
                        withContext(Dispatchers.Main, TaskStatusNotifier(fileUploadApi, errorCode, errorMsg, null, 2))
                    }
                    // Reset runs only after the wait state is stored, so a restarted strategy
                    // reads the updated row.
                    resetStrategy(operator)
                }
            }
            3 -> {
                fileUploadApi.status = "wait"
                fileUploadApi.errorCode = errorCode.toString()
                val rowsAffected3 = context?.let { ctx ->
                    FileAccessDatabase.getInstance(ctx).runInTransaction(Callable {
                        FileAccessDatabase.getInstance(ctx).shareTaskDao.update(fileUploadApi)
                    })
                } ?: 0

                if(rowsAffected3 > 0){
                    getRetrySession(fileUploadApi, errorCode, errorMsg)
                }
                // This delay runs even when the update touched no row, so a retry is always spaced
                // by the strategy's timeout.
                delay(operator.timeoutMillis)
            }
        }
    }

    private suspend fun getRetrySession(
        task: ShareTaskEntity,
        errorCode: Int,
        message: String
    ) {
        // The cached login session for this host and account is dropped before the retry notice
        // goes out.
        taskStoreLazy.removeSession(task.hostId, task.account)

        if(pendingListRef.isNotEmpty()){
            withContext(Dispatchers.Main, TaskStatusNotifier(task, errorCode, message, null, 1))
        }
    }

    fun resetStrategy(strategy: FileOperationTask) {
        try{
            // Cancelling children of the shared Job stops every coroutine launched on this scope,
            // including the one that may be calling this, but keeps the scope usable for the
            // launch below.
            dispatcher.cancelChildren()
        }
        catch (e: Exception){
            e.printStackTrace()
        }
        scope.launch(block = ClearCacheTask(strategy, null, 1))
    }
}
