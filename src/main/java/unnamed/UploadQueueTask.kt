package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * The share-folder tab's upload (ShareFolderBaseViewModel.uploadFiles): the repository's upload task
 * builder (UploadTaskBuilder) makes the rows for the phone files picked, folders made on the NAS
 * with their content, each row with the conflict policy (1 overwrite, 0 skip); the rows go into the
 * upload queue (TransferIntentionManager.enqueueUploadTasks, as the local tab's syncFolders queues
 * them) and the answer is posted to the upload holder (ResultPostLambda default:
 * onUploadTasksAdded).
 */
class UploadQueueTask(
    private val viewModel: ShareFolderBaseViewModel,
    private val overwrite: Boolean,
    private val targetPath: String,
    private val files: List<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = viewModel.getAppContext()
        val result = ShareFolderRepository.getInstance(context).uploadFiles(targetPath, files, overwrite)
        if (result is ActionSuccess<*>) {
            TransferIntentionManager.enqueueUploadTasks(context, result.data as List<*>)
        }
        val post = ResultPostLambda(viewModel, result as ActionResult<*>, null, 17)
        withContext(Dispatchers.Main, post as suspend CoroutineScope.() -> Any?)
    }
}
