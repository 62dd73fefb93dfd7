package unnamed

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession

/**
 * Accepts the NAS's host name whatever its certificate names (kind 5 file backup, 6 downloads):
 * the NAS is reached by IP address, DDNS name or relay with one self-signed certificate.
 */
class HostVerifier(private val kind: Int) : HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?): Boolean = true
}
