/*
 * Parts of UploadEnqueueAction waiting on KeysetHandles (its EzSync upload queue, which exists
 * nowhere); nothing in the build calls them. Moved verbatim; not built (stays out).
 */
package unnamed

import com.velveza.aidata.plus.ezsync.data.EzSyncFile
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
