/*
 * Fetches P2P relay data for one NAS login entry and writes it into that entry. fetchP2pInfo first
 * waits out the delay from ConnectionCandidate. It then calls requestP2pInfo with the entry's
 * serial, QR serial and cloud id. On success it keeps the P2PObject and copies the session id,
 * ports, WAN IP, first LAN IP and identify fields into the mutable NasLoginInfoEntity. Every
 * outcome comes back as an ActionResult.
 */
package unnamed

import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.libraryasustorlogin.login.bean.P2PObject
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.CancellationException
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

internal class P2pLoginInfoLoader(private val nasLoginInfo: NasLoginInfoEntity) : ConnectionCandidate() {

    var p2pObject: P2PObject? = null
    /**
     * Captured once at construction; it is the ApiSuccess payload and the SSL error message, so
     * either result can be tied back to this loader instance.
     */
    val identity: Int = this.hashCode()

    suspend fun fetchP2pInfo(): ActionResult {
        try {
            // A zero or negative delay skips the wait.
            if (this.delayMillis > 0) {
                delay(this.delayMillis.toDuration(DurationUnit.MILLISECONDS))
            }

            val cloudId = nasLoginInfo.cloudId
            val serial = nasLoginInfo.serial
            val qrSerial = nasLoginInfo.qrSerial

            // Query the P2P relay for this NAS inside its own scope
            return when (val result = coroutineScope { requestP2pInfo(serial, qrSerial, cloudId) }) {
                is ApiSuccess -> {
                    val loaded = result.data as P2PObject?
                    p2pObject = loaded

                    // p2pObject has already been set to null here, so a previous value is cleared
                    // before the error returns.
                    if (loaded == null) {
                        return ApiError(9001, "no p2p object")
                    }

                    // If infos is null the entry stays untouched, yet the call still reports
                    // success.
                    loaded.infos?.let { infos ->

                        val portHttpsInt = infos.adm_https
                        val portHttpInt = infos.adm_http

                        // A port of 0 becomes an empty string; for example, 443 becomes "443".
                        val portHttps = if (portHttpsInt == 0) { "" } else { portHttpsInt.toString() }
                        val portHttp = if (portHttpInt == 0) { "" } else { portHttpInt.toString() }
                        nasLoginInfo.p2pSid = infos.p2p_sid
                        nasLoginInfo.portHttp = portHttp
                        nasLoginInfo.portHttps = portHttps
                        nasLoginInfo.wanIp = infos.wan_ip

                        // Only the first LAN address is used; an empty list or a null first ip
                        // leaves ipArray unchanged.
                        if (infos.lan_ip.isNullOrEmpty().not()) {
                            if (infos.lan_ip?.firstOrNull()?.ip != null) {
                                val targetIp = infos.lan_ip?.firstOrNull()?.ip
                                nasLoginInfo.ipArray = StateAndStringUtils.joinDefault(targetIp.toString())
                            }
                        }

                        if (infos.identify != null) {
                            // A missing message or passport is stored as an empty string, never
                            // null.
                            val message = infos.identify?.message ?: ""
                            val passport = infos.identify?.passport ?: ""
                            nasLoginInfo.identifyMessage = message
                            nasLoginInfo.identifyPassport = passport
                        }
                    }

                    ApiSuccess(identity)
                }
                is ApiError -> {
                    result
                }
            }
        } catch (e: VelvezaConnectionException) {
            // The connection exception's own error code and message are carried over.
            return ApiError(e.errorCode, e.message)
        } catch (e: SSLHandshakeException){
            return ApiError(9224, identity.toString())
        } catch (e: CancellationException) {
            // This catch must come before the Exception catch, because CancellationException is an
            // Exception and would otherwise turn into 8888.
            throw e
        } catch (e: Exception){
            // Any other Exception or Error (but a VirtualMachineError) collapses to 8888;
            // cancellation of the caller propagates.
            return ApiError(8888, e.message)
        } catch (e: Error){
            if (e is VirtualMachineError) throw e
            return ApiError(8888, e.message)
        }
    }
}
