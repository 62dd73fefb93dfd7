package unnamed

import android.app.Activity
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
            else -> ApkInstaller.install(activity, file)
        }
    }

    override fun onOpenClick() {
        when (kind) {
            else -> FileUtils.openFile(activity, file)
        }
    }
}
