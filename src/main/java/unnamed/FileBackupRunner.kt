/*
 * Starts a backup only when settings load from configContext and are marked open, running the
 * backup and its service on backupContext. A connection failure goes to the optional listener as a
 * Failed status and, unless silent, to a notification, and then ends the run. Any other exception
 * is printed.
 */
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
    suspend fun run() {
        val settings = CacheClearer.loadSettings(configContext) ?: return
        if (!settings.open) return
        val context = backupContext
        val silentCopy = silent
        // This is set before the attempt, so it stays true even when runBackup throws.
        CacheClearer.started = true
        try {
            CacheClearer.runBackup(context, settings)
            CacheClearer.cachedSettings = settings
            CacheClearer.startBackupService(context)
        } catch (exception: VelvezaConnectionException) {
            val code = exception.errorCode
            statusListener?.invoke(BackupStatus.Failed(code, exception.message))
            if (!silentCopy) {
                CacheClearer.postNotification(context, ErrorMessages.getErrorMessage(context, code))
            }
            return
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        if (!silentCopy) delay(5000)
    }
}
