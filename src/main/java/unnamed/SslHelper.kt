package unnamed

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/**
 * TLS for connections to the NAS.
 */
object SslHelper {
    /** A socket factory whose connections trust what the given trust manager trusts. */
    @JvmStatic
    fun createSocketFactory(trustManager: X509TrustManager): SSLSocketFactory? {
        return try {
            val context = SSLContext.getInstance("TLS")
            context.init(null, arrayOf(trustManager), null)
            context.socketFactory
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
