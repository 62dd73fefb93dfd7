package unnamed

import java.io.InputStream
import kotlin.coroutines.Continuation

/**
 * What a download response becomes (ResponseBodyReader): kind 0 an error answer of the NAS
 * (ApiError3 with its code and message), kind 6 the file's bytes (ApiSuccess2 with the stream).
 */
class ResponseErrorCallback(
    private val arity: Int,
    completion: Continuation<*>?,
    private val kind: Int
) {
    fun error(code: Int, message: String): ApiResponse = ApiError3(code, message)

    fun stream(stream: InputStream): ApiResponse = ApiSuccess2(stream)
}
