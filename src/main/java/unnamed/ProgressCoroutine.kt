package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.coroutines.Continuation

/*
 * Follows a NAS task the share-folder tab started (ShareFolderBaseFragment.onTaskAdded; kind 3)
 * or a share-folder screen started (BaseShareFolderActivity.showProgress; kind 2, whose finished
 * task goes to the screen's hooks: move onTaskStarted, delete onRefresh, compress onLoadStarted,
 * extract onSelectionCleared):
 * asks its progress once a second (copy/export and move through copy/move progress, delete,
 * compress and extract through the extract/compress progress, read as ShareFolderProgressCollector
 * (out) reads them), shows it in the progress dialog,
 * and when the task has finished closes the dialog and tells the fragment (onCopyCompleted,
 * onMoveCompleted, onDeleteCompleted, onCompressCompleted, onExtractCompleted); an error closes
 * the dialog and is shown.
 */
class ProgressCoroutine(
    private val host: Any,
    private val tag: String,
    private val taskId: Long,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    private val activity get() = host as com.velveza.aidata.plus.sharefolder.BaseShareFolderActivity

    override suspend fun invoke(scope: CoroutineScope) {
        val context = when (kind) {
            2 -> activity.applicationContext
            3 -> (host as ShareFolderBaseFragment).requireContext().applicationContext
            else -> throw IllegalArgumentException("ProgressCoroutine kind $kind")
        }
        val repository = ShareFolderRepository.getInstance(context)
        while (true) {
            val result = when (tag) {
                "copy", "export" -> repository.getCopyMoveFilesProgress(taskId, true)
                "move" -> repository.getCopyMoveFilesProgress(taskId, false)
                "delete" -> repository.getDeleteFilesProgress(taskId)
                "compress_file", "extract_file" -> repository.getExtractFileProgress(taskId)
                else -> throw IllegalArgumentException("ProgressCoroutine task $tag")
            }
            if (result is ErrorResult2) {
                withContext(Dispatchers.Main) {
                    if (kind == 2) {
                        activity.actionDialog?.dismiss()
                        activity.showError(result.code, result.message)
                    } else {
                        val fragment = host as ShareFolderBaseFragment
                        fragment.processingDialog?.dismiss()
                        fragment.showConfirmDialog(result.code, result.message, null)
                    }
                }
                return
            }
            val data = (result as ActionSuccess<*>).data as JSONObject
            // As ShareFolderProgressCollector reads the answers: delete and copy/move give a
            // fraction (delete is done at 1, copy/move when finished), compress and extract a
            // percentage and the state "ending" when done.
            val percent: Int
            val finished: Boolean
            when (tag) {
                "compress_file", "extract_file" -> {
                    percent = data.optInt("percent", 0)
                    finished = data.optString("state") == "ending"
                }
                "delete" -> {
                    percent = (100 * data.optDouble("progress", 0.0)).toInt()
                    finished = data.optDouble("progress", 0.0) == 1.0
                }
                else -> {
                    percent = (100 * data.optDouble("progress", 0.0)).toInt()
                    finished = data.optBoolean("finished", false)
                }
            }
            withContext(Dispatchers.Main) {
                val binding = if (kind == 2) activity.getBinding() else (host as ShareFolderBaseFragment).binding
                binding.progressBar.visibility = View.VISIBLE
                binding.progressBar.progress = percent
                binding.percentView.text = "$percent %"
                if (finished && kind == 2) {
                    activity.actionDialog?.dismiss()
                    when (tag) {
                        "move" -> activity.onTaskStarted()
                        "delete" -> activity.onRefresh()
                        "compress_file" -> activity.onLoadStarted()
                        "extract_file" -> activity.onSelectionCleared()
                    }
                } else if (finished) {
                    val fragment = host as ShareFolderBaseFragment
                    fragment.processingDialog?.dismiss()
                    when (tag) {
                        "copy", "export" -> fragment.onCopyCompleted()
                        "move" -> fragment.onMoveCompleted()
                        "delete" -> fragment.onDeleteCompleted()
                        "compress_file" -> fragment.onCompressCompleted()
                        "extract_file" -> fragment.onExtractCompleted()
                    }
                }
            }
            if (finished) return
            delay(1000)
        }
    }
}
