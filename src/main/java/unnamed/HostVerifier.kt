package unnamed

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession
import okhttp3.internal.tls.OkHostnameVerifier

/**
 * Checks the NAS's host name against its certificate (kind 5 file backup, 6 downloads) with
 * OkHttp's own check, as the login's clients do.
 */
class HostVerifier(private val kind: Int) : HostnameVerifier {
    override fun verify(hostname: String, session: SSLSession): Boolean = OkHostnameVerifier.verify(hostname, session)
}
