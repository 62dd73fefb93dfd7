package unnamed

import android.content.Context
import com.velveza.library.asustorfileaccess.login.LoginInformation

/**
 * Base for a cancellable file operation (an upload strategy): execute may suspend, resume maps an
 * item's outcome to the queue's next step, and release is for freeing resources afterwards.
 * Kotlin, as its suspend members are overridden by Kotlin strategies.
 */
abstract class FileOperationTask {
    // Default timeout is 3000 ms; subclasses may change it after construction.
    @JvmField
    var timeoutMillis: Long = 3000L

    abstract suspend fun execute(context: Context, information: LoginInformation, api: Any?, uploadItem: UploadItem): Any?

    abstract suspend fun resume(event: BackupEvent): Int

    abstract fun cancel()

    abstract fun release()

    /**
     * Builds non-interactive login options: no profile photo, no saved login, both route modes 4,
     * the server list updated and no login status check.
     */
    open fun createDefaultOptions(context: Context): LoginStrategy {
        val strategy = LoginStrategy()
        strategy.downLoadProfilePhoto = false
        strategy.saveLoginInfo = false
        strategy.primaryMode = 4
        strategy.updateServerList = true
        strategy.secondaryMode = 4
        strategy.checkLoginStatus = false
        strategy.extraConfig = null
        return strategy
    }
}
