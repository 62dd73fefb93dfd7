package unnamed

import kotlinx.coroutines.CoroutineScope

/* Asks the NAS to cancel a task the share-folder tab follows (ShareFolderViewModel2.cancelTask). */
class TaskCancelTask(
    private val viewModel: ShareFolderViewModel2,
    private val tag: String,
    private val taskId: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ShareFolderRepository.getInstance(viewModel.getAppContext()).cancelAction(tag, taskId)
    }
}
