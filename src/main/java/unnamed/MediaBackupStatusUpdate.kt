package unnamed

import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.backup.file.database.FileBackupDatabase
import com.velveza.aidata.plus.task.data.FileBackupStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Recompute the file-backup status and push it to the UI on the main thread. */
suspend fun MediaBackupViewModel.updateBackupStatus() {
    val appCtx = app
    val dao = FileBackupDatabase.getDatabase(appCtx).fileBackupDao()
    // The task shown is the next one waiting for upload.
    val task = dao.loadPending().firstOrNull()
    val settings = CacheClearer.loadSettings(appCtx)
    val targetValid = when {
        // With backup switched off or no settings saved, the target counts as valid so no target
        // error is shown.
        settings?.open != true -> true
        else -> BackupHelper.isFileBackupTargetValid(app, settings)
    }
    // Pending and failed counts are each read on their own, so they may reflect slightly
    // different moments.
    val pendingTaskCount: Long = dao.countByStatus("wait")
    val failedTaskCount: Long = dao.countByStatus("fail")
    // The error is only parsed when the task carries one; code 5016 is not reported.
    val error = task?.takeIf { it.error != null }?.parseError()?.takeUnless { it.errorCode == 5016 }
    // With no current task, the status falls back to an empty path and the unknown-file icon.
    val state = FileBackupStatus(
        open = settings?.open == true,
        path = task?.path ?: "",
        thumbnail = task?.let { FileUtils.getFileIconResource(FileUtils.getFileExtension(it.fileName)) }
            ?: R.drawable.ic_file_thumbnail_unknown,
        connectDevice = BackupHelper.getFileBackupTarget(app, settings),
        isWifiMatch = CacheClearer.isWifiConditionMet(app),
        isChargingMatch = CacheClearer.isPowerConditionMet(app),
        isPaused = CacheClearer.paused,
        isLoginInfoSaved = targetValid,
        waitCount = pendingTaskCount,
        failedCount = failedTaskCount,
        error = error,
    )
    // The status is assembled off the main thread; only the final publish runs on it.
    withContext(Dispatchers.Main) { setFileBackupStatus(state) }
}
