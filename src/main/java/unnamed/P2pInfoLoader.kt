/*
 * Fetches a NAS's peer-to-peer connection details after an optional delay, copies them onto the
 * given login entity and reports the outcome as an ActionResult. fetchP2pInfo waits delayMillis,
 * which comes from DelayedRequest. It then calls P2pRequests.sync with the serial, QR serial and
 * cloud id, and keeps the returned P2PObject in p2pObject. From that object it writes the session
 * id, ports, WAN and LAN addresses and identify fields into nasLoginInfo. A success carries
 * requestId, and failures become numeric error codes, while cancellation is rethrown.
 */
package unnamed

import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.libraryasustorlogin.login.bean.P2PObject
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import javax.net.ssl.SSLHandshakeException
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

class P2pInfoLoader(val nasLoginInfo: NasLoginInfoEntity) : DelayedRequest() {

    var p2pObject: P2PObject? = null
    /**
     * Built from hashCode, so it ties a result back to this loader without being guaranteed
     * unique.
     */
    val requestId: Int = this.hashCode()


    suspend fun fetchP2pInfo(): ActionResult {
        try {

            // A zero or negative delay skips the wait.
            if (delayMillis > 0) {
                delay(delayMillis.milliseconds)
            }

            val cloudId = nasLoginInfo.cloudId
            val serial = nasLoginInfo.serial
            val qrSerial = nasLoginInfo.qrSerial

            val response = P2pRequests.sync(serial, qrSerial, cloudId)
            // Any non-success response is returned unchanged, and nasLoginInfo is left untouched.
            if (response is ActionResult.Success<*>) {
                p2pObject = response.data as P2PObject?
                if (p2pObject == null) {

                    return ActionResult.Error(9001, "no p2p object")
                }
                val infosBean = p2pObject?.infos

                if (infosBean != null) {
                    // A port of 0 is stored as an empty string; for example, adm_https 443 becomes
                    // "443".
                    val portHttps = if (infosBean.adm_https == 0) "" else infosBean.adm_https.toString()
                    val portHttp = if (infosBean.adm_http == 0) "" else infosBean.adm_http.toString()

                    nasLoginInfo.p2pSid = infosBean.p2p_sid
                    nasLoginInfo.portHttp = portHttp
                    nasLoginInfo.portHttps = portHttps
                    nasLoginInfo.wanIp = infosBean.wan_ip

                    if (!infosBean.lan_ip.isNullOrEmpty()) {
                        // Only the first LAN address is stored
                        if (infosBean.lan_ip?.firstOrNull()?.ip != null) {
                            // Wraps the single address in a one-element array before joining it.
                            nasLoginInfo.ipArray = arrayOf(infosBean.lan_ip?.firstOrNull()?.ip.toString()).joinDefault()
                        }
                    }
                    // If identify exists but its fields are null, empty strings are stored.
                    if (infosBean.identify != null) {
                        val message = infosBean.identify?.message.orEmpty()
                        val passport = infosBean.identify?.passport.orEmpty()
                        nasLoginInfo.identifyMessage = message
                        nasLoginInfo.identifyPassport = passport
                    }
                }
                return ActionResult.Success(requestId)
            } else {
                return response
            }
        } catch (e: VelvezaConnectionException) {
            return ActionResult.Error(e.errorCode, e.message)
        } catch (e: SSLHandshakeException) {
            // The error carries requestId as its message rather than the exception text.
            return ActionResult.Error(9224, requestId.toString())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return ActionResult.Error(8888, e.message)
        } catch (e: Error) {
            // Errors such as OutOfMemoryError propagate, and other Errors map to 8888 like
            // ordinary exceptions.
            if (e is VirtualMachineError) throw e
            return ActionResult.Error(8888, e.message)
        }
    }
}
