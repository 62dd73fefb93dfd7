package unnamed

import android.app.Application

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.monitor.data.Status

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The login status handler's status monitor (PageLimitLambda 8 makes it and has the handler
 * collect its statuses, CoroutineBlock 17): while a login is followed it long-polls the NAS's
 * events (EventRepository) and passes on each status it hears.
 */
class StatusHolder : NasStatusListener {
    @JvmField
    val scope: kotlin.Lazy<CoroutineScope> = lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main) }

    @JvmField
    val statuses = MutableSharedFlow<Status>(extraBufferCapacity = 16)

    @JvmField
    val eventRepositoryLazy: kotlin.Lazy<EventRepository> = lazy { EventRepository(this) }

    /** The login followed, as of the last start or re-login. */
    @JvmField
    var loginInfo: NasLoginInfoEntity? = null

    /** Where a login made again is kept: the app's current login (AppConfig). */
    @JvmField
    val loginInfoStore = CurrentLoginStore()

    fun startMonitoring(application: Application, info: NasLoginInfoEntity) {
        loginInfo = info
        eventRepositoryLazy.value.start(info)
    }

    fun stopMonitoring() {
        eventRepositoryLazy.value.stop()
    }

    override fun onNasStatusChanged(status: Status.NasStatus) {
        statuses.tryEmit(status)
    }
}

/**
 * The app's current login as a store of one: cleared, then the latest successful login saved; the
 * saved login's session starts and its events are followed, as after a login
 * (LaunchLoginCallbacks.onLoginSuccess).
 */
class CurrentLoginStore {
    fun clear() {
        AppConfig.loginInfo = null
    }

    fun save(loginInfo: NasLoginInfoEntity) {
        AppConfig.loginInfo = loginInfo
        AppConfig.instance.refresh()
        SessionManager.INSTANCE.start()
        SessionManager.INSTANCE.follow()
    }
}
