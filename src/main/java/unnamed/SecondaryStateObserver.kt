package unnamed

import com.velveza.aidata.plus.R
import com.velveza.libraryasustorlogin.ui.kt.data.QRScanResult
import com.velveza.libraryasustorlogin.utilities.DialogTool
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs while the login screen lives (LoginView.bind launches it in the fragment's scope): takes
 * each QR scan result the view model publishes and acts on it on the screen, then sets the state
 * back to idle so that a result is handled once.
 */
class SecondaryStateObserver(
    private val fragment: LoginFragment,
    private val viewModel: LoginViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend CoroutineScope.() -> Unit = {
            viewModel.qrScanResult.collect { result -> onResult(result) }
        }
        @Suppress("UNCHECKED_CAST")
        return (block as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, completion)
    }

    private fun onResult(result: QRScanResult) {
        if (result === QRScanResult.QRScanIdle.INSTANCE) return
        fragment.dismissDialog()
        when (result) {
            // A NAS read from the code fills the form, as one found on the network does.
            is QRScanResult.QRScanDefault -> fill(result.entity)
            is QRScanResult.QRScanInitial -> fill(result.entity)
            // The code names a NAS that is saved already: its saved login is used.
            is QRScanResult.QRScanSaved -> result.list.firstOrNull()?.let { fill(it) }
            // A web address read from the code is opened outside the app (ViewModelTask kinds 11, 12).
            is QRScanResult.QRScanOpenBrowser -> LoginActionHandler(fragment, 3).invoke(result.qrCode)
            is QRScanResult.QRScanNoPermission -> fragment.activity?.let {
                DialogTool.showDialog(
                    it,
                    fragment.getString(R.string.lib_velveza_qr_scanner_title_allow_camera_access),
                    fragment.getString(R.string.lib_velveza_qr_scanner_title_allow_camera_access_description),
                    DismissListener(0)
                )
            }
            else -> Unit
        }
        viewModel.qrScanResult.value = QRScanResult.QRScanIdle.INSTANCE
    }

    private fun fill(entity: com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity) {
        viewModel.loginInfo = entity
        fragment.binding?.loginView?.populateFields(entity)
    }
}
