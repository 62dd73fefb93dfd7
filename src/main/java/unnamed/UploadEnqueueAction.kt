package unnamed

import com.velveza.aidata.plus.ezsync.data.EzSyncFile
import com.velveza.aidata.plus.offline.data.LocalFile
import com.velveza.aidata.plus.task.data.TaskInfoData
import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun KeysetHandles.uploadFile(
    file: EzSyncFile,
    zipFlag: Boolean,
    targetPath: String,
    overwrite: String
) {
    upload(file, zipFlag, targetPath, overwrite)
}

internal suspend fun KeysetHandles.enqueueFiles(
    scope: CoroutineScope,
    targetPath: String,
    zipFlag: Boolean,
    overwrite: String
): Boolean {
    // Recursion stops only once a pass finds the queue empty; an empty queue always returns true.
    if (pendingFiles().isEmpty()) return true

    val deferredList = mutableListOf<Deferred<Unit>>()
    for (file in pendingFiles()) {
        // Jobs start lazily, so no upload runs until awaitAll starts them all together; none
        // begins while the queue is still being walked.
        deferredList += scope.async(start = CoroutineStart.LAZY) {
            uploadFile(file, zipFlag, targetPath, overwrite)
        }
    }
    // The queue is emptied before awaiting, so anything added during this batch lands in a fresh
    // pass instead of being lost or uploaded twice.
    pendingFiles().clear()
    deferredList.awaitAll()
    // Run another pass for files queued while this batch was uploading.
    return coroutineScope { enqueueFiles(this, targetPath, zipFlag, overwrite) }
}

internal suspend fun UploadSheetBinding.enqueueLocalFiles(
    files: List<LocalFile>,
    scope: CoroutineScope,
    targetPath: String,
    zipFlag: Boolean
) {
    if (files.isEmpty()) return

    val deferredList = mutableListOf<Deferred<Unit>>()
    for (file in files) {
        // Folders, volumes and SD-card volumes are expanded by a separate async block; any other
        // type becomes a single upload task.
        val isLocalDirectory = file.type == "folder" ||
            file.type == "volume" ||
            file.type == "volume_sd_card"

        if (isLocalDirectory) {
            deferredList += scope.async(block = FolderEnqueueBlock(this, targetPath, file, zipFlag))
        } else {
            queue.value.add(
                UploadTaskEntity(0).apply {
                    hostId = AppConfig.fileUtils.hostId()
                    account = AppConfig.fileUtils.account()
                    server_name = AppConfig.fileUtils.serverName()
                    path = file.path
                    file_name = file.name
                    file_size = file.size.toString()
                    upload_length = "0"
                    target_path = targetPath
                    // The zip flag sets the overwrite field to "1" or "0".
                    overwrite = if (zipFlag) "1" else "0"
                    cloud_type = "Velveza"
                    file_info = TaskInfoData(file.path, targetPath).convertToJsonString()
                    status = "wait"
                    // Modify time is stored in seconds; for example, 1700000000123 ms becomes
                    // "1700000000".
                    file_modify_time = (file.modifyTime / 1000).toString()
                    access_time = System.currentTimeMillis().toString()
                }
            )
        }
    }
    deferredList.awaitAll()
}
