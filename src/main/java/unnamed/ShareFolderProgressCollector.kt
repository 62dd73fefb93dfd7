/*
 * Polls the database for the progress of a share-folder operation and emits each step to a
 * ResultCollector as a common ShareFolderProgressResultData. The operation string selects one of
 * three progress queries, and the duration value is passed unchanged to every query. Each loop
 * keeps polling while the query succeeds, stops after emitting the finished step, and forwards an
 * ErrorResult2 as its last emission. Unknown operation strings emit nothing.
 */
package unnamed

import com.velveza.aidata.plus.sharefolder.data.ShareFolderCopyMoveProgressResultData
import com.velveza.aidata.plus.sharefolder.data.ShareFolderDeleteProgressResultData
import com.velveza.aidata.plus.sharefolder.data.ShareFolderExtractCompressProgressResultData
import com.velveza.aidata.plus.sharefolder.data.ShareFolderProgressResultData

class ShareFolderProgressCollector(
    operation: String,
    viewModel: ShareFolderBaseViewModel,
    duration: Long
) {
    private val pollInterval = duration
    private val progressSource = viewModel
    private val operation = operation

    suspend fun collect(collector: ResultCollector) {
        when (operation) {
            "delete" -> {
                var result = FileUtils.getDatabaseInstance(progressSource.context()).getDeleteProgress(pollInterval)
                while (result is ActionSuccess) {
                    // The cast assumes the delete query's success value is
                    // ShareFolderDeleteProgressResultData, and any other type throws
                    // ClassCastException.
                    val data = result.value as ShareFolderDeleteProgressResultData
                    // Only the text after the last slash is shown, so /a/b/c.txt becomes c.txt,
                    // and a path without a slash is kept whole.
                    val fileName = data.fileData.let { path ->
                        val lastSlash = path.lastIndexOf("/")
                        if (lastSlash >= 0) path.substring(lastSlash + 1) else path
                    }
                    // Progress is a fraction, so 0.425 becomes 42 because toInt truncates, and the
                    // step counts as finished only when progress is exactly 1.
                    val progressResult = ActionSuccess(
                        ShareFolderProgressResultData(
                            fileName,
                            (100 * data.progress).toInt(),
                            data.progress == 1f
                        )
                    )
                    collector.emit(progressResult)
                    if (data.progress == 1f) break
                    result = FileUtils.getDatabaseInstance(progressSource.context()).getDeleteProgress(pollInterval)
                }
                // Only an ErrorResult2 is forwarded; after a finished step the result is still the
                // success, so nothing more is emitted.
                if (result is ErrorResult2) {
                    collector.emit(result)
                }
            }
            "export", "copy", "move" -> {
                // Export and copy pass true as the second query argument, and move passes false.
                val toLocal = operation != "move"
                var result = FileUtils.getDatabaseInstance(progressSource.context())
                    .getCopyMoveProgress(pollInterval, toLocal)
                while (result is ActionSuccess) {
                    val data = result.value as ShareFolderCopyMoveProgressResultData
                    val progressResult = ActionSuccess(
                        ShareFolderProgressResultData(
                            data.fileData,
                            (100 * data.progress).toInt(),
                            data.finished
                        )
                    )
                    collector.emit(progressResult)
                    // Copy and move completion comes from the finished flag rather than from the
                    // progress value.
                    if (data.finished) break
                    result = FileUtils.getDatabaseInstance(progressSource.context())
                        .getCopyMoveProgress(pollInterval, toLocal)
                }
                if (result is ErrorResult2) {
                    collector.emit(result)
                }
            }
            "extract_file", "compress_file" -> {
                var result = FileUtils.getDatabaseInstance(progressSource.context()).getCompressProgress(pollInterval)
                while (result is ActionSuccess) {
                    val data = result.value as ShareFolderExtractCompressProgressResultData
                    val progressResult = ActionSuccess(
                        if (operation == "compress_file") {
                            ShareFolderProgressResultData(
                                data.filename ?: "",
                                data.percent ?: 0,
                                data.state == "ending"
                            )
                        } else {
                            ShareFolderProgressResultData(
                                "",
                                0,
                                data.state == "ending"
                            )
                        }
                    )
                    collector.emit(progressResult)
                    if (data.state == "ending") break
                    result = FileUtils.getDatabaseInstance(progressSource.context()).getCompressProgress(pollInterval)
                }
                if (result is ErrorResult2) {
                    collector.emit(result)
                }
            }
        }
    }
}
