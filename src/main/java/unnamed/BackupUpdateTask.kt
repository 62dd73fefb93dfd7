package unnamed

import com.velveza.aidata.plus.backup.media.data.LocalPath
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The backup path managers' delete, run in the model's scope (the suspend block given to launch),
 * chosen by kind: 1 drops file backup paths (FilePathViewModel), 19 photo backup folders
 * (MediaFolderViewModel). Other kinds wait for their hosts.
 */
class BackupUpdateTask(
    val pathList: List<*>,
    val viewModel: Any,
    completion: Continuation<*>?,
    val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        when (kind) {
            1 -> (viewModel as FilePathViewModel).removePaths(pathList.map { it as String })
            19 -> (viewModel as MediaFolderViewModel).removePaths(pathList.map { it as LocalPath })
            else -> throw IllegalArgumentException("BackupUpdateTask kind $kind")
        }
        return Unit
    }
}
