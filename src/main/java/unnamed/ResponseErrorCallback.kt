package unnamed

import java.io.InputStream
import kotlin.coroutines.Continuation

/**
 * What a download response becomes (ResponseBodyReader): kind 0 an error answer of the NAS
 * (ErrorResult2 with its code and message), kind 6 the file's bytes (ActionSuccess with the stream).
 */
class ResponseErrorCallback(
    private val arity: Int,
    completion: Continuation<*>?,
    private val kind: Int
) {
    fun error(code: Int, message: String): ActionResult<*> = ErrorResult2(code, message)

    fun stream(stream: InputStream): ActionResult<*> = ActionSuccess(stream)
}
