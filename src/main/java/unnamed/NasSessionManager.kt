/*
 * Caches one LoginInformation per host and account, keyed by their concatenation. On a cache miss,
 * loginCached runs performLogin under a mutex, which reads the stored entity and password and logs
 * in through LoginManager. A successful result is cached and starts the shared refresh job if it
 * is not running. Unless the strategy's priority is 1, it also starts a per-key keep-alive job
 * that logs in again every three minutes and updates the entity's IP and RTC peer.
 * closeAllSessions and removeSession cancel jobs, ping each affected session and close its RTC
 * peer before dropping the cache entries.
 */
package unnamed

import android.content.Context
import com.velveza.library.asustorfileaccess.login.LoginInformation
import com.velveza.libraryasustordatachannel.model.RtcRepository
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent
import com.velveza.libraryasustorlogin.utilities.RetrofitFactory
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class NasSessionManager {

    /**
     * Held across the cache lookup and the login in loginCached, so two concurrent calls for the
     * same key log in once and the second finds the cached entry.
     */
    val mutex = Mutex()
    val sessionsLazy = lazy { mutableMapOf<String, LoginInformation>() }
    /**
     * Keep-alive job per cache key; loginCached cancels the previous job before storing a new one,
     * so a key has at most one.
     */
    val jobsLazy = lazy { mutableMapOf<String, Job?>() }
    val pendingLazy = lazy { mutableMapOf<String, Job?>() }
    /**
     * Parent of every job in loginScope; as a SupervisorJob, one failing child does not cancel its
     * siblings, and closeAllSessions cancels all its children at once.
     */
    val loginContext = SupervisorJob()
    val loginScope: CoroutineScope
    val sessions: MutableMap<String, LoginInformation>
        get() = sessionsLazy.value

    init {
        // Jobs start on the main dispatcher; keepAliveLogin moves its database and login work to
        // IO itself.
        loginScope = CoroutineScope(loginContext + Dispatchers.Main)
    }

    /**
     * One refresh job shared by all sessions, relaunched only when it is null or no longer active.
     */
    var refreshJob: Job? = null

    /** The HTTP client the refresh job's revives (FetchTask 21) go through. */
    val httpClient = lazy { RetrofitFactory.defineOkHttpClient() }

    /**
     * 強制關閉 Rtc PeerId
     */
    fun closeRtcPeer(nasLoginInfoEntity: NasLoginInfoEntity) {
        if (!nasLoginInfoEntity.rtcPeerId.isNullOrEmpty()) {
            nasLoginInfoEntity.rtcPeerId!!.let { RtcRepository.closePeer(it) } //用來關閉 rtc 連線
        }
    }

    /**
     * 將 RtcPeerId 對應到 local http 位置來做連線
     */
    fun mapLocalRtcPeer(nasLoginInfoEntity: NasLoginInfoEntity) {
        if (!nasLoginInfoEntity.rtcPeerId.isNullOrEmpty()) {
            // Peers are mapped only for loopback URLs; ipUrl must be non-null whenever a peer id
            // is set.
            if (nasLoginInfoEntity.ipUrl!!.contains("127.0.0.1", false)) {
                nasLoginInfoEntity.rtcPeerId!!.let { peer ->
                    RtcRepository.mappedPeerListener(
                        peer, MappedLoginPeerListener(nasLoginInfoEntity)
                    )
                }
            }
        }
    }

    /**
     * 從資料庫里登陸並且取得 LoginInformation
     */
    suspend fun performLogin(
        context: Context,
        hostId: String?,
        account: String?,
        strategy: LoginStrategy
    ): ActionResult<LoginInformation> {
        // The database lookup and the login run synchronously inside this block before it
        // suspends. Each exit path resumes only while the continuation is still active.
        return suspendCancellableCoroutine { continuation ->
            val db = LoginDatabaseKt.getInstance(context)
            val loadedNas = db.loginDao().find(hostId, account)
            // No stored entity for this host and account yields 9003 without a login attempt.
            if (loadedNas == null) {
                if (continuation.isActive) {
                    try {
                        continuation.resume(ErrorResult2(9003, "Can not find server."))
                    } catch (e: Exception) {
                        // 忽略 resume 失敗
                    }
                }
                return@suspendCancellableCoroutine
            }
            // 取回儲存的密碼
            LoginSessionManager.store.init(context)
            loadedNas.password = LoginSessionManager.getPassword(loadedNas.hostId, loadedNas.account)
            // With neither a passport nor a password there is nothing to log in with, so this
            // returns 5001 at once.
            if ((loadedNas.passport ?: "").isEmpty() && (loadedNas.password
                    ?: "").isEmpty()
            ) {
                if (continuation.isActive) {
                    try {
                        continuation.resume(ErrorResult2(5001, "Password is incorrect!"))
                    } catch (e: Exception) {
                        // 忽略 resume 失敗
                    }
                }
                return@suspendCancellableCoroutine
            }
            val loginEvent = LoginManager().login(context, loadedNas, strategy)
            when (loginEvent) {
                is LoginStatusEvent.LoginSuccess -> {
                    // The priority of the route that succeeded is written back into the strategy;
                    // loginCached and keepAliveLogin read it afterwards to decide whether
                    // keep-alive runs.
                    strategy.priority = loginEvent.loginPriority
                    val loginInfoEntity = loginEvent.loginInfoEntity
                    // A success that carries no entity is reported as a failed login.
                    if (loginInfoEntity != null && continuation.isActive) {
                        try {
                            // mapLocalRtcPeer can throw, for example when ipUrl is null; any
                            // exception here turns the success into 9003.
                            mapLocalRtcPeer(loginInfoEntity)
                            val sessionInfo = LoginInformation(loginInfoEntity, loginEvent.nasInfoEntity)
                            continuation.resume(ActionSuccess(sessionInfo))
                        } catch (e: Exception) {
                            // 忽略 resume 失敗
                            if (continuation.isActive) {
                                continuation.resume(ErrorResult2(9003, "Login failed when uploading."))
                            }
                        }
                    } else if (continuation.isActive) {
                        continuation.resume(ErrorResult2(9003, "Login failed when uploading."))
                    }
                }

                is LoginStatusEvent.LoginFailed -> {
                    if (continuation.isActive) {
                        try {
                            continuation.resume(
                                ErrorResult2(
                                    loginEvent.errorCode,
                                    "Login failed when uploading."
                                )
                            )
                        } catch (e: Exception) {
                            // 忽略 resume 失敗
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * 登陸邏輯，若已登錄則直接填入緩存的 LoginInformation,
     * 若沒有的話則從 Room 里取並且重新登陸
     */
    suspend fun loginCached(
        context: Context,
        hostId: String?,
        account: String?,
        strategy: LoginStrategy
    ): ActionResult<LoginInformation> {
        strategy.extraConfig?.relayDelay
        mutex.withLock {
            // Checked inside the lock; a null host or account yields 9003 and never touches the
            // cache.
            if (hostId == null || account == null) {
                return ErrorResult2(9003, "Can not find server.")
            }
            // For host "nas1" and account "admin" the key is "nas1admin".
            val cacheKey = hostId + account
            val cache = sessions[cacheKey]
            if (cache != null) {
                return ActionSuccess(cache)
            }
            val result = performLogin(context, hostId, account, strategy)

            when (result) {
                is ActionSuccess -> {
                    var ipUrl: String?
                    val jobRefresh = refreshJob
                    ipUrl = result.data.information.ipUrl
                    sessions[cacheKey] = result.data
                    // The refresh job is started by the first successful login and is not started
                    // again while it is active.
                    if (jobRefresh == null || !jobRefresh.isActive) {
                        refreshJob = loginScope.launch {
                            FetchTask(null, this@NasSessionManager, null, 22).invoke(this)
                        }
                    }

                    // Priority 1 caches the session but starts no keep-alive job.
                    if (strategy.priority == 1) return result
                    val catchJob = jobsLazy.value[cacheKey]
                    catchJob?.cancel()

                    // The job runs keepAliveLogin, which loops by calling itself, so it lives
                    // until it is cancelled or the priority becomes 1.
                    jobsLazy.value[cacheKey] =
                        loginScope.launch {
                            keepAliveLogin(context, strategy, result.data.information)
                        }
                }

                is ErrorResult2 -> {

                }
            }
            // Errors are returned without being cached, so the next call for this key logs in
            // again.
            return result
        }
    }


    /**
     * 保持連線邏輯, 從資料庫找出 NasLoginInfoEntity 登陸後寫回當前的 NasLoginInfoEntity,
     * 若 priority 不為 1 則每三分鐘重複一次
     */
    suspend fun keepAliveLogin(
        context: Context,
        strategy: LoginStrategy,
        currentNasLoginInfoEntity: NasLoginInfoEntity
    ) {

        // Runs at the start of every round, before the login is retried.
        strategy.onKeepAlive()
        // The database lookup, password read and login run on IO rather than on the main
        // dispatcher of loginScope.
        val result = withContext(Dispatchers.IO) { suspendCancellableCoroutine<ActionResult<NasLoginInfoEntity>> { continuation ->
            val db = LoginDatabaseKt.getInstance(context)
            val hostId = currentNasLoginInfoEntity.hostId ?: ""
            val account = currentNasLoginInfoEntity.account ?: ""
            val loadedNas = db.loginDao().find(hostId, account)
            if (loadedNas == null) {
                if (continuation.isActive) {
                    try {
                        continuation.resume(ErrorResult2(9003, "Can not find server."))
                    } catch (e: Exception) {
                        // 忽略 resume 失敗
                    }
                }
                return@suspendCancellableCoroutine
            }

            LoginSessionManager.store.init(context)
            loadedNas.password = LoginSessionManager.getPassword(loadedNas.hostId, loadedNas.account)
            if ((loadedNas.passport ?: "").isEmpty() && loadedNas.password.isNullOrEmpty()) {
                if (continuation.isActive) {
                    try {
                        continuation.resume(ErrorResult2(5001, "Password is incorrect!"))
                    } catch (e: Exception) {
                        // 忽略 resume 失敗
                    }
                }
            } else {
                // runBlocking holds the IO thread until the login returns, then resumes the outer
                // continuation with its result.
                runBlocking {
                    val loginEvent = LoginManager().login(context, loadedNas, strategy)
                    if (continuation.isActive) {
                        if (loginEvent is LoginStatusEvent.LoginSuccess && loginEvent.loginInfoEntity != null) {
                            continuation.resume(ActionSuccess(loginEvent.loginInfoEntity!!))
                        } else {
                            // Takes the error code from a LoginFailed event; any other outcome, or
                            // a success without an entity, becomes 9003.
                            continuation.resume(ErrorResult2((loginEvent as? LoginStatusEvent.LoginFailed)?.errorCode ?: 9003, "Login failed when keeping alive."))
                        }
                    }
                }
            }
        }
        }
        when (result) {
            is ActionSuccess -> {
                val loadedNas = result.data
                // A non-empty peer id is mapped after the IP and peer are copied; otherwise the
                // entity's current peer is closed before being overwritten.
                if ((loadedNas.rtcPeerId?.length ?: 0) > 0) {
                    currentNasLoginInfoEntity.ipUrl = loadedNas.ipUrl
                    currentNasLoginInfoEntity.rtcPeerId = loadedNas.rtcPeerId
                    mapLocalRtcPeer(currentNasLoginInfoEntity)
                } else {
                    closeRtcPeer(currentNasLoginInfoEntity)
                }
                // Written in both branches, so after a close the entity holds the new IP and the
                // possibly empty peer id.
                currentNasLoginInfoEntity.ipUrl = loadedNas.ipUrl

                currentNasLoginInfoEntity.rtcPeerId = loadedNas.rtcPeerId
            }

            is ErrorResult2 -> {
                // The error is reported to the strategy, but the loop below still schedules the
                // next round.
                strategy.onError()
            }
        }
        // Checked after each round, so a strategy whose priority is now 1 ends the cycle.
        if (strategy.priority == 1) return
        // 3 × 60 × 1000 = 180000 ms, three minutes between rounds; cancelling the job during this
        // delay stops the loop.
        delay(3 * 60 * 1000L)
        // Each round is a nested call on the same entity object, so updates from one round are
        // visible to the next.
        keepAliveLogin(context, strategy, currentNasLoginInfoEntity)
    }

    /**
     * 登出
     */
    suspend fun closeAllSessions() {
        try {
            // Cancelling the coordinator's children stops the refresh and keep-alive jobs launched in
            // loginScope; a failure is only logged so that the sessions are still closed.
            loginContext.cancelChildren()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Every cached session is pinged and its RTC peer closed before the whole cache is
        // cleared.
        sessions.values.forEach {
            LoginManager.pingSession(it.information)
            closeRtcPeer(it.information)
        }
        sessions.clear()
    }

    /**
     * 移除指定登陸對應的 LoginInformation
     */
    suspend fun removeSession(hostId: String, account: String) {
        val cacheKey = hostId + account
        // Only this key's keep-alive job is cancelled; the shared refresh job keeps running.
        jobsLazy.value[cacheKey]?.cancel()

        val mapContent = sessions[cacheKey]

        // Pinging and closing the peer are skipped when the key was not cached, while the removal
        // below still runs.
        if (mapContent != null) {
            val currentInfo = mapContent.information

            LoginManager.pingSession(currentInfo)

            closeRtcPeer(currentInfo)
        }
        sessions.remove(cacheKey)
    }
}
