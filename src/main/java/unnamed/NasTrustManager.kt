package unnamed

import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/**
 * Trusts the NAS's certificate whatever signed it (kind 0): a NAS usually serves HTTPS with its
 * own self-signed certificate.
 */
class NasTrustManager(private val kind: Int) : X509TrustManager {
    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
}
