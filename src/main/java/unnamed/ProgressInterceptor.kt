package unnamed

import com.velveza.library.asustorfileaccess.cgi.ProgressResponseBodyDownload
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Wraps each file body of a response so that reading it reports progress to the listener (kind 1:
 * a download's bytes).
 */
class ProgressInterceptor(
    private val kind: Int,
    private val listener: ProgressResponseBodyDownload.OnProgressListener
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body ?: return response
        // An error answer (an HTTP error, or the NAS's JSON or text, see ResponseBodyReader) holds
        // no file bytes: it is passed on unwrapped, so it is not counted as downloaded.
        val type = body.contentType()
        if (!response.isSuccessful || type != null && (type.subtype.equals("json", true) || type.subtype.equals("plain", true))) {
            return response
        }
        return response.newBuilder()
            .body(ProgressResponseBodyDownload(body, listener))
            .build()
    }
}
