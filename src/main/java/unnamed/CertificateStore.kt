package unnamed

import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * The certificates the NAS showed on the status monitor's last HTTPS connection (EventApi checks
 * them with the platform's trust store through trustManager): the certificate screen tells an
 * expired certificate from an untrusted one by them, and its Continue accepts them.
 */
object CertificateStore {
    @JvmField
    val certificates: MutableList<X509Certificate> = CopyOnWriteArrayList()

    /** Certificates the user chose to go on with although the platform does not trust them. */
    private val accepted: MutableSet<X509Certificate> = java.util.concurrent.CopyOnWriteArraySet()

    private val platform: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    @JvmField
    val trustManager: X509TrustManager = object : X509TrustManager {
        override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
            platform.checkClientTrusted(chain, authType)
        }

        @Throws(CertificateException::class)
        override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String?) {
            certificates.clear()
            certificates.addAll(chain)
            if (chain.isNotEmpty() && chain[0] in accepted) return
            platform.checkServerTrusted(chain, authType)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> = platform.acceptedIssuers
    }

    /** The certificates shown are taken from now on (the certificate screen's Continue). */
    @JvmStatic
    fun accept() {
        accepted.addAll(certificates)
    }
}
