package unnamed

import com.velveza.libraryasustorlogin.ui.kt.data.QRScanResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * One class for several suspend lambdas launched on a view model's scope; kind selects the body.
 * kind 5: the QR scanner came back without the camera permission (target the LoginViewModel): the
 * login screen is told through LoginViewModel.qrScanResult.
 */
class ViewModelAction(
    private val kind: Int,
    private val target: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            5 -> (target as LoginViewModel).qrScanResult.value = QRScanResult.QRScanNoPermission.INSTANCE
            else -> throw IllegalArgumentException("ViewModelAction: no kind $kind")
        }
    }
}
