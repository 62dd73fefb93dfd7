/*
 * Holds one session's connection state for a NAS and opens the link to it. connect first tries the
 * RtcConnector with the connection data, which is built on first use. If that fails, it falls back
 * to a RelayCandidate in mode 4. proxyUrl starts as a loopback address on the NAS port. It is
 * replaced either by the relay's server URL after a fallback success or by the URL that
 * createProxyServer obtains.
 */
package unnamed

import android.content.Context
import com.velveza.libraryasustordatachannel.data.ConnectionData
import com.velveza.libraryasustordatachannel.proxy.VelvezaProxyServer
import com.velveza.libraryasustorlogin.login.bean.P2PObject
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity

class ConnectionParams(val context: Context, val nasLoginInfo: NasLoginInfoEntity) :
        DelayedRequest() {
    val sessionId: Int = hashCode()
    var p2pObject:P2PObject? = null
    var proxyUrl = String.format("http://%s:%s/", "127.0.0.1", nasLoginInfo.port)
    val connectionClient = RtcConnector(context)
    private val connectionData = lazy(DeferredFactory(3, this))

    fun getConnectionData(): ConnectionData {
        return connectionData.value as ConnectionData
    }

    fun createProxyServer(): VelvezaProxyServer {
        val velvezaProxyServerBuilder = VelvezaProxyServer()
        // When adm_https is 0, the relay port is portHttp and the server URL is requested without
        // HTTPS. Any other value, or a missing p2pObject or infos, selects portHttps with HTTPS.
        val isHttps = p2pObject?.infos?.adm_https == 0
        val proxyHttps = !isHttps
        val relayServerPort = if (isHttps) nasLoginInfo.portHttp.toString() else nasLoginInfo.portHttps.toString()
        velvezaProxyServerBuilder.setRtcPeerId(getConnectionData().rtcPeerId)
        velvezaProxyServerBuilder.bindSocketPort(relayServerPort)
        proxyUrl = velvezaProxyServerBuilder.getServerUrl(proxyHttps, relayServerPort) ?: proxyUrl
        return velvezaProxyServerBuilder
    }

    suspend fun connect(): Any {
        return when (val connectionResult = connectionClient.connect(sessionId, getConnectionData())) {
            is ApiSuccess -> connectionResult
            is ApiError -> {
                val relayCandidate1 = RelayCandidate(context, nasLoginInfo)
                relayCandidate1.p2pObject = p2pObject
                relayCandidate1.connectionMode = 4
                relayCandidate1.connectionOptions = connectionOptions
                val relayCandidateResult = relayCandidate1.connect()
                when (relayCandidateResult) {
                    is ApiSuccess -> {
                        proxyUrl = relayCandidate1.serverUrl
                        connectionMode = relayCandidate1.connectionMode
                        // On fallback success the caller gets sessionId wrapped in ApiSuccess
                        // rather than the relay's own result.
                        ApiSuccess(sessionId)
                    }
                    is ApiError -> relayCandidateResult
                }
            }
        }
    }


}
