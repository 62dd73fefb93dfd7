/*
 * Runs one of five suspended actions chosen by kind, casting receiver to the type that action
 * needs and passing argument on. Kinds 0 and 2, and any unmatched kind, do their final work on the
 * main dispatcher and return Unit. Kind 1 returns the awaited table entry, and kind 3 returns the
 * result of a scroll.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActionCoroutine(
    private val kind: Int,
    private val receiver: Any?,
    private val argument: Int,
) {
    suspend fun run(scope: CoroutineScope): Any? {
        // If the receiver has the wrong type for its kind, the cast throws ClassCastException
        // before any work starts.
        return when (kind) {
            0 -> {
                val viewModel = receiver as EzSyncViewModel
                val step1 = FileTaskRepository.get(viewModel.getContext()).cancelRecycleBinAction(argument)
                withContext(Dispatchers.Main) {
                    SettingsCollector(viewModel, step1).collect()
                }
                Unit
            }
            1 -> (TaskHost.requestTable(receiver as TaskHost).get(argument) as SuspendStep2).await()
            2 -> {
                withContext(Dispatchers.Main) { BackupCoroutine(receiver as ErrorRepository, argument).invoke() }
                Unit
            }
            3 -> {
                val uiInfo = (receiver as ScrollableSemantics).layoutInfo
                uiInfo.state.scroll(ScrollPriority.Default) { BackupCoroutine(uiInfo.state, argument).invoke() }
            }
            else -> {
                withContext(Dispatchers.Main) { TaskCoroutineLambda(receiver as ShareFolderImageViewModel, argument).invoke() }
                Unit
            }
        }
    }
}
