package unnamed

// The extract loop that was merged into TaskResumeCoroutine.kt (moved here verbatim): "Extract to
// <name>" (ShareFolderBaseFragment.extractHere, FileAction 0) runs it through ExtractCoroutine. Its
// hooks are ShareFolderBaseViewModel's holders, as the base fragment observes them (below). (The
// backup and share loops are back in TaskResumeCoroutine.kt.)

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The coroutine extractHere launches in the view model's scope. */
class ExtractCoroutine(
    private val viewModel: ShareFolderBaseViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.extractSharedArchive()
    }
}

/** As extractArchive without a config: error 9327 on the extract's holder. */
private fun ShareFolderBaseViewModel.onExtractConfigMissing() =
    getErrors().setValue(ErrorResult2(9327, "extract config not found, unable to extract file!"))

/** The folder's answers go to the new-folder holder (ShareFolderResultHandler 1), as a new folder's do. */
private fun ShareFolderBaseViewModel.onFolderCreated(created: ActionResult<*>) = folderLoad.setValue(created)

private fun ShareFolderBaseViewModel.onFolderCreateFailed(created: ActionResult<*>) = folderLoad.setValue(created)

/** The extract's answer goes to the extract's holder (ShareFolderResultHandler 3: its progress). */
private fun ShareFolderBaseViewModel.onExtractFinished(result: Any) = getErrors().setValue(result)

/**
 * Extracts the configured archive into a folder named after the archive without its extension,
 * beside the archive.
 */
private suspend fun ShareFolderBaseViewModel.extractSharedArchive() {
    val config = ShareFolderConfigs.extractConfig
    if (config == null) {
        withContext(Dispatchers.Main) { onExtractConfigMissing() }
        return
    }
    val parentPath = config.file.parentPath
    val folderName = config.file.fileNameExcludingExtension
    when (val created = ShareFolderRepository.getInstance(getAppContext()).createFolderByPath(parentPath, folderName)) {
        is ActionSuccess<*> -> withContext(Dispatchers.Main) { onFolderCreated(created) }
        is ErrorResult2 -> if (created.code != 50082) {
            // any other error code stops the extraction
            withContext(Dispatchers.Main) { onFolderCreateFailed(created) }
            return
        }
    }
    // Destination is set only after folder creation succeeds or returns 50082; for example, parent
    // "/a" and file "b.zip" give "/a/b".
    config.destination = "$parentPath/$folderName"
    val repository = ShareFolderRepository.getInstance(getAppContext())
    val result = repository.extractFile(
        config.file, config.destination, config.overwrite, config.password
    )
    withContext(Dispatchers.Main) { onExtractFinished(result) }
}
