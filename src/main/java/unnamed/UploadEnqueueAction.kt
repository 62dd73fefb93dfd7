/*
 * Turns local files into upload work: folders, volumes and SD-card volumes each go to an async
 * job, while other files become waiting UploadTaskEntity records appended to the builder's lazily
 * created extra list. The function suspends until all folder jobs finish.
 */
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

internal suspend fun UploadTaskBuilder.enqueueLocalFiles(
    files: List<LocalFile>,
    scope: CoroutineScope,
    targetPath: String,
    zipFlag: Boolean
) {
    // Empty input returns before any job starts.
    if (files.isEmpty()) return

    val deferredList = mutableListOf<Deferred<Unit>>()
    for (file in files) {
        val isLocalDirectory = file.type == "folder" ||
            file.type == "volume" ||
            file.type == "volume_sd_card"

        if (isLocalDirectory) {
            // The job starts at once in the given scope, so folders run alongside the loop.
            deferredList += scope.async(block = FolderEnqueueBlock(this, targetPath, file, zipFlag))
        } else {
            // The cast assumes extra holds a Lazy ArrayList.
            @Suppress("UNCHECKED_CAST")
            (extra as kotlin.Lazy<ArrayList<Any?>>).value.add(
                UploadTaskEntity(0).apply {
                    hostId = AppConfig.loginInfo.hostId
                    account = AppConfig.loginInfo.account
                    serverName = AppConfig.loginInfo.serverName
                    path = file.path
                    fileName = file.name
                    fileSize = file.size.toString()
                    uploadLength = "0"
                    this.targetPath = targetPath
                    // zipFlag true gives "1", false gives "0".
                    overwrite = if (zipFlag) "1" else "0"
                    cloudType = "Velveza"
                    fileInfo = TaskInfoData(file.path, targetPath).convertToJsonString()
                    status = "wait"
                    // Milliseconds become seconds, e.g. 5500 gives "5"; accessTime below stays in
                    // milliseconds.
                    fileModifyTime = (file.modifyTime / 1000).toString()
                    accessTime = System.currentTimeMillis().toString()
                }
            )
        }
    }
    // If a folder job fails, awaitAll rethrows that failure.
    deferredList.awaitAll()
}
