package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow

/** What the volume removal screen shows (SuspendDispatch kind 7 draws it). */
sealed class RemoveVolumeState

/** The removal's progress in percent; a negative value means the removal is over. */
class RemoveVolumeProgress(@JvmField val value: Any) : RemoveVolumeState()

/** The box answered with an error: the screen shows it and goes back. */
class RemoveVolumeFailure(@JvmField val title: String, @JvmField val message: String?) : RemoveVolumeState()

/**
 * The volume removal screen's model (NasRemoveVolumeActivity): while the box removes a volume,
 * pollProgress asks events.cgi of the current login for the removal's progress every few seconds
 * and hands each answer to settingsProvider, ending with a negative progress once the box no
 * longer reports the removal. While the box cannot be reached (9000, 9013, 9224) it waits; any
 * other error, or no login, ends as RemoveVolumeFailure.
 */
class RemoveVolumeViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val settingsProvider = MutableSharedFlow<RemoveVolumeState>(replay = 1)

    /** The running pollProgress job; the screen cancels it when the removal is over. */
    @JvmField
    var progressJob: CoroutineJob? = null

    private val api = EventApi()

    /** True when the login goes through the relay (a peer id, or the relay address). */
    fun isRelayConnection(): Boolean {
        val loginInfo = AppConfig.loginInfo ?: return false
        return !loginInfo.rtcPeerId.isNullOrEmpty() || loginInfo.ipUrl.startsWith("https://relay-jp.example/")
    }

    suspend fun pollProgress() {
        val loginInfo = AppConfig.loginInfo
        if (loginInfo == null) {
            settingsProvider.emit(RemoveVolumeFailure("5000", null))
            return
        }
        while (true) {
            val result = api.getVolumeProgress(loginInfo)
            if (result is ActionSuccess) {
                settingsProvider.emit(RemoveVolumeProgress(result.data))
                if (result.data < 0) {
                    return
                }
            } else if (result is ErrorResult2 && result.code != 9000 && result.code != 9013 && result.code != 9224) {
                settingsProvider.emit(RemoveVolumeFailure(result.code.toString(), result.message))
                return
            }
            delay(RETRY_MILLIS)
        }
    }

    companion object {
        const val RETRY_MILLIS = 3000L
    }
}
