package unnamed

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.ReaderException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.velveza.libraryasustorlogin.ui.kt.data.QRScanResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * One class for several suspend lambdas that the screens launch on a view model's scope; kind
 * selects the body.
 * kind 11: a QR text the scanner returned to the login screen (target the LoginViewModel, argument
 * the text); 12: an image the user picked instead (argument its Uri): the QR code in it is decoded
 * and taken as in 11. Both publish a QRScanResult to LoginViewModel.qrScanResult, which the login
 * screen acts on (SecondaryStateObserver).
 * kind 5: a step handed to run with the view model (target) on the scope's dispatcher (the local
 * tab's upload, ContinuationAction kind 1 with ApplyFilesAction as argument).
 * The kinds of other parts (0 EzSyncSearchFragment, 14 LocationInfoCallback, 26 LoginStatusWatcher)
 * come with their callers.
 */
class ViewModelTask : suspend (CoroutineScope) -> Unit {
    private val kind: Int
    private val target: Any?
    private val argument: Any?

    constructor(target: Any?, argument: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) {
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    constructor(kind: Int, target: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) {
        this.kind = kind
        this.target = target
        this.argument = null
    }

    constructor(target: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) {
        this.kind = kind
        this.target = target
        this.argument = null
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            @Suppress("UNCHECKED_CAST")
            5 -> (argument as suspend (Any?) -> Unit).invoke(target)
            11 -> (target as LoginViewModel).qrScanResult.value = qrScanResult(argument as String)
            12 -> {
                val viewModel = target as LoginViewModel
                val text = decodeQrCode((viewModel as androidx.lifecycle.AndroidViewModel).getApplication<Application>(), argument as Uri)
                viewModel.qrScanResult.value = if (text == null) QRScanResult.QRScanNone.INSTANCE else qrScanResult(text)
            }
            else -> throw IllegalArgumentException("ViewModelTask: no kind $kind")
        }
    }

    /**
     * A web address (http or https) is opened outside the app; any other text is no result.
     * The NAS's own QR payload format appears nowhere in the code, so such a code is not decoded
     * here (and no format is made up for it): it ends as QRScanNone as well.
     */
    private fun qrScanResult(text: String): QRScanResult {
        val uri = Uri.parse(text)
        val scheme = uri.scheme
        return if ((scheme.equals("http", ignoreCase = true) || scheme.equals("https", ignoreCase = true)) && !uri.host.isNullOrEmpty()) {
            QRScanResult.QRScanOpenBrowser(text)
        } else {
            QRScanResult.QRScanNone.INSTANCE
        }
    }

    /** The text of the QR code in the image at uri (read through the ContentResolver), or null. */
    private fun decodeQrCode(application: Application, uri: Uri): String? {
        val bitmap: Bitmap = application.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return null
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(width, height, pixels)))
        val hints = mapOf(
            DecodeHintType.TRY_HARDER to true,
            DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE),
        )
        return try {
            QRCodeReader().decode(image, hints).text
        } catch (notFound: ReaderException) {
            // No QR code (or none readable) in the picture.
            null
        }
    }
}
