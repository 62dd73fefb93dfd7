package unnamed

import com.velveza.library.asustorfileaccess.cgi.ProgressResponseBodyDownload
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Wraps each response body so that reading it reports progress to the listener (kind 1: a
 * download's bytes).
 */
class ProgressInterceptor(
    private val kind: Int,
    private val listener: ProgressResponseBodyDownload.OnProgressListener
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body ?: return response
        return response.newBuilder()
            .body(ProgressResponseBodyDownload(body, listener))
            .build()
    }
}
