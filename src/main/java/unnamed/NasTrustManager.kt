package unnamed

import com.velveza.libraryasustorlogin.utilities.VelvezaSSLSocketFactory
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/**
 * Trusts the NAS's certificate (kind 0) as the login does: the platform's trust, else a lone
 * self-signed certificate within its dates (a NAS usually serves HTTPS with its own).
 */
class NasTrustManager(private val kind: Int) : X509TrustManager {
    private val trustManager: X509TrustManager = VelvezaSSLSocketFactory.createTrustManager()

    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        trustManager.checkServerTrusted(chain, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
}
