package unnamed

import com.velveza.aidata.plus.offline.data.LocalFile
import kotlinx.coroutines.CoroutineScope

/**
 * UploadTaskBuilder's block for a list of phone files (LocalFile): queues each file as an upload
 * row for the NAS folder parentId and makes each folder there (FolderEnqueueBlock), all in the
 * caller's coroutine scope.
 */
class UploadTaskBlock(
    private val files: List<*>,
    private val owner: UploadTaskBuilder,
    private val parentId: String,
    private val flag: Boolean,
    continuation: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        owner.enqueueLocalFiles(files as List<LocalFile>, scope, parentId, flag)
    }
}

/** One phone folder of an UploadTaskBlock: made on the NAS under targetPath, its content queued into it. */
class FolderEnqueueBlock(
    private val owner: UploadTaskBuilder,
    private val targetPath: String,
    private val file: LocalFile,
    private val zipFlag: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        UploadTaskBuilder.createFolder(owner, targetPath, file, zipFlag)
    }
}
