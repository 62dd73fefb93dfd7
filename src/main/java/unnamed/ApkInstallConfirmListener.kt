package unnamed

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import java.io.File

/**
 * What the APK sheet's choices do for a file of the local files tab (kind 14) or a downloaded
 * EzSync file (kind 13): install it through the package installer, or open it with another app.
 */
class ApkInstallConfirmListener(
    val owner: Any?,
    val activity: Activity,
    val file: File,
    val kind: Int
) : ApkInstallListener {
    override fun onInstallClick() {
        when (kind) {
            // The installer's final status is waited for (InstallApkTask): installed or failed is shown.
            else -> (activity as? FragmentActivity)?.let { host ->
                host.lifecycleScope.launch(block = InstallApkTask(host, file, null))
            } ?: ApkInstaller.install(activity, file)
        }
    }

    override fun onOpenClick() {
        when (kind) {
            else -> FileUtils.openFile(activity, file)
        }
    }
}
