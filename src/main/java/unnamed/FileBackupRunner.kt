package unnamed

import android.content.Context
import com.velveza.aidata.plus.backup.data.BackupStatus
import com.velveza.connection.kt.VelvezaConnectionException
import kotlinx.coroutines.delay

class FileBackupRunner(
    private val configContext: Context,
    private val backupContext: Context,
    private val statusListener: ((BackupStatus) -> Unit)?,
    private val silent: Boolean,
) {
    /**
     * Returns silently when settings are missing or the feature is off; no status is reported in
     * either case.
     */
    suspend fun run() {
        val settings = CacheClearer.loadSettings(configContext) ?: return
        if (!settings.open) return
        val context = backupContext
        val silentCopy = silent
        CacheClearer.markStarted(context, settings)
        try {
            CacheClearer.performBackup(context, settings)
            CacheClearer.lastSettings = settings
            CacheClearer.finish(context)
        } catch (exception: VelvezaConnectionException) {
            val code = exception.errorCode
            statusListener?.invoke(BackupStatus.Failed(code, exception.message))
            if (!silentCopy) {
                CacheClearer.showError(context, ErrorMessageResolver.instance.getErrorMessage(context, code))
            }
            return
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        // Waits 5000 ms after a non-silent run, including one that failed with a non-connection
        // exception.
        if (!silentCopy) delay(5000)
    }
}
