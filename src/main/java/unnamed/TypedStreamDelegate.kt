/*
 * A single multi-interface class whose behavior for some members depends on the kind it was built
 * with. Its companion holds preset instances. It also holds a helper that decodes base64 image
 * data URLs and a binary search that matches dot-joined labels against sorted, newline-separated
 * entries. fetchAndParse turns a response into either the stream handler's result or an error
 * result with a numeric code. applyMaxElevation brings a rounded card background in line with the
 * card view's flags and then sets the host's shadow padding.
 */
package unnamed

import android.content.Context
import android.util.Base64
import android.util.Log
import androidx.cardview.widget.CardView
import com.velveza.connection.kt.VelvezaConnectionException
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.security.Provider
import java.security.Signature
import java.util.concurrent.CancellationException
import org.json.JSONException
import org.json.JSONObject

/**
 * kind selects the result of getTargetClass (8) and toString (7); the other members ignore it.
 */
class TypedStreamDelegate(@JvmField val kind: Int) :
    Transformer,
    MenuCallback,
    ArrangementSpec,
    Deserializer<ByteBuffer>,
    Mapper,
    StreamOpener,
    OrderedItem<ByteBuffer>,
    DecoderSource,
    WallClock,
    SignatureFactory,
    ModuleVersions,
    FailureCallback {

    override fun release() {}

    /**
     * For example, kind 8 reports ByteBuffer, and kinds 0 to 5 report InputStream.
     */
    override fun getTargetClass(): Class<*> = when (kind) {
        8 -> ByteBuffer::class.java
        else -> InputStream::class.java
    }

    override fun applyDimensions(type: Int, result: ResultFactory, dimensions: IntArray, transformedDimensions: IntArray) {
        DimensionsHelper.adjust(dimensions, transformedDimensions, false)
    }

    override fun closeStream(stream: Any?) {
        (stream as InputStream).close()
    }

    override fun encodeGifToFile(drawable: Any, file: File, options: us3): Boolean {
        // These casts throw ClassCastException for any other resource or state type, and that
        // exception is not caught below.
        val gifDrawable = (drawable as HeldResource<*>).get() as GifDrawableWrapper
        return try {
            // asReadOnlyBuffer gives an independent position over the same bytes, so writing the
            // file leaves the held buffer's position unchanged.
            val buffer = (gifDrawable.holder.state as GifFrameSource).bufferHolder.buffer.asReadOnlyBuffer()
            GifWriter.write(buffer, file)
            true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }

    /**
     * ByteBuffer.wrap shares the array instead of copying it, so later changes to bytes show
     * through the buffer.
     */
    override fun deserialize(bytes: ByteArray): ByteBuffer = ByteBuffer.wrap(bytes)

    override fun getOrder(options: us3): Int = 1

    suspend fun fetchAndParse(
        expectedLength: Long,
        response: vm4,
        errorHandler: ShareRequestMapper,
        streamHandler: ApiCallLambda,
    ): Any {
        try {
            val data = response.b
            var body = response.c
            val length: Long

            // When both are present, response.b wins over response.c.
            if (data == null && body == null) throw NullPointerException()
            val dataBody = data as zm4?
            if (dataBody != null) body = dataBody
            if (body == null) throw IOException("response body is error!")

            length = body.f()
            // A length mismatch means the body is read as a JSON error. For example, expected 1024
            // and reported 87 leads to parsing the body. A missing error_code becomes 9999, and a
            // missing error_msg comes from ErrorMessages for that code.
            if (expectedLength != length) {
                val obj = JSONObject(body.q())
                val errorCode = obj.optInt("error_code", 9999)
                val errorMessage = obj.optString("error_msg", ErrorMessages.errorMessage(errorCode))
                return errorHandler.onError(errorCode, errorMessage)
            }
            val stream = body.d()
            return streamHandler.onStream(stream)
        } catch (e: Error) {
            return ErrorResult2(8888, e.message)
        } catch (e: NullPointerException) {
            return ErrorResult2(9000, e.message)
        } catch (e: SocketTimeoutException) {
            return ErrorResult2(9000, e.message)
        } catch (e: UnknownHostException) {
            return ErrorResult2(9000, e.message)
        } catch (e: ConnectException) {
            return ErrorResult2(9000, e.message)
        } catch (e: JSONException) {
            return ErrorResult2(9001, e.message)
        } catch (e: IOException) {
            return ErrorResult2(9002, e.message)
        } catch (e: CancellationException) {
            throw e
        } catch (e: VelvezaConnectionException) {
            return ErrorResult2(e.errorCode, e.message)
        } catch (e: Exception) {
            // Any other exception becomes code 9013.
            return ErrorResult2(9013, e.message)
        }
    }

    override fun createDecoder(): f46 = hd3()

    override fun getIdentifier(context: Context, value: String): Int = ResourceLookup.identifier(context, value)

    override fun getIdentifierFlagged(context: Context, value: String, unchecked: Boolean): Int = ResourceLookup.identifierFlagged(context, value, unchecked)

    companion object {
        @JvmField
        var cachedInstance: TypedStreamDelegate? = null

        @JvmField
        val kindOne = TypedStreamDelegate(1)
        @JvmField
        val kindTwo = TypedStreamDelegate(2)
        @JvmField
        val kindThree = TypedStreamDelegate(3)
        @JvmField
        val kindFour = TypedStreamDelegate(4)
        @JvmField
        val kindFive = TypedStreamDelegate(5)

        // The companion lock lets at most one kind-0 instance be created. Nothing is returned, so
        // callers read cachedInstance afterwards.
        @JvmStatic
        @Synchronized
        fun getInstance() {
            if (cachedInstance == null) {
                cachedInstance = TypedStreamDelegate(0)
            }
        }

        @JvmStatic
        fun decodeImageDataUrl(dataUrl: String): ByteArrayInputStream {
            if (!dataUrl.startsWith("data:image")) {
                throw IllegalArgumentException("Not a valid image data URL.")
            }

            // Example: "data:image/png;base64,AAAA" has the header "data:image/png;base64", and
            // only the text after the first comma is decoded.
            val commaIndex = dataUrl.indexOf(',')
            if (commaIndex == -1) {
                throw IllegalArgumentException("Missing comma in data URL.")
            }

            val headerPart = dataUrl.substring(0, commaIndex)
            if (!headerPart.endsWith(";base64")) {
                throw IllegalArgumentException("Not a base64 image data URL.")
            }

            val base64Data = dataUrl.substring(commaIndex + 1)
            // Base64.decode throws IllegalArgumentException on malformed input, just like the
            // checks above.
            val bytes = Base64.decode(base64Data, Base64.DEFAULT)
            return ByteArrayInputStream(bytes)
        }

        /**
         * Binary search over the newline-separated entries of [data] for the entry equal to
         * the labels of [labels] from [labelIndex] on, joined by dots.
         */
        @JvmStatic
        fun indexOfBytes(data: Payload, labels: Array<Payload>, labelIndex: Int): String? {
            val emptyPayload = EmptyPayloads.EMPTY
            var high = data.size()
            var low = 0

            // Searches the byte range [low, high) and requires the entries to be sorted and each
            // one to end with '\n'.
            while (low < high) {
                var mid = (low + high) / 2
                // Move back to the start of the entry that contains mid
                while (mid > -1 && data[mid] != 10.toByte()) {
                    mid--
                }
                val entryStart = mid + 1
                var offset = 1
                var entryEnd: Int
                // Scans forward from the second byte to the entry's terminating newline, so every
                // entry must hold at least one byte.
                while (true) {
                    entryEnd = entryStart + offset
                    if (data[entryEnd] == 10.toByte()) {
                        break
                    }
                    offset++
                }
                val entryLength = entryEnd - entryStart

                var currentLabel = labelIndex
                var expectDot = 0
                var labelByteIndex = 0
                var entryByteIndex = 0
                var compareResult: Int
                // Compares unsigned bytes and emits a '.' (46) between labels. Resetting
                // labelByteIndex to -1 lets the dot use up one increment, so the next label starts
                // at 0. The loop stops at the first differing byte, at the end of the entry, or
                // after the last label byte.
                while (true) {
                    val labelByte: Int
                    if (expectDot != 0) {
                        // '.' between two labels
                        labelByte = 46
                        expectDot = 0
                    } else {
                        labelByte = labels[currentLabel][labelByteIndex].toInt() and 0xFF
                    }
                    compareResult = labelByte - (data[entryStart + entryByteIndex].toInt() and 0xFF)
                    if (compareResult != 0) {
                        break
                    }
                    entryByteIndex++
                    labelByteIndex++
                    if (entryByteIndex == entryLength) {
                        break
                    }
                    if (labels[currentLabel].size() != labelByteIndex) {
                        continue
                    }
                    if (currentLabel == labels.size - 1) {
                        break
                    }
                    currentLabel++
                    labelByteIndex = -1
                    expectDot = 1
                }

                // A positive result means the key sorts after this entry, so the search moves past
                // its newline. A negative result falls through and high becomes mid.
                if (compareResult >= 0) {
                    if (compareResult > 0) {
                        low = entryEnd + 1
                        continue
                    }
                    // When all compared bytes are equal, the remaining lengths decide the outcome.
                    // Example: labels ["com"] against entry "com" leave 0 and 0, so it is a match.
                    // Labels ["co","uk"] against "co" leave 2 label bytes and 0 entry bytes, so
                    // the search goes right. Fewer label bytes than entry bytes means the key
                    // sorts first, so the search goes left.
                    val entryBytesLeft = entryLength - entryByteIndex
                    var labelBytesLeft = labels[currentLabel].size() - labelByteIndex
                    currentLabel++
                    while (currentLabel < labels.size) {
                        labelBytesLeft += labels[currentLabel].size()
                        currentLabel++
                    }
                    if (labelBytesLeft >= entryBytesLeft) {
                        if (labelBytesLeft <= entryBytesLeft) {
                            // Returns the matched entry's bytes, without the newline, decoded with
                            // lj0.a.
                            return data.slice(entryStart, entryLength + entryStart).decode(lj0.a)
                        }
                        low = entryEnd + 1
                        continue
                    }
                }
                high = mid
            }

            // null means no entry equals the joined labels.
            return null
        }
    }

    /**
     * Double-checked creation: the unlocked read is the fast path, and the locked re-read keeps
     * two callers from each creating a manager.
     */
    fun getSharedInstance(): TransferIntentionManager {
        val instance = TransferIntentionManager.instance
        if (instance == null) {
            synchronized(this) {
                var created = TransferIntentionManager.instance
                if (created == null) {
                    created = TransferIntentionManager()
                    TransferIntentionManager.instance = created
                }
                return created
            }
        }
        return instance
    }

    override fun openFileStream(file: File): Any = FileInputStream(file)

    override fun onEvent(menuView: ActionMenuView2, closing: Boolean) {}
    override fun reset() {}
    override fun logInstallError(e: Exception) {
        Log.e("OptionalModuleUtils", "Failed to request modules install request", e)
    }

    override fun now(): Long = System.currentTimeMillis()
    override fun isEnabled(menuView: ActionMenuView2): Boolean = false
    override fun createSignature(keyAlgorithm: String, provider: Provider?): Any {
        return when (provider) {
            // A null provider lets Signature pick the first installed provider that supports the
            // algorithm.
            null -> Signature.getInstance(keyAlgorithm)
            else -> Signature.getInstance(keyAlgorithm, provider)
        }
    }

    override fun closeResource(input: Any?): Any? {
        (input as zm4).close()
        return null
    }

    override fun getDefaultLogger(): LoggerOptions = OptionsBuilder.getDefault()

    override fun toString(): String = when (kind) {
        7 -> "Arrangement#Top"
        else -> super.toString()
    }

    fun applyMaxElevation(host: CardShadowHost, elevation: Float) {
        val background = host.background as RoundedCardBackground
        val view = host.cardView as CardView
        val useCompatPadding = view.useCompatPadding
        val preventCornerOverlap = view.preventCornerOverlap
        // The background is updated, its bounds recomputed and redrawn only when elevation or one
        // of the two view flags differs from what it holds.
        if (elevation != background.padding || background.insetForPadding != useCompatPadding || background.insetForRadius != preventCornerOverlap) {
            background.padding = elevation
            background.insetForPadding = useCompatPadding
            background.insetForRadius = preventCornerOverlap
            background.updateBounds(null)
            background.invalidateSelf()
        }
        // Without compat padding, no shadow inset is reserved.
        if (!view.useCompatPadding) {
            host.setShadowPadding(0, 0, 0, 0)
            return
        }
        val current = host.background as RoundedCardBackground
        val padding = current.padding
        val radius = current.radius
        // Padding is rounded up, so a computed 4.2 becomes 5 and the shadow is not clipped. It
        // uses the values just stored on the background.
        val horizontalPadding = Math.ceil(ShadowPaddingCalculator.horizontalPadding(padding, radius, view.preventCornerOverlap).toDouble()).toInt()
        val verticalPadding = Math.ceil(ShadowPaddingCalculator.verticalPadding(padding, radius, view.preventCornerOverlap).toDouble()).toInt()
        host.setShadowPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }
}
