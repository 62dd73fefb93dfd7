package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Kind 2: polls the EzSync import/export task [taskId] (type [taskType]: 4 import, 5 export) every
 * 500 ms and moves the progress dialog's bar, until the NAS says it is finished; the last answer
 * goes to the view model's connection channel (BrowserActionHandler 8 closes the dialog). A lost
 * connection is handed on as ImportExportRequest, so that the handler polls the task again.
 */
class FragmentCoroutine(
    val fragment: EzSyncBaseFragment,
    val taskId: Long,
    val taskType: Int,
    continuation: kotlin.coroutines.Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> {
                val repository = EzSyncFileRepository.getInstance(fragment.requireContext())
                var result: Any
                while (true) {
                    delay(500)
                    result = withContext(Dispatchers.IO) { repository.getShareProgress(taskId) }
                    if (result !is ActionSuccess<*>) break
                    val progress = result.data as JSONObject
                    val percent = (100 * progress.optDouble("progress", 0.0)).toInt()
                    val binding = fragment.getProgressBinding()
                    binding.loadingView.visibility = View.GONE
                    binding.progressBar.visibility = View.VISIBLE
                    binding.progressBar.progress = percent
                    binding.percentText.text = "$percent%"
                    if (progress.optBoolean("finished")) break
                }
                if (result is ErrorResult2 && (result.code == 8888 || result.code == 9000)) {
                    result = ImportExportRequest(result.code, result.message, taskType, taskId)
                }
                fragment.viewModel.connectionFlow.value = result
            }
            else -> throw IllegalArgumentException("FragmentCoroutine kind $kind")
        }
    }
}
