package unnamed

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine bodies chosen by [kind] (smallest form: the other kinds belong to their parts).
 * Kind 5: the text reader's load; opens a [LineFileReader] on the view model's path, lists the
 * charsets that fit the file and hands the reader to the screen through textFileToolState.
 */
class FileBackupCoroutine(
    private val kind: Int,
    private val target: Any?,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            5 -> {
                val viewModel = target as TextFileViewModel
                val tool = LineFileReader(File(viewModel.currentPath))
                viewModel.textFileTool = tool
                viewModel.charsetList = tool.loadCharsetNames()
                withContext(Dispatchers.Main) { viewModel.textFileToolState.setValue(tool) }
            }
        }
    }
}
