package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The main-thread end of the photo backup's connection check (FetchTask 25), by kind: 1 the login
 * result reaches the settings screen's model, whose observer (MediaBackupSettingsHandler 7) goes on.
 */
class MediaLoginResultTask(
    private val viewModel: Any?,
    private val result: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            1 -> (viewModel as MediaBackupSettingsViewModel).connection.setValue(result)
            else -> throw IllegalArgumentException("MediaLoginResultTask kind $kind")
        }
        return Unit
    }
}
