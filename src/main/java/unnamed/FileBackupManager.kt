/*
 * Works through the backup tasks waiting in the database one at a time, on a single coroutine job.
 * startSync launches the job and passes the first pending task to runTask. runTask builds an HTTP
 * client for that task and calls runWithRetry, which runs the task, maps the result to an action,
 * writes the status back and may retry. Then runTask reloads the pending list and either recurses
 * or ends the run. The running, pending, pendingTasks and runningTaskMap fields are shared across
 * these steps, and reset clears them. Listener callbacks are always posted to the main thread.
 */
package unnamed

import android.content.Context
import com.velveza.aidata.plus.backup.file.database.FileBackupDatabase
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupTask
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocketFactory
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.OkHttpClient

class FileBackupManager {

    /**
     * Parent of every job the IO scope launches, so reset can cancel those jobs and still keep the
     * scope usable.
     */
    private val cancelHandle = lazy { Job() }

    private val scope = lazy {
        CoroutineScope(cancelHandle.value + Dispatchers.IO)
    }

    private val mainScope = lazy {
        CoroutineScope(Dispatchers.Main)
    }

    /**
     * Set when a run's first task starts and cleared at completion or reset, so StartEvent fires
     * once per run.
     */
    var running = false

    /**
     * While this map is not empty, runTask keeps going to the next task.
     */
    private val runningTaskMap by lazy {
        mutableMapOf<String, Any>()
    }

    /**
     * The current startSync job; while it is active, startSync does nothing.
     */
    var job: Job? = null

    /**
     * The latest loadPending result; its head is the next task to run.
     */
    var pendingTasks: List<FileBackupTask> = emptyList()
    var pending:Boolean=false;

    private val provider = lazy {
        NasSessionManager()
    }

    companion object {
        @JvmStatic
        fun mapError(t: FileBackupTaskBase): ApiError {
            // A holder gives its owner or a 9200 fallback, a job gives its own error, and any
            // other result gives the 9200 fallback.
            return if (t is FileBackupTaskHolder) (t.owner ?: ApiError(9200, "Unknown error.")) else if (t is FileBackupJob) t.error else ApiError(9200, "Unknown error.")
        }
    }

    /**
     * One pool is shared by every per-task client, so connections can be reused across tasks.
     */
    private val connectionPool = ConnectionPool()

    private val runningTasks = lazy { ArrayList<Any>() }
    private val retryTasks = lazy { ArrayList<Any>() }
    private val doneTasks = lazy { ArrayList<Any>() }
    private val listeners = lazy { ArrayList<FileBackupTaskListener>() }
    private val stateHandlers = lazy { ArrayList<EventListener>() }

    /** Tells the run listeners (getRunningTasks: the backup service, the completion notice) on the main thread. */
    private fun notifyListeners(event: BackupEvent) {
        mainScope.value.launch {
            // The list is copied first, so a listener can add or remove listeners during dispatch;
            // entries that are not EventListeners are skipped.
            ArrayList(runningTasks.value).forEach { (it as? EventListener)?.onEvent(event) }
        }
    }

    /** Tells the per-task listeners (getListeners) a task's recorded result on the main thread. */
    private fun notifyTaskListeners(event: FileBackupTaskBase) {
        mainScope.value.launch {
            ArrayList(listeners.value).forEach { it.onEvent(event) }
        }
    }

    /** Tells the state handlers (getStateHandlers: BackupStateHandler) a resume or a stop on the main thread. */
    private fun notifyStateHandlers(event: BackupEvent) {
        mainScope.value.launch {
            ArrayList(stateHandlers.value).forEach { it.onEvent(event) }
        }
    }

    fun getStateHandlers(): ArrayList<EventListener> {
        return stateHandlers.value
    }

