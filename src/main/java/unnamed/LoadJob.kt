package unnamed

import com.velveza.aidata.plus.ezsync.fullsecreen.EzSyncFullScreenActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The EzSync full screen viewer's lifecycle job (kind 1): an EzSync set-up error code that
 * EzSyncErrorMessages.showError puts in its handler (EzSync not set up or not allowed) closes the viewer,
 * so the tab behind it shows the set-up view.
 */
class LoadJob(
    private val activity: EzSyncFullScreenActivity,
    continuation: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> EzSyncErrorMessages.handler.collect { code ->
                if (code != null) {
                    activity.finish()
                }
            }
            else -> throw IllegalArgumentException("LoadJob kind " + kind)
        }
    }
}
