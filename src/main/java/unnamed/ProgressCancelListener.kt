package unnamed

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The import/export progress dialog's cancel: stops polling, asks the NAS to stop task [taskId]
 * (type [taskType]) and hands its answer to the connection channel, whose handler closes the
 * dialog and refreshes the list.
 */
class ProgressCancelListener(
    val fragment: EzSyncBaseFragment,
    val taskType: Int,
    val taskId: Long,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.taskJob?.cancel(null)
        val repository = EzSyncFileRepository.getInstance(fragment.requireContext())
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) { repository.cancelShareTask(taskId) }
            fragment.viewModel.connectionFlow.value = result
        }
    }
}
