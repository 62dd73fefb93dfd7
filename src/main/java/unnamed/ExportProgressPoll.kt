package unnamed

import android.view.View
import com.velveza.aidata.plus.ezsync.fullsecreen.EzSyncFullScreenActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Kind 2: polls the EzSync full screen viewer's export to a share folder (copy task [taskId])
 * every 500 ms and moves the progress dialog's bar until the NAS says it is finished, as
 * FragmentCoroutine does for the tab; the last answer goes to selectedFlow (EzSyncEventHandler 10
 * closes the dialog). A lost connection is handed on as ImportExportRequest, so that the handler
 * polls the task again.
 */
class ExportProgressPoll(
    val activity: EzSyncFullScreenActivity,
    val taskId: Long,
    continuation: kotlin.coroutines.Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> {
                val repository = EzSyncFileRepository.getInstance(activity)
                var result: Any
                while (true) {
                    delay(500)
                    result = withContext(Dispatchers.IO) { repository.getShareProgress(taskId) }
                    if (result !is ActionSuccess<*>) break
                    val progress = result.data as JSONObject
                    val percent = (100 * progress.optDouble("progress", 0.0)).toInt()
                    withContext(Dispatchers.Main) {
                        val binding = activity.getViewModelState()
                        binding.loadingView.visibility = View.GONE
                        binding.progressBar.visibility = View.VISIBLE
                        binding.progressBar.progress = percent
                        binding.percentText.text = "$percent%"
                    }
                    if (progress.optBoolean("finished")) break
                }
                if (result is ErrorResult2 && (result.code == 8888 || result.code == 9000)) {
                    result = ImportExportRequest(result.code, result.message, 5, taskId)
                }
                withContext(Dispatchers.Main) {
                    activity.viewModel.selectedFlow.value = result
                }
            }
            else -> throw IllegalArgumentException("ExportProgressPoll kind $kind")
        }
    }
}
