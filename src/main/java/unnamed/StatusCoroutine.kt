package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.velveza.libraryasustorlogin.monitor.data.Status
import com.velveza.libraryasustormonitor.nas.NasCertificateInvalidActivity
import com.velveza.libraryasustormonitor.nas.NasFirmwareUpdateActivity
import com.velveza.libraryasustormonitor.nas.NasRebootActivity
import com.velveza.libraryasustormonitor.nas.NasRemoveVolumeActivity
import com.velveza.libraryasustormonitor.nas.NasShutDownActivity
import com.velveza.libraryasustormonitor.nas.NasSuspendActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block that the login status handler launches on the main thread for a NAS status that
 * stops the session: it opens the status screen of that status on an emptied task.
 */
class StatusCoroutine(
    val handler: Any?,
    val status: Status.NasStatus,
    val context: Context,
    completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val screen: Class<out Activity> = when (status) {
            is Status.NasStatus.Reboot -> NasRebootActivity::class.java
            is Status.NasStatus.ShutDown -> NasShutDownActivity::class.java
            is Status.NasStatus.Suspend -> NasSuspendActivity::class.java
            is Status.NasStatus.RemoveVolume -> NasRemoveVolumeActivity::class.java
            is Status.NasStatus.CertificateInvalid -> NasCertificateInvalidActivity::class.java
            is Status.NasStatus.AdmUpdate -> NasFirmwareUpdateActivity::class.java
            else -> return Unit
        }
        val intent = Intent(context, screen)
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK: the screen replaces the app's task.
        intent.flags = 268468224
        AppConfig.loginInfo?.let { intent.putExtra("IP_URL", it.ipUrl) }
        context.startActivity(intent)
        return Unit
    }
}
