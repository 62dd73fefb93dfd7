package unnamed

import android.content.Context
import com.velveza.aidata.plus.backup.file.database.FileBackupDatabase
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupTask
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocketFactory

class FileBackupManager {

    private val cancelHandle = lazy { Job() }

    private val scope = lazy {
        CoroutineScope(cancelHandle.value + Dispatchers.IO)
    }

    private val mainScope = lazy {
        CoroutineScope(Dispatchers.Main)
    }

    var running = false

    private val taskMap by lazy {
        mutableMapOf<String, Any>()
    }

    var job: Job? = null

    var pendingTasks: List<FileBackupTask> = emptyList()
    var pending:Boolean=false;

    private val provider = lazy {
        LoginSessionManager2()
    }

    companion object {
        @JvmStatic
        fun mapError(t: BackupResult): ApiError {
            return if (t is Failure) t.error else if (t is ErrorResult) t.error else ApiError(9200, "Unknown error.")
        }
    }

    private val runningTasks = lazy { ArrayList<Any>() }
    private val retryTasks = lazy { ArrayList<Any>() }
    private val doneTasks = lazy { ArrayList<Any>() }

    fun getRunningTasks(): ArrayList<Any> {
        return runningTasks.value
    }

    fun getMainScope(): CoroutineScope {
        return mainScope.value
    }

    fun getRetryTasks(): ArrayList<Any> {
        return retryTasks.value
    }

    fun getDoneTasks(): ArrayList<Any> {
        return doneTasks.value
    }

    fun getTaskMap(): Map<String, Any> {
        return taskMap
    }

    suspend fun runTask(context: Context, task: FileBackupTask) {

        val state = RetryOutcome().apply {
            delayMillis = 5000L
        }

        val provider=provider.value

        val runner = LazyViewModel().apply {
            this.task = task
            retryState = state
            this.provider = provider
        }

        // Dedicated HTTP client for this task's requests
        val trustManager = BackupTrustManager(0)
        val factory: SSLSocketFactory = SslSocketFactories.create(trustManager)
        val dispatcher = RequestDispatcher()
        dispatcher.setMaxRequests(5)
        dispatcher.setMaxRequestsPerHost(5)
        val builder = HttpClients.base.value.newBuilder()
        val timeout = 60L
        builder.connectTimeout(timeout, TimeUnit.SECONDS)
        builder.readTimeout(timeout)
        builder.writeTimeout(timeout)
        builder.sslSocketFactory(factory, trustManager)
        builder.hostnameVerifier(HostVerifier(5))
        builder.dispatcher = dispatcher
        builder.connectionPool(NetworkConfig.connectionPool)
        builder.interceptors.add(RequestInterceptor(2, runner))
        runner.client = HttpClient(builder)
        runner.manager = this

        runWithRetry(context, runner)
        val taskKey = UrlBuilder.build(task.path, ":", task.targetPath)

        taskMap.remove(taskKey)

        pendingTasks = withContext(FileBackupDatabase.queryContext(context)) {
            FileBackupDatabase.loadPending(context)
        }
        if (taskMap.isNotEmpty() || !pendingTasks.isEmpty()) {
            startSync(context)
        } else {
            taskMap.clear()
            pendingTasks= emptyList()
            pending=false
            provider.release()
            mainScope.value.launch {

            }
            startSync(context)
        }
    }

    suspend fun runWithRetry(context: Context, runner: LazyViewModel) {

        mainScope.value.launch {

        }

        val result = runner.execute(context)
        val task = result.task
        val state = runner.retryState as RetryOutcome

        // 0 = success, 1 = fail, 2 = wait, 3 = retry, 4 = remove
        val action = when (result) {

            is BackupSuccess -> {
                state.retryCount = 0
                state.sessionExpired = false
                state.delayMillis = 5000L
                0
            }

            is Failure -> when (result.error.code) {
                5025, 5045, 5011, 5605, 9011, 9003 -> {
                    state.retryCount = 0
                    2
                }
                5026, 5028, 5041, 5602, 5617, 5634, 9004, 9005 -> {
                    state.retryCount = 0
                    1
                }
                9008, 8888, 9999, 9000 -> if (state.retryCount >= 3) {
                    state.retryCount = 0
                    2
                } else {
                    state.retryCount++
                    3
                }
                5016 -> {
                    SessionCache.invalidate(result.task.host, result.task.account, result.task.targetPath)
                    state.sessionExpired = true
                    state.delayMillis = 0L
                    3
                }
                else -> state.nextAction()
            }

            is ErrorResult -> when (result.error.code) {
                5034, 5620, 5621, 5001, 5002, 5003, 9203, 9204, 9205, 9206, 9208, 9209, 56210, 56211, 56212 -> {
                    state.retryCount = 0
                    2
                }
                9000 -> if (state.retryCount >= 3) {
                    state.retryCount = 0
                    2
                } else {
                    state.retryCount++
                    3
                }
                else -> state.nextAction()
            }
        }

        when (action) {
            0 -> {
                val now = System.currentTimeMillis()
                val count = BackupTaskStatus.update(context, task, "success", time = now)
                if (count > 0) {
                    mainScope.value.launch {

                    }
                }
            }
            1 -> {
                val error = mapError(result)
                val now = System.currentTimeMillis()
                task.status = "fail"
                task.errorInfo = Gson().toJson(error)
                task.updateTime = now.toString()

                //Save database after request complete
                val count = withContext(FileBackupDatabase.queryContext(context)) {
                    FileBackupDatabase.save(context, task)
                }
                if (count > 0) {
                    mainScope.value.launch {

                    }
                }
            }
            2 -> {
                val error = mapError(result)
                val count = BackupTaskStatus.update(context, task, "wait", error)
                if (count > 0) {
                    mainScope.value.launch {

                    }
                }
                reset()
            }
            3 -> {
                provider.value.relogin(task.host, task.account)
                val error = mapError(result)
                val count = BackupTaskStatus.update(context, task, "wait", error)
                if (count > 0) {
                    mainScope.value.launch {

                    }
                }
                delay(state.delayMillis)
                runWithRetry(context, runner)
            }
            4 -> {
                withContext(FileBackupDatabase.queryContext(context)) {
                    FileBackupDatabase.delete(context, task)
                }
                mainScope.value.launch {

                }
            }
        }
    }

    fun startSync(context: Context) {
        if (job != null && job?.isActive == true) {
            return
        }
        job = scope.value.launch {
            val next = pendingTasks.firstOrNull() ?: return@launch
            runTask(context, next)
        }
    }

    fun reset() {
        try {
            cancelHandle.value.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        taskMap.clear()
        pendingTasks= emptyList()
        pending=false

        mainScope.value.launch {

        }

        running=false
        mainScope.value.launch {

        }
    }
}
