/*
 * A suspend function object whose work is chosen by its integer kind, with captured holding what
 * that work needs: a view model for kinds 7, 12 and 13, or a bare suspend block for kind 15. The
 * view-model branches gather data on the caller's dispatcher or on IO, then switch to
 * Dispatchers.Main to hand the result back, either through ViewModelResultLambda with a numeric
 * result code or by calling a setter directly. Only kind 15 returns anything other than Unit.
 */
package unnamed

import android.app.Application
import android.text.TextUtils

import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.backup.media.data.MediaBackupSettings
import com.velveza.aidata.plus.sharefolder.data.IndexContentData
import com.velveza.aidata.plus.task.data.MediaBackupStatus
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase
import com.velveza.library.asustorfileaccess.kt.database.entity.BackupTaskEntity
import com.google.gson.Gson
import com.velveza.connection.kt.VelvezaConnectionException


import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine bodies chosen by [kind]. For kinds 6, 9 and 18 [label] carries the value that is passed on.
 * The kinds whose hosts are out wait in TaskCoroutineLambdaPendingCases, the library copies in
 * TaskCoroutineLambdaLibraryCopies; a kind with no branch here throws.
 */
class TaskCoroutineLambda(
    val kind: Int,
    val captured: Any?,
    val label: Int,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Leaves label at 0.
     */
    constructor(kind: Int, captured: Any?) : this(kind, captured, 0)

    /**
     * Wraps a plain suspend block as kind 15, so invoke simply runs it and passes its value
     * through.
     */
    constructor(block: suspend () -> Any?) : this(15, block, 0)

    /**
     * captured must match the type the chosen branch casts it to, or the cast throws
     * ClassCastException before any work starts.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            7 -> {
                val context = captured as IndexContentViewModel
                val dmtManager = ShareFolderRepository.getInstance(context.getApplication<Application>())
                // Only ActionSuccess and ErrorResult2 responses trigger a callback on the view
                // model.
                when (val response = dmtManager.indexContents(emptyList())) {
                    is ActionSuccess<*> -> try {
                        // Mapping can throw. VelvezaConnectionException is caught before the
                        // general Exception so it reports code 11 instead of 12; reversing the two
                        // handlers would send every failure to code 12.
                        val indexes = IndexContentMapper.buildShareFolderList(
                            context.getApplication<Application>(),
                            response.data as IndexContentData
                        )
                        // Codes 10 to 13 tell ViewModelResultLambda which outcome it is
                        // delivering; here the mapped list goes with code 10.
                        withContext(Dispatchers.Main, ViewModelResultLambda(context, indexes, null, 10))
                    } catch (error: VelvezaConnectionException) {
                        withContext(Dispatchers.Main, ViewModelResultLambda(context, error, null, 11))
                    } catch (error: Exception) {
                        withContext(Dispatchers.Main, ViewModelResultLambda(context, error, null, 12))
                    }

                    is ErrorResult2 -> {
                        // The error response itself is forwarded unchanged, with code 13.
                        withContext(Dispatchers.Main, ViewModelResultLambda(context, response, null, 13))
                    }
                }
                return Unit
            }
            12 -> {
                val tool = captured as MediaBackupViewModel
                val context = tool.app
                // The task shown is the next one waiting for upload.
                val task = FileAccessDatabase.getDatabase(context).backupDao().findBackupTask("wait")
                // The icon follows the waiting task's file extension; with no waiting task the
                // unknown-file placeholder is used.
                val drawableId = if (task != null) {
                    FileUtils.getFileIconResource(FileUtils.getFileExtension(task.fileName))
                } else {
                    R.drawable.ic_file_thumbnail_unknown
                }
                val json = SettingsHolder.getInstance(tool.app).getMediaBackupSettingsJson()
                // Settings are stored as JSON, so missing JSON leaves baseSettings null.
                val baseSettings = if (json != null) {
                    ApiServiceFactory.fromJson(MediaBackupSettings::class.java, Gson(), json) as MediaBackupSettings?
                } else {
                    null
                }
                // Stays true unless settings exist with open set and the target fails validation;
                // with open false the target is never checked.
                val isEnable = if (baseSettings != null) {
                    if (baseSettings.open) BackupHelper.isMediaBackupTargetValid(tool.app, baseSettings) else true
                } else {
                    true
                }
                val waitingContext = tool.app
                // Both counts come from blocking queries whose results are cast to Number and
                // widened to Long.
                val waitingCount = (SqliteConnection.performBlocking(FileAccessDatabase.getDatabase(waitingContext), true, false,
                        TransferTaskQuery("wait", 1)) as Number).toLong()
                val failedContext = tool.app
                val failedCount = (SqliteConnection.performBlocking(FileAccessDatabase.getDatabase(failedContext), true, false,
                        TransferTaskQuery("fail", 1)) as Number).toLong()
                val pendingState = BackupTaskManager.isNetworkAvailable()
                // True only when the network is up and the current task has a non-empty error code
                // and status "wait".
                val currentWaiting = if (BackupTaskManager.isNetworkAvailable()) {
                    val currentProgress = BackupTaskManager.currentTask
                    if (currentProgress != null && !currentProgress.errorCode.isNullOrEmpty()) {
                        BackupTaskManager.currentTask?.status == "wait"
                    } else {
                        false
                    }
                } else {
                    false
                }
                // The stored code is only reported when no backup runs or the running one is waiting
                var errorCode = -1
                // Example: task error code "1234" gives 1234, while "", "abc" or "5016" all leave
                // -1. With the network up and the current task not waiting, -1 is kept whatever
                // the stored code is.
                if (!pendingState || currentWaiting) {
                    val code = task?.errorCode
                        ?.takeIf { it.isNotEmpty() && TextUtils.isDigitsOnly(it) }
                        ?.let { Integer.parseInt(it) }
                        ?.takeIf { it != 5016 }
                    if (code != null) {
                        errorCode = code
                    }
                }
                // A missing settings object or task falls back to open false and an empty file
                // name.
                val open = baseSettings?.open ?: false
                val name = task?.fileName ?: ""
                val target = BackupHelper.getMediaBackupTarget(tool.app, baseSettings)
                val wifiConnected = DeviceConditions.isWifiConnected(tool.app)
                val charging = DeviceConditions.isCharging(tool.app)
                val autoBackup = SettingsHolder.getInstance(tool.app).isBackupSuppressed
                val status = MediaBackupStatus(
                    open,
                    name,
                    drawableId,
                    target,
                    wifiConnected,
                    charging,
                    autoBackup,
                    isEnable,
                    waitingCount,
                    failedCount,
                    errorCode
                )
                // Only this setter call runs on the main dispatcher; all reads above run on the
                // dispatcher invoke was called on.
                withContext(Dispatchers.Main) { tool.setMediaBackupStatus(status) }
                return Unit
            }

            13 -> {
                val state = captured as TextFileViewModel
                val tool = state.textFileTool
                // The text is read on IO by TextFileLambda kind 1, cast to String, and then posted
                // on Main with code 22.
                val content = withContext(Dispatchers.IO, TextFileLambda(tool, null, 1)) as String
                withContext(Dispatchers.Main, ViewModelResultLambda(state, content, null, 22))
                return Unit
            }

            // The only branch whose return value comes from the work itself rather than Unit.
            15 -> {
                @Suppress("UNCHECKED_CAST")
                val block = captured as suspend () -> Any?
                return block()
            }

            else -> throw IllegalArgumentException("unknown TaskCoroutineLambda kind $kind")
        }
    }
}
