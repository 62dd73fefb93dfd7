/*
 * Starts or resumes a file's sync task for a view model. Mode 0 looks the file up with findTask.
 * If a task exists, it launches a coroutine in the view model's scope on the main dispatcher that
 * re-enters with mode 1; if not, it starts a new task. Any nonzero mode calls continueTask
 * directly.
 */
package unnamed

import com.velveza.aidata.plus.ezsync.data.EzSyncFile

suspend fun FileSyncCoroutine(viewModel: ErrorRepository, file: EzSyncFile, mode: Int) {
    when (mode) {
        0 -> {
            val cacheFile = ContextUtil.findTask(viewModel.application(), file)
            if (cacheFile != null) {
                // Already known: continue it in the background instead of starting a new one
                CoroutineBuildersKt.launch(
                    ViewModelScopes.scopeOf(viewModel), MainDispatcher.instance, null,
                    { FileSyncCoroutine(viewModel, file, 1) }, 2,
                )
            } else {
                ContextUtil.instance.startTask(
                    viewModel.application(), file,
                    EzSyncFileCache.enabled,
                    DeviceLoginMapper(viewModel, file, null, 23),
                    FileErrorCoroutine2(viewModel, null, 0),
                    ActionCoroutine(viewModel, null, 2),
                )
            }
        }
        else -> {
            // This branch runs for the mode 1 relaunch from the existing-task case, and for any
            // other nonzero mode.
            ContextUtil.instance.continueTask(
                viewModel.application(), file,
                FileErrorCoroutine2(viewModel, null, 1),
                FileSyncAction(viewModel, file, null, 1),
            )
        }
    }
}
