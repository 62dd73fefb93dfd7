package unnamed

import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

/**
 * Reads the answer to a ranged download: the NAS answers an error as JSON (or plain text holding
 * JSON: error_code, error_msg); any other body is the file's bytes, which must be exactly the
 * length asked for (the rest of the file from the range start), else the answer counts as broken
 * (9002).
 */
object ResponseBodyReader {
    @JvmStatic
    fun read(
        contentLength: Long,
        response: Response<ResponseBody>,
        onError: ResponseErrorCallback,
        onStream: ResponseErrorCallback
    ): ActionResult<*> {
        val body: ResponseBody = response.body() ?: response.errorBody()
            ?: return onError.error(9000, "response body is empty")
        val type = body.contentType()
        if (type != null && (type.subtype.equals("json", true) || type.subtype.equals("plain", true))) {
            val json = JSONObject(body.string())
            return onError.error(json.optInt("error_code", 9999), json.optString("error_msg", ""))
        }
        if (!response.isSuccessful) {
            body.close()
            return onError.error(9000, "HTTP " + response.code())
        }
        val length = body.contentLength()
        if (length >= 0 && length != contentLength) {
            body.close()
            return onError.error(9002, "unexpected length $length, expected $contentLength")
        }
        return onStream.stream(body.byteStream())
    }
}