    fun getListeners(): ArrayList<FileBackupTaskListener> {
        return listeners.value
    }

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
        return runningTaskMap
    }

    suspend fun runTask(context: Context, task: FileBackupTask) {

        // One retry state lasts for the whole task, across all recursive retries, and starts with
        // a 5 s delay.
        val state = RetryOutcome().apply {
            delayMillis = 5000L
        }

        val provider=provider.value

        val runner = FileBackupTaskRunner().apply {
            this.task = task
            retryState = state
            this.provider = provider
        }

        // Dedicated HTTP client for this task's requests
        val trustManager = NasTrustManager(0)
        val factory: SSLSocketFactory? = SslHelper.createSocketFactory(trustManager)
        val dispatcher = Dispatcher()
        // Each task's client runs at most 5 requests at once, in total and per host.
        dispatcher.maxRequests = 5
        dispatcher.maxRequestsPerHost = 5
        val builder = ApiFactory.baseClient.newBuilder()
        val timeout = 60L
        builder.connectTimeout(timeout, TimeUnit.SECONDS)
        builder.readTimeout(timeout, TimeUnit.SECONDS)
        builder.writeTimeout(timeout, TimeUnit.SECONDS)
        // Without a socket factory, the client keeps the base client's TLS setup.
        if (factory != null) builder.sslSocketFactory(factory, trustManager)
        builder.hostnameVerifier(HostVerifier(5))
        builder.dispatcher(dispatcher)
        builder.connectionPool(connectionPool)
        runner.client = builder.build()
        runner.manager = this

        // Returns once the task reaches an action other than retry, because retries recurse inside
        // runWithRetry.
        runWithRetry(context, runner)
        val taskKey = UrlBuilder.build(task.path, ":", task.targetPath)

        runningTaskMap.remove(taskKey)

        // The list is reloaded after each task, so the next pick reflects the status this task
        // just wrote.
        pendingTasks = withContext(Dispatchers.IO) {
            FileBackupDatabase.getDatabase(context).fileBackupDao().loadPending()
        }
        if (runningTaskMap.isNotEmpty() || !pendingTasks.isEmpty()) {
            // This run's job is still active, so startSync would return at once: go on here.
            runTask(context, pendingTasks.first())
        } else {
            // End of run: state is cleared, every NAS session is closed and CompleteEvent goes
            // out.
            runningTaskMap.clear()
            pendingTasks= emptyList()
            pending=false
            running=false
            provider.closeAllSessions()
            notifyListeners(CompleteEvent())
            startSync(context)
        }
    }

    suspend fun runWithRetry(context: Context, runner: FileBackupTaskRunner) {
        // Sent before every attempt, retries included.
        notifyStateHandlers(ResumeEvent())

        val result = runner.execute(context)
        val task = result.task
        val state = runner.retryState as RetryOutcome

        // 0 = success, 1 = fail, 2 = wait, 3 = retry, 4 = remove
        val action = when (result) {

            is FileBackupTaskSucceeded -> {
                // Success clears the retry counters so that later retries of this runner start
                // fresh.
                state.retryCount = 0
                state.sessionExpired = false
                state.delayMillis = 5000L
                0
            }

            is FileBackupTaskHolder -> when (mapError(result).errorCode) {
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
                    // The expired session is dropped before any retry, so the next attempt opens a
                    // new one.
                    provider.value.removeSession(result.task.hostId ?: "", result.task.account ?: "")
                    if (state.retryCount >= 3) {
                        state.retryCount = 0
                        2
                    } else {
                        // The first 5016 retries with no delay; a further one before a success
                        // waits 5 s, because sessionExpired stays true until success.
                        state.delayMillis = if (state.sessionExpired) 5000L else 0L
                        state.sessionExpired = true
                        state.retryCount++
                        3
                    }
                }
                else -> state.nextAction()
            }

            is FileBackupJob -> when (result.error.errorCode) {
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

            else -> state.nextAction()
        }

        when (action) {
            0 -> {
                val now = System.currentTimeMillis()
                // Listeners hear of the success only when a row was really updated.
                val count = BackupTaskStatus.update(context, task, "success", time = now)
                if (count > 0) {
                    notifyTaskListeners(FileBackupTaskSucceeded(task))
                }
            }
            1 -> {
                val error = mapError(result)
                val now = System.currentTimeMillis()
                // Fail writes the status, the error as JSON and the access time onto the entity,
                // then saves it.
                task.status = "fail"
                task.error = Gson().toJson(error)
                task.accessTime = now.toString()

                //Save database after request complete
                val count = withContext(Dispatchers.IO) {
                    FileBackupDatabase.getDatabase(context).fileBackupDao().updateTask(task)
                }
                if (count > 0) {
                    // The last notifier argument is 0 for fail, 1 for wait and 2 for retry.
                    mainScope.value.launch(block = TaskErrorNotifier(this@FileBackupManager, task, error, null, 0) as suspend CoroutineScope.() -> Unit)
                }
            }
            2 -> {
                val error = mapError(result)
                val count = BackupTaskStatus.update(context, task, "wait", error)
                if (count > 0) {
                    mainScope.value.launch(block = TaskErrorNotifier(this@FileBackupManager, task, error, null, 1) as suspend CoroutineScope.() -> Unit)
                }
                // Wait ends the whole run. reset cancels this job, which is a child of
                // cancelHandle, so runTask stops at its next suspension point and does not move
                // on.
                reset()
            }
            3 -> {
                provider.value.removeSession(task.hostId ?: "", task.account ?: "")
                val error = mapError(result)
                val count = BackupTaskStatus.update(context, task, "wait", error)
                if (count > 0) {
                    mainScope.value.launch(block = TaskErrorNotifier(this@FileBackupManager, task, error, null, 2) as suspend CoroutineScope.() -> Unit)
                }
                // After a zero-delay retry the delay goes back to 5 s, so only one retry in a row
                // is immediate.
                delay(state.delayMillis)
                if (state.delayMillis == 0L) state.delayMillis = 5000L
                // The same runner is reused, so retryCount and sessionExpired carry into the next
                // attempt.
                runWithRetry(context, runner)
            }
            4 -> {
                // Remove deletes the task row, and listeners get a holder carrying the mapped
                // error.
                withContext(Dispatchers.IO) {
                    FileBackupDatabase.getDatabase(context).fileBackupDao().deleteTask(task)
                }
                notifyTaskListeners(FileBackupTaskHolder(task, mapError(result)))
            }
        }
    }

    fun startSync(context: Context) {
        if (job != null && job?.isActive == true) {
            return
        }
        job = scope.value.launch {
            // The first run after the service starts reads the waiting tasks from the database.
            if (pendingTasks.isEmpty()) {
                pendingTasks = FileBackupDatabase.getDatabase(context).fileBackupDao().loadPending()
            }
            // With nothing pending, the job ends without sending any event.
            val next = pendingTasks.firstOrNull() ?: return@launch
            if (!running) {
                running = true
                pending = true
                notifyListeners(StartEvent())
            }
            runTask(context, next)
        }
    }

    fun reset() {
        try {
            // Children only: a cancelled scope would never run the next startSync.
            cancelHandle.value.cancelChildren()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Emptying pendingTasks makes the next startSync reload from the database.
        runningTaskMap.clear()
        pendingTasks= emptyList()
        pending=false

        notifyListeners(BackupCancelledEvent())

        // Cleared after the cancel notice, so the next run sends StartEvent again.
        running=false
        notifyStateHandlers(StopEvent())
    }
}
