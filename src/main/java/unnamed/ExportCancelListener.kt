package unnamed

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import com.velveza.aidata.plus.ezsync.fullsecreen.EzSyncFullScreenActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The EzSync full screen viewer's export progress dialog's cancel: stops polling, asks the NAS to
 * stop copy task [taskId] and hands its answer to the channel of the polls' answers (selectedFlow,
 * EzSyncEventHandler 10 closes the dialog), as ProgressCancelListener does for the tab.
 */
class ExportCancelListener(
    val activity: EzSyncFullScreenActivity,
    val taskId: Long,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.taskHandle?.cancel(null)
        val repository = EzSyncFileRepository.getInstance(activity)
        activity.lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) { repository.cancelShareTask(taskId) }
            activity.viewModel.selectedFlow.value = result
        }
    }
}
