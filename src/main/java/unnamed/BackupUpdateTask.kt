package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The backup path managers' delete, run in the model's scope (the suspend block given to launch),
 * chosen by kind: 1 drops file backup paths (FilePathViewModel). Other kinds wait for their hosts.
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
            else -> throw IllegalArgumentException("BackupUpdateTask kind $kind")
        }
        return Unit
    }
}
