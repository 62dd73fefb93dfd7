/*
 * Runs a download queue that takes one database row at a time and pulls its file from a server
 * over HTTP. start stores the shared strategy and sets running, then startTransfer picks the next
 * paused or waiting row, checks storage and network, and either reuses loginInfo's session or
 * launches a login job; the download coroutine then calls downloadTask, which fetches a byte range
 * with downloadChunk and hands the stream to saveStream. A row marked success calls startTransfer
 * again, so the queue advances until no row is left. Failures from any step go to handleError,
 * which retries after a delay, fails the row and moves on, or stops the queue. The running flag,
 * retry counters, loginInfo and the job fields are shared by all these paths, and listeners are
 * told through runnables posted to the main looper.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import com.velveza.aidata.plus.task.data.EzSyncFileInformation
import com.velveza.aidata.plus.task.data.TaskInfoData
import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase
import com.velveza.libraryasustordatachannel.model.RtcRepository
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.google.gson.Gson
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONException

class DownloadTaskManager {

    companion object {
        // The one download queue of the process, made on first use.
        @JvmStatic
        val instance: DownloadTaskManager by lazy { DownloadTaskManager() }

        /**
         * Strategy shared by every instance; start replaces it, downloadChunk fails the row with
         * 9010 when it is null, and its cancelled flag is set from the download job's isCancelled
         * each time that job is cancelled.
         */
        var strategy: DownloadStrategy? = null

        @JvmStatic
        fun bindLocalPeer(manager: DownloadTaskManager, entity: NasLoginInfoEntity) {
            if (!entity.rtcPeerId.isNullOrEmpty() &&
                entity.ipUrl.contains("127.0.0.1", false)
            ) {
                RtcRepository.mappedPeerListener(
                    entity.rtcPeerId!!,
                    MappedLoginPeerListener(entity)
                )
            }
        }

        @JvmStatic
        suspend fun downloadTask(manager: DownloadTaskManager, context: Context, entity: DownloadTaskEntity) {
            try {
                val result = manager.downloadChunk(context, entity)
                if (result != null) {
                    when (result) {
                        is ActionSuccess<*> -> {
                            manager.saveStream(context, entity, result.data as InputStream)
                        }

                        is ErrorResult2 -> {
                            manager.handleError(context, entity, result.code)
                            when (result.code) {
                                // These codes have already been through handleError just above, so
                                // their retry or session drop is scheduled before the account
                                // action runs.
                                8888, 9013, 9014, 9000, 9001, 9002 -> {
                                    withContext(
                                        Dispatchers.Main,
                                        AccountLoadAction(context, entity, manager, null, 4)
                                    )
                                }
                            }
                        }
                    }
                }
            } catch (e: VelvezaConnectionException) {
                manager.handleError(context, entity, e.errorCode)
            } catch (e: FileNotFoundException) {
                // In handleError, 9004 zeroes and saves downloadLength, so the retry starts again
                // from the first byte.
                manager.handleError(context, entity, 9004)
            } catch (e: CancellationException) {
                // A cancelled job ends here without calling handleError, so cancelling it in reset
                // or when replacing it schedules no retry.
                e.localizedMessage
            } catch (e: Exception) {
                e.printStackTrace()
                manager.handleError(context, entity, 9000)
            }
        }

        @JvmStatic
        fun closeRtcPeer(entity: NasLoginInfoEntity) {
            if (!entity.rtcPeerId.isNullOrEmpty()) {
                RtcRepository.closePeer(
                    entity.rtcPeerId!!
                )
            }
        }
    }

    /**
     * Main-looper handler that only ever holds retryRunnable, which lets removeCallbacks cancel a
     * pending retry; other notifications use their own Handler instances.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Running transfer. It is cancelled before it is replaced, so only one transfer runs, and its
     * isCancelled is copied into strategy.cancelled.
     */
    var downloadJob: Job? = null
    /**
     * Login job launched by startTransfer when the current session can't be reused; a new launch
     * cancels the previous one.
     */
    var pollJob: Job? = null
    /**
     * Session reset job; handleError and startTransfer cancel the previous one before starting
     * another.
     */
    var networkJob: Job? = null
    var connectionHolder: LoginManager? = null
    /**
     * Current session. An empty sid forces a new login in startTransfer; the queue ending or reset
     * replaces it with a fresh entity.
     */
    var loginInfo = NasLoginInfoEntity()
    @JvmField
    var callbacks: ArrayList<ProgressListener>? = null
    @JvmField
    var stateListeners: ArrayList<StateListener>? = null
    /**
     * Gate for the whole queue: handleError and startTransfer return at once when it is false, so
     * retries that fire after a stop do nothing.
     */
    @JvmField
    var running = false
    /**
     * Set only by the second error group in handleError; startTransfer, start and reset clear it.
     */
    var reconnecting = false
    /**
     * Id of the row downloadChunk last began; stopTask and removeTempFile act only on a row
     * matching it.
     */
    var currentTaskId = 0L
    /**
     * The one pending delayed retry; it is removed before a new one is posted and on stop or
     * reset.
     */
    var retryRunnable: Runnable? = null
    /**
     * Consecutive recovery rounds. markComplete, reset, the stop branch and the give-up path set
     * it back to 0.
     */
    var retryAttempts = 0
    /**
     * -1 when no error is pending; startTransfer and start clear it on each run.
     */
    var lastErrorCode = -1
    /**
     * Zeroed at the start of every downloadChunk.
     */
    var downloadAttempt = 0

    /**
     * Acts on a failure according to its code. Codes that fall out of the when without returning
     * reach the delayed retry at the bottom. The fail branches save the row as failed and go on
     * with the next row at once, and the stop branch halts the queue. Worked numbers: a third
     * error in a row finds retryAttempts 2, waits 5000 ms and leaves the count at 3; a sixth finds
     * 5, waits 300000 ms and leaves 6.
     */
    fun handleError(context: Context?, entity: DownloadTaskEntity, c: Int) {
        if (!running) return
        // At most ten recovery rounds in a row (a finished task clears the count); once
        // retryAttempts reaches 10 the queue is reset and listeners get state 3 instead of another
        // retry.
        if (retryAttempts < 10) {
            // The codes in each branch decide what happens to the session before the shared retry
            // scheduling below; only the 9004 and no-action branches touch neither the session nor
            // the listeners.
            when (c) {
                5302, 5053, 5000,
                9000, 9001, 9002,
                9011
                -> {
                    // drop the session and keep retrying
                    networkJob?.cancel(null)
                    // Any earlier reset job is cancelled first, so two resets never run side by
                    // side.
                    networkJob = CoroutineScope(Dispatchers.IO).launch(
                        block = ResetConnectionTask(this, null, 1)
                    )
                    closeRtcPeer(loginInfo)
                    // Clearing sid makes the next startTransfer log in again instead of reusing
                    // this session.
                    loginInfo.sid = ""
                }
                5303, 3001, 5006,
                5034, 6200, 5001,
                5002, 5003, 9008,
                in 9200..9210
                -> {
                    // drop the session, report the error and keep retrying
                    networkJob?.cancel(null)
                    networkJob = CoroutineScope(Dispatchers.IO).launch(
                        block = ResetConnectionTask(this, null, 0)
                    )
                    closeRtcPeer(loginInfo)
                    loginInfo.sid = ""
                    reconnecting = true
                    lastErrorCode = c
                    // Listeners receive the code on the main thread, and the retry below is still
                    // scheduled.
                    if (callbacks == null || callbacks?.isEmpty() == false) {
                        Handler(Looper.getMainLooper()).post(ErrorCodeNotifier(this, c, 1))
                    }
                }
                // Nothing changes here; these codes go straight to the delayed retry with the
                // session kept.
                5022, 8888, 9999 -> {
                }
                9004 -> {
                    // The zeroed length is saved only when a context exists; either way the
                    // in-memory row now restarts from byte 0 on the retry.
                    entity.downloadLength = "0"
                    if (context != null) {
                        FileAccessDatabase.getInstance(context).runInTransaction(
                            SwitchedTask(
                                2, DownloadTaskCountCallable(context, entity, 0)
                            )
                        )
                    }
                }
                9003, 5045, 5605,
                9006, 9015
                -> {
                    // stop the whole queue
                    running = false
                    lastErrorCode = c
                    retryAttempts = 0
                    if (callbacks == null || callbacks?.isEmpty() == false) {
                        Handler(Looper.getMainLooper()).post(ErrorCodeNotifier(this, c, 0))
                    }
                    downloadJob?.let {
                        it.cancel(null)
                        strategy?.cancelled = it.isCancelled
                    }
                    retryRunnable?.let { handler.removeCallbacks(it) }
                    return
                }
                5025, 9009, 9010 -> {
                    // fail
                    entity.status = "fail"
                    entity.errorCode = c.toString()
                    entity.updateTime = System.currentTimeMillis().toString()
                    val task = if (context == null) 0 else {
                        FileAccessDatabase.getInstance(context)
                            .runInTransaction(
                                SwitchedTask(
                                    2,
                                    DownloadTaskCountCallable(
                                        context,
                                        entity,
                                        0
                                    )
                                )
                            ) as Int
                    }
                    if (task > 0) {
                        Handler(Looper.getMainLooper()).post(TaskFailedNotifier(this, entity, c, 0))
                    }
                    startTransfer(context)
                    return
                }
                else -> {
                    // fail
                    entity.status = "fail"
                    entity.errorCode = c.toString()
                    entity.updateTime = System.currentTimeMillis().toString()
                    val task = if (context == null) 0 else {
                        FileAccessDatabase.getInstance(context)
                            .runInTransaction(
                                SwitchedTask(
                                    2,
                                    DownloadTaskCountCallable(
                                        context,
                                        entity,
                                        0
                                    )
                                )
                            ) as Int
                    }
                    if (task > 0) {
                        Handler(Looper.getMainLooper()).post(TaskFailedNotifier(this, entity, c, 1))
                    }
                    startTransfer(context)
                    return
                }
            }
            // the first five retries come quickly, later ones every five minutes
            val retryDelay = if (retryAttempts >= 5) 300000 else 5000
            retryAttempts += 1
            // The earlier runnable is removed before posting, so at most one retry is ever waiting
            // on the handler.
            retryRunnable?.let { handler.removeCallbacks(it) }
            val runnable = Runnable { startTransfer(context) }
            handler.postDelayed(runnable, retryDelay.toLong())
            retryRunnable = runnable
            return
        }
        // After ten rounds reset stops the queue and drops the session (posting its own state),
        // then listeners also get state 3.
        reset()
        lastErrorCode = -1
        retryAttempts = 0
        if (callbacks == null || callbacks?.isEmpty() == false) {
            Handler(Looper.getMainLooper()).post(StateNotifier(this, 3))
        }
    }

    fun removeTempFile(application: Application, entity: DownloadTaskEntity) {
        // Only the row being downloaded, not yet successful and with a strategy set, loses its
        // partial file; for fileName "a.mp4" and targetPath "/d" the deleted path is
        // "/d/a.mp4.tmp".
        if (entity.status != "success" && currentTaskId == entity.id && strategy != null) {
            val fileName = entity.fileName + ".tmp"
            DiskCacheUtils.deleteFile(application, entity.targetPath + "/" + fileName)
        }
    }

    /**
     * The row is about to change under the task list (its list is removed): when the queue is on
     * it, its download stops; its partial file is dropped.
     */
    fun stopTask(application: Application, entity: DownloadTaskEntity) {
        // reset runs first, so the download job is cancelled before its temp file is deleted.
        if (running && currentTaskId == entity.id) reset()
        removeTempFile(application, entity)
    }

    /**
     * Picks and starts the next row. A paused row comes before a waiting one; a paused row must be
     * updated in exactly one row or the queue stops. With no row left the queue ends. The row must
     * then pass the storage and network checks, each failure going through handleError with its
     * own code, before a download or login job is launched with it.
     */
    fun startTransfer(context: Context?) {
        if (!running) return
        reconnecting = false
        lastErrorCode = -1

        // Holds the chosen row by reference so the launched StartDownloadTask or DownloadLoginTask
        // gets it.
        val task = Ref.ObjectRef<DownloadTaskEntity?>()
        val paused = if (context == null) null else {
            FileAccessDatabase.getInstance(context)
                .runInTransaction(
                    SwitchedTask(
                        2,
                        DownloadStatusQuery(1, context, "pause")
                    )
                ) as DownloadTaskEntity?
        }
        task.element = paused
        if (paused != null) {
            val updated = if (context == null) 0 else {
                FileAccessDatabase.getInstance(context)
                    .runInTransaction(
                        SwitchedTask(
                            2,
                            DownloadTaskCountCallable(context, paused, 1)
                        )
                    ) as Int
            }
            if (updated != 1) {
                running = false
                return
            }
        } else {
            val waiting = if (context == null) null else {
                FileAccessDatabase.getInstance(context)
                    .runInTransaction(
                        SwitchedTask(
                            2,
                            DownloadStatusQuery(1, context, "wait")
                        )
                    ) as DownloadTaskEntity?
            }
            task.element = waiting
            if (waiting == null) {
                running = false
                // With a listener list that exists but is empty, the queue stops here and keeps
                // its session and peer open.
                if (callbacks != null && callbacks?.isEmpty() == true) {
                    return
                }
                // Otherwise the session is closed and dropped, so a later start logs in afresh,
                // and state 2 is posted.
                closeRtcPeer(loginInfo)
                loginInfo = NasLoginInfoEntity()
                Handler(Looper.getMainLooper()).post(StateNotifier(this, 2))
                return
            }
        }
        val pending = task.element!!
        // On API 30 and later without all-files access, the folder is not created here; only free
        // space is checked.
        if (Build.VERSION.SDK_INT >= 30 && !Environment.isExternalStorageManager()) {
            if (!DiskCacheUtils.hasFreeSpace(
                    context,
                    pending.fileSize.toLong(),
                    pending.targetPath
                )
            ) {
                handleError(context, pending, 9006)
                return
            }
        } else {
            try {
                val outputDir = File(pending.targetPath)
                // A folder that is missing and can't be made yields 9015, a SecurityException
                // 9009, and too little space 9006.
                if (!outputDir.exists() && !outputDir.mkdirs()) {
                    handleError(context, pending, 9015)
                    return
                }
                if (!DiskCacheUtils.hasFreeSpace(
                        context,
                        pending.fileSize.toLong(),
                        pending.targetPath
                    )
                ) {
                    handleError(context, pending, 9006)
                    return
                }
            } catch (e: SecurityException) {
                handleError(context, pending, 9009)
                return
            } catch (e: Exception) {
                handleError(context, pending, 9015)
                return
            }
        }
        // The context is non-null here: with a null context both row queries give null and the
        // method has already returned.
        val cm = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        val isConnected = activeNetwork != null && activeNetwork.isConnected
        if (!isConnected) {
            // 9008 is in the session-dropping retry group of handleError, so a missing network
            // leads to delayed retries, not a failed row.
            handleError(context, pending, 9008)
            return
        }
        val hostId = pending.hostId
        val account = pending.account
        // reuse the current session when it belongs to the same server and account
        if (!loginInfo.sid.isNullOrEmpty() &&
            loginInfo.hostId.equals(hostId, false) &&
            loginInfo.account.equals(account, false)
        ) {
            // The previous transfer is cancelled before the new one starts, so two rows never
            // download at once.
            downloadJob?.let { job ->
                job.cancel(null)
                strategy?.cancelled = job.isCancelled
            }
            downloadJob = CoroutineScope(Dispatchers.IO).launch(
                block = StartDownloadTask(this, context, task, null, 0)
            )
            return
        }
        // Without a reusable session, the old one is reset and closed and a login job is launched
        // with the chosen row.
        networkJob?.cancel(null)
        networkJob = CoroutineScope(Dispatchers.IO).launch(
            block = ResetConnectionTask(this, null, 2)
        )
        closeRtcPeer(loginInfo)
        pollJob?.cancel(null)
        pollJob = CoroutineScope(Dispatchers.IO).launch(
            block = DownloadLoginTask(context, this, task, null)
        )
    }

    @Throws(VelvezaConnectionException::class)
    suspend fun downloadChunk(context: Context, entity: DownloadTaskEntity): ActionResult<*>? {
        downloadAttempt = 0
        currentTaskId = entity.id

        if (entity.fileSize == "0" && strategy is DownloadStrategy) {
            try {
                val docFile = DiskCacheUtils.createDocumentFile(
                    context, entity.targetPath, DiskCacheUtils.resolveUniqueName(entity.fileName, entity.targetPath)
                )

                // update database
                entity.status = "success"
                val task = FileAccessDatabase.getInstance(context)
                    .runInTransaction(
                        SwitchedTask(
                            2, DownloadTaskCountCallable(context, entity, 0)
                        )
                    ) as Int
                // Only when exactly one row was updated is the created file's name kept in
                // extraInfo, completion posted and the next row started.
                if (task == 1) {
                    entity.extraInfo = docFile.name
                    Handler(Looper.getMainLooper()).post(TaskCompletedNotifier(this, entity, 0))
                    startTransfer(context)
                }
            } catch (e: IOException) {
                handleError(context, entity, 9002)
                e.printStackTrace()
            }
            return null
        }

        // restart from zero when the stored length leaves nothing to ask for (at or beyond the size)
        val startRange = if (entity.downloadLength.toLong() >= entity.fileSize.toLong()) {
            entity.downloadLength = "0"
            0L
        } else {
            entity.downloadLength.toLong()
        }
        withContext(Dispatchers.Main, DeviceLoginMapper(this, entity, null, 13) as suspend CoroutineScope.() -> Any?)
        val endRange = entity.fileSize.toLong() - 1L
        // Worked example: fileSize "1000" with downloadLength "400" gives "bytes=400-999" and
        // contentLength 600; with downloadLength "1000" the length resets, giving "bytes=0-999"
        // and 1000.
        val range = "bytes=$startRange-$endRange"
        val contentLength = entity.fileSize.toLong() - startRange
        val currentStrategy = strategy
        if (currentStrategy == null) {
            handleError(context, entity, 9010)
            return null
        }
        val login: NasLoginInfoEntity = loginInfo
        val progressListener = DownloadProgressListener(this, startRange, context, entity)
        // The strategy is shared, so a flag left by an earlier cancelled job is cleared before
        // this transfer starts.
        currentStrategy.cancelled = false
        currentStrategy.progressCallback = progressListener
        val callback = StrategyCallback(14, currentStrategy)
        val trustManager = NasTrustManager(0)
        val socketFactory = SslHelper.createSocketFactory(trustManager)
        val client = ApiFactory.baseClient.newBuilder()
            .connectTimeout(20L, TimeUnit.SECONDS)
            .readTimeout(0L, TimeUnit.SECONDS)
            .writeTimeout(5L, TimeUnit.MINUTES)
            .sslSocketFactory(socketFactory!!, trustManager)
            .hostnameVerifier(HostVerifier(6))
            .addInterceptor(ProgressInterceptor(1, callback))
            .connectionPool(ApiFactory.baseClient.connectionPool)
            .build()
        val repository = ApiFactory.create(login.ipUrl, FileApi::class.java, client)
        val response =
            if ("EZSYNC" == entity.taskType) {
                var ezSyncFileInfo: EzSyncFileInformation? = null
                try {
                    ezSyncFileInfo = if (!entity.path.isNullOrEmpty()) {
                        // A path such as "abc,3,true" gives id "abc", version 3 and recycle-bin
                        // flag true; fewer than three parts leaves the info null.
                        val split = entity.path.split(",")
                        if (split.size >= 3) {
                            EzSyncFileInformation(
                                split[0], split[1].toInt(),
                                split[2].toBoolean()
                            )
                        } else null
                    } else {
                        Gson().fromJson(
                            entity.extraInfo,
                            TaskInfoData::class.java
                        ).ezSyncFileInfo
                    }
                } catch (e: Exception) {
                    // unreadable task information is reported below
                }
                if (ezSyncFileInfo == null) {
                    // Thrown rather than reported, so downloadTask passes 5011 to handleError,
                    // where it reaches the fail-and-continue branch.
                    throw VelvezaConnectionException(5011, "task information missing!")
                }
                repository.downloadEzSyncFile(
                    "download",
                    login.sid,
                    ezSyncFileInfo.id.orEmpty(),
                    ezSyncFileInfo.version.toString(),
                    true,
                    ezSyncFileInfo.isRecycleBin.toString(),
                    range
                )
            } else {
                repository.downloadFile(
                    "download",
                    login.sid,
                    entity.path,
                    entity.fileName,
                    "1",
                    "0",
                    range
                )
            }
        if (response == null) {
            // 9011 drops the session and schedules a retry in handleError.
            handleError(context, entity, 9011)
            return null
        }
        return ResponseBodyReader.read(
            contentLength,
            response,
            ResponseErrorCallback(3, null, 0),
            ResponseErrorCallback(2, null, 6)
        )
    }

    /**
     * Writes a fetched stream to its file and finishes the row. The strategy creates the file
     * (null gives 9005), writes the stream and finishes the file, and then markComplete saves the
     * row. IOException is reported as 9002 and JSONException as 9001. StreamTask runs on the
     * stream in the finally block, so it is reached after a success, an error or an early return.
     */
    suspend fun saveStream(
        context: Context?,
        entity: DownloadTaskEntity,
        stream: InputStream
    ) {
        try {
            try {
                val file = strategy?.createFile(context, entity)

                if (file == null) {
                    handleError(context, entity, 9005)
                    return
                }
                if (strategy !is DownloadStrategy && entity.fileName != file.name) {
                    val fileName = file.name
                    entity.fileName = fileName
                    if (context != null) {
                        FileAccessDatabase.getInstance(context).runInTransaction(
                            SwitchedTask(
                                1, Runnable {
                                    val dao = FileAccessDatabase.getInstance(context).downloadDao()
                                    SqliteConnection.performBlocking(dao.database, false, true,
                                        DatabaseOperation(fileName, entity.uId.toString(), 1))
                                }
                            )
                        )
                    }
                }

                // A false result, or no strategy, ends here with no error reported and no next
                // task started.
                val success = strategy?.writeStream(context, stream, entity, file) ?: false

                // A finished write is ignored if the queue was stopped meanwhile; the file gets its
                // name before the row is marked success (a failed rename is retried as 9004), and
                // the next task starts only after exactly one row was marked success.
                if (running && success) {
                    if (strategy?.onComplete(context, file, entity) == false) {
                        handleError(context, entity, 9004)
                        return
                    }
                    if (markComplete(context, entity)) {
                        startTransfer(context) // Start next task
                    }
                }
            } catch (e: IOException) {
                handleError(context, entity, 9002)
                e.printStackTrace()
            } catch (e: JSONException) {
                handleError(context, entity, 9001)
                e.printStackTrace()
            }
        } finally {
            withContext(Dispatchers.IO, StreamTask(7, stream, null))
        }
    }

    /**
     * Saves the row as success and returns true only when exactly one row changed; that success is
     * what clears retryAttempts. A null context or row returns false and changes nothing.
     */
    fun markComplete(context: Context?, entity: DownloadTaskEntity?): Boolean {
        if (context == null || entity == null) return false
        entity.status = "success"
        val task = FileAccessDatabase.getInstance(context)
        if (task.runInTransaction(
                SwitchedTask(
                    2, DownloadTaskCountCallable(
                        context,
                        entity,
                        0
                    )
                )
            ) as Int == 1) {
            retryAttempts = 0
            Handler(Looper.getMainLooper()).post(TaskCompletedNotifier(this, entity, 1))
            return true
        }
        return false
    }

    // looks up the stored login and repeats every three minutes until the strategy reports priority 1
    suspend fun ensureLogin(context: Context, entity: DownloadTaskEntity, loginStrategy: LoginStrategy) {
        // Called at the start of every round, including the repeated ones.
        loginStrategy.onKeepAlive()
        val result = suspendCancellableCoroutine<ActionResult<*>> { cont ->
            // The shared database, built under its lock so concurrent first calls build only one.
            val database = LoginDatabaseKt.getInstance(context)
            val stored = database.loginDao().find(entity.hostId, entity.account)
            // A stored login counts when its account or its hostId is non-empty; otherwise the
            // wait resumes at once with error 9003.
            if (stored != null && (stored.account.isNotEmpty() || stored.hostId.isNotEmpty())) {
                runBlocking(block = LoginCheckTask(context, stored, loginStrategy, cont, this, null))
            } else if (cont.isActive) {
                try {
                    cont.resume(ErrorResult2(9003, "Can not find server."))
                } catch (e: Exception) {
                }
            }
        }
        // On success while the queue runs, the queue is stopped as in reset (without the
        // notification or session drop); if the transfer job was cancelled, the new ipUrl is
        // stored and DownloadCoroutine is launched. When the queue is not running only ipUrl is
        // updated.
        when (result) {
            is ActionSuccess<*> -> {
                val info = result.data as NasLoginInfoEntity
                info.ipUrl
                if (running) {
                    running = false
                    reconnecting = false
                    retryAttempts = 0
                    var wasCancelled = false
                    downloadJob?.let {
                        it.cancel(null)
                        wasCancelled = it.isCancelled
                        strategy?.cancelled = it.isCancelled
                    }
                    retryRunnable?.let { handler.removeCallbacks(it) }
                    if (wasCancelled) {
                        loginInfo.ipUrl = info.ipUrl
                        downloadJob?.let {
                            it.cancel(null)
                            strategy?.cancelled = it.isCancelled
                        }
                        downloadJob = CoroutineScope(Dispatchers.IO).launch(
                            block = DownloadCoroutine(this, context, null, 14)
                        )
                    }
                } else {
                    loginInfo.ipUrl = info.ipUrl
                }
            }
            is ErrorResult2 -> {
                // A failed lookup is passed to the strategy, and the loop below still continues
                // unless the priority is 1.
                loginStrategy.onError()
            }
        }
        if (loginStrategy.priority == 1) {
            return
        }
        // Recursion repeats every 180000 ms (three minutes) until the strategy reports priority 1,
        // each round running inside the caller's coroutine so cancelling it ends the loop.
        delay(180000L)
        ensureLogin(context, entity, loginStrategy)
    }

    /**
     * Listeners are compared with contains, so adding the same one twice keeps one entry.
     */
    fun addCallback(listener: ProgressListener) {
        if (this.callbacks == null) {
            this.callbacks = ArrayList()
        }
        if (this.callbacks?.contains(listener) == true) return
        this.callbacks?.add(listener)
    }

    /**
     * Same lazy creation and duplicate check as addCallback, for the state listener list.
     */
    fun addStateListener(listener: StateListener) {
        if (this.stateListeners == null) {
            this.stateListeners = ArrayList()
        }
        if (this.stateListeners?.contains(listener) == true) return
        this.stateListeners?.add(listener)
    }

    /**
     * The strategy is replaced even when the queue already runs; only a stopped queue is started,
     * with state 1 posted and the application context passed on so the queue never holds the
     * caller's context.
     */
    fun start(context: Context, strategy: TaskDownloadStrategy) {
        DownloadTaskManager.strategy = strategy
        if (!running) {
            running = true
            reconnecting = false
            lastErrorCode = -1
            if (callbacks == null || callbacks?.isEmpty() == false) {
                Handler(Looper.getMainLooper()).post(StateNotifier(this, 1))
            }
            startTransfer(context.applicationContext)
        }
    }

    /**
     * Stops the queue and cancels its transfer and pending retry, posting the job's cancelled
     * state to listeners. Closing the peer and replacing loginInfo makes the next start log in
     * again. lastErrorCode is left as it is; handleError clears it itself after calling reset.
     */
    fun reset() {
        var jobCancelled = false
        running = false
        reconnecting = false
        retryAttempts = 0

        downloadJob?.let {
            it.cancel(null)
            jobCancelled = it.isCancelled
            strategy?.cancelled = it.isCancelled
        }

        retryRunnable?.let { handler.removeCallbacks(it) }
        if (callbacks == null || callbacks?.isEmpty() == false) {
            Handler(Looper.getMainLooper()).post(StateNotifier(this, jobCancelled))
        }

        closeRtcPeer(loginInfo)
        loginInfo = NasLoginInfoEntity()
    }
}
