package unnamed

import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.backup.file.data.FileBackupSettings
import com.velveza.aidata.plus.backup.file.database.FileBackupDatabase
import com.velveza.aidata.plus.task.data.FileBackupStatus
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Cancels an in-flight background file-manager task and publishes the result. */
suspend fun FileManagerViewModel.cancelFileTask(action: String, taskId: Long) {
    // Only these actions have a cancel counterpart; any other action returns before contacting the
    // session, so nothing is cancelled or published.
    val cancelAction = when (action) {
        "move" -> "move_cancel"
        "delete" -> "delete_cancel"
        "copy", "export" -> "copy_cancel"
        "extract_file", "compress_file" -> "stop_extract_compress"
        else -> return
    }
    val result =
        LoginSession.getInstance(app).cancelAction(cancelAction, taskId)
    // The cancel call runs on the caller's dispatcher; only publishing the result switches to the
    // main thread.
    withContext(Dispatchers.Main) { notifyCancelResult(this@cancelFileTask, result) }
}

/** Recompute the file-backup status and push it to the UI on the main thread. */
suspend fun MediaBackupViewModel.updateBackupStatus() {
    val appCtx = app
    val db = FileBackupDatabase.get(appCtx)
    val task = db.withTransaction { db.fileBackupTaskDao().queryBackupTask(appCtx) }
    val settingsJson = AppPreferences.getInstance(app).getFileBackupSettings()
    val settings = settingsJson?.let {
        JsonHelper.fromJson(FileBackupSettings::class.java, Gson(), it)
    }
    val targetValid = when {
        // With backup switched off or no settings saved, the target counts as valid so no target
        // error is shown.
        settings?.open != true -> true
        else -> BackupHelper.isFileBackupTargetValid(app, settings)
    }
    // Pending and failed counts are each read in their own transaction, so they may reflect
    // slightly different moments.
    val pendingTaskCount: Long = db.withTransaction {
        db.fileBackupTaskDao().backupTaskLoader(appCtx, "wait")
    }.toLong()
    val failedTaskCount: Long = db.withTransaction {
        db.fileBackupTaskDao().backupTaskLoader(appCtx, "fail")
    }.toLong()
    // The error is only parsed when the task carries one; code 5016 is not reported.
    val error = task?.takeIf { it.error != null }?.parseError()?.takeUnless { it.errorCode == 5016 }
    // With no current task, the status falls back to an empty file name and the unknown-file icon.
    val state = FileBackupStatus(
        isRunning = settings?.open == true,
        fileName = task?.path ?: "",
        fileIcon = task?.let { getFileIconResource(getFileExtension(it.fileName)) }
            ?: R.drawable.ic_file_thumbnail_unknown,
        targetPath = BackupHelper.getFileBackupTarget(app, settings),
        completed = CacheClearer.isCompleted(app),
        cacheClearerCapped = CacheClearer.isCapped(app),
        autoDeleteEnabled = AppPreferences.getInstance(app).isAutoDeleteEnabled(),
        targetValid = targetValid,
        pendingTaskCount = pendingTaskCount,
        failedTaskCount = failedTaskCount,
        error = error,
    )
    // The status is assembled off the main thread; only the final publish runs on it.
    withContext(Dispatchers.Main) { setFileBackupStatus(state) }
}
