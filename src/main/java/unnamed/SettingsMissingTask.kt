package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The main-thread end of a records reading that found no saved settings, by kind: 1 the photo
 * backup's records screen shows no records.
 */
class SettingsMissingTask(
    private val viewModel: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            1 -> (viewModel as MediaBackupRecordViewModel).records.value = emptyList()
            else -> throw IllegalArgumentException("SettingsMissingTask kind $kind")
        }
        return Unit
    }
}
