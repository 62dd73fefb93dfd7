package unnamed

import androidx.fragment.app.FragmentActivity
import com.velveza.aidata.plus.BaseActivity
import com.velveza.aidata.plus.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The APK page's install (InstallApkFragment): hands the file to the package installer
 * (ApkInstaller) and waits for its final status, which InstallStatusReceiver delivers through
 * InstallCallbacks.continuation. Installed shows a snackbar; a failure other than the user's
 * cancel (9382) is shown as an error with its code.
 */
class InstallApkTask(
    private val activity: FragmentActivity,
    private val file: File,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val status = suspendCancellableCoroutine<Any> { waiting ->
            InstallCallbacks.continuation = waiting
            waiting.invokeOnCancellation { if (InstallCallbacks.continuation === waiting) InstallCallbacks.continuation = null }
            ApkInstaller.install(activity, file)
        }
        InstallCallbacks.continuation = null
        if (status is InstalledStatus) {
            FileUtils.showSnackbar(activity, activity.getString(R.string.msg_installed))
        } else if (status is ErrorStatus && status.code != 9382) {
            (activity as? BaseActivity)?.showError(status.code, activity.getString(R.string.error_installation_failed))
        }
    }
}
