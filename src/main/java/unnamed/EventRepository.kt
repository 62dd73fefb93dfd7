package unnamed

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.monitor.data.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The status monitor of one login: while started it long-polls events.cgi (collectStatus) and
 * tells the listener each status it finds.
 */
class EventRepository(private val listener: NasStatusListener) {
    val api: kotlin.Lazy<EventApi> = lazy { EventApi() }

    /** The stamp of the last events.cgi reply; "0" asks for the current state at once. */
    var stamp: String = "0"

    /** The firmware update event count of the last reply; a change means a new update event. */
    var admUpdateEventCount: Int = 0

    var job: Job? = null

    /** The session followed, and whether its untrusted certificate was told. */
    private var sid: String? = null
    private var certificateTold = false

    fun start(loginInfo: NasLoginInfoEntity) {
        stop()
        stamp = "0"
        admUpdateEventCount = 0
        if (loginInfo.sid != sid) {
            sid = loginInfo.sid
            certificateTold = false
        }
        job = CoroutineScope(Dispatchers.IO).launch {
            collectStatus(this@EventRepository, loginInfo)
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }

    /**
     * The status a failed query stands for: an ended session, a certificate the phone does not
     * trust, a box that cannot be reached; other errors leave the status as it is.
     */
    fun errorStatus(error: ErrorResult2): Status.NasStatus {
        return when (error.code) {
            5000 -> Status.NasStatus.SessionTimeout()
            9224 -> Status.NasStatus.CertificateInvalid()
            9000 -> Status.NasStatus.Disconnect()
            else -> Status.NasStatus.None()
        }
    }

    /**
     * An untrusted certificate is told once a session: the loop asks again at once after the failed
     * query, and the session is followed again when the certificate screen comes to the front.
     */
    fun notifyStatus(status: Status.NasStatus) {
        if (status is Status.NasStatus.CertificateInvalid) {
            if (certificateTold) return
            certificateTold = true
        }
        listener.onNasStatusChanged(status)
    }
}
