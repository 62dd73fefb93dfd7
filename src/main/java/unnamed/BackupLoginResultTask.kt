package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The main-thread end of the file backup's connection check (FetchTask 11), by kind: 1 the login
 * result reaches the settings screen's model, whose observer (FileBackupSettingsCallback 4) goes on.
 */
class BackupLoginResultTask(
    private val viewModel: Any?,
    private val result: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            1 -> (viewModel as FileBackupSettingsViewModel).connection.value = result as ActionResult<*>
            else -> throw IllegalArgumentException("BackupLoginResultTask kind $kind")
        }
        return Unit
    }
}
