package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.velveza.aidata.plus.R
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The share-link result screen's QR image (ShareLinkViewModel.exportFile): off the main thread the
// QR code of content (the link) goes between the name and the underlined link into a PNG at path
// (overwrite: a file already there is replaced, else the new one gets a numbered name). Then, on
// the main thread, callback hears (file, -1) (ShareTaskLambda 18), or (null, 9006) when the phone
// has no room for it and (null, 9365) when no image could be made (ErrorCodeContinuation 0 / 1).
class ExportFileCoroutine(
    private val viewModel: ShareLinkViewModel,
    private val context: Context,
    private val name: String,
    private val content: String,
    private val path: String,
    private val overwrite: Boolean,
    private val callback: Combiner,
    completion: Continuation<*>?
) : (Any?, Continuation<Any?>) -> Any? {

    override fun invoke(argument: Any?, completion: Continuation<Any?>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(completion)

    @Suppress("UNCHECKED_CAST")
    private suspend fun run(): Any? {
        val block = withContext(Dispatchers.IO) {
            val image = drawImage()
            val folder = File(path).absoluteFile.parentFile
            folder?.mkdirs()
            when {
                image == null -> ErrorCodeContinuation(callback, null, 1)
                folder != null && folder.usableSpace < image.byteCount -> {
                    image.recycle()
                    ErrorCodeContinuation(callback, null, 0)
                }
                else -> ShareTaskLambda(callback, QrCodeUtils.saveBitmap(image, path, overwrite), null, 18)
            }
        }
        withContext(Dispatchers.Main, block as suspend CoroutineScope.() -> Any?)
        return Unit
    }

    // The QR code as wide as the screen's image (ShareLinkViewModel.maxImageWidth), on white.
    private fun drawImage(): Bitmap? {
        val width = ShareLinkViewModel.maxImageWidth(viewModel)
        val qr = QrCodeUtils.createQrBitmap(context, content, width, null) ?: return null
        val title = ShareLinkViewModel.createTextLayout(viewModel, context, name, width, R.color.share_link_qr_name, 64)
        val link = ShareLinkViewModel.createTextLayout(viewModel, context, content, width, R.color.share_link_qr_link, 0)
        val image = Bitmap.createBitmap(width, title.height + qr.height + link.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(image)
        canvas.drawColor(Color.WHITE)
        // The layouts' paint centres each line on x, so they are drawn from the middle.
        canvas.translate(width / 2f, 0f)
        title.draw(canvas)
        canvas.drawBitmap(qr, -width / 2f, title.height.toFloat(), null)
        canvas.translate(0f, (title.height + qr.height).toFloat())
        link.draw(canvas)
        qr.recycle()
        return image
    }
}
