package unnamed

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** What the QR scanner screen asks its camera collector (CameraFlowCollector) to do. */
sealed interface CameraEvent

/** Open the photo picker to read a QR code from a picture. */
object PickImagesEvent : CameraEvent

/** Start scanning: asks for the preview to be bound. */
object ScanEvent : CameraEvent

/** Stop capturing frames (StopEvent in the first commit's collector; StopEvent is the transfer queue's). */
object StopCaptureEvent : CameraEvent

/** Bind the camera preview and the QR analyzer. */
object PreviewEvent : CameraEvent

/** Cancel the running scan. */
object CancelEvent : CameraEvent

/** The scanner screen's camera state (CameraStateHolder.state). */
sealed interface CameraState

/** The camera may be bound. */
object ReadyState : CameraState

/** Capture stopped; a preview event binds nothing until the camera is ready again. */
object StoppedState : CameraState

/** The scanner screen's state before any action. */
object InitialState

/** The scanner screen's state: whether the first-scan notice is done, and the current status. */
class ShareStateEvent(@JvmField val isReady: Boolean, @JvmField val status: Any)

/** The QR scanner's own preferences (whether the first scan is still ahead). */
private val Context.qrScannerStore by preferencesDataStore(name = "qr_scanner")

object ScannerPreferences {
    /** Whether the first scan is still ahead: true until the flag is stored as false. */
    @JvmStatic
    fun firstScanned(context: Context, key: Preferences.Key<Boolean>): Flow<Boolean> =
        context.applicationContext.qrScannerStore.data.map { it[key] ?: true }
}
