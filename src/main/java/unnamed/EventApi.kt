package unnamed

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.monitor.data.AdmUpdateStatus
import com.velveza.libraryasustorlogin.monitor.data.EventStatusResponse
import com.velveza.libraryasustorlogin.monitor.utilities.FirmwareService
import com.velveza.libraryasustorlogin.nasstatus.connection.EventService
import com.velveza.libraryasustorlogin.utilities.VelvezaSSLSocketFactory
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.awaitResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLHandshakeException

/**
 * The NAS calls of the status monitor: events.cgi long polling and the firmware update check.
 */
class EventApi {

    private fun retrofit(loginInfo: NasLoginInfoEntity, timeoutSeconds: Int): Retrofit {
        // An empty address falls back to a placeholder host, so the failure surfaces as a
        // connection error.
        val ipUrl = loginInfo.ipUrl.let { if (it.isEmpty()) "http://0.0.0.0" else it }
        val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            // The box holds a long poll open for up to the timer, so reads wait longer than that.
            .readTimeout((timeoutSeconds + 10).toLong(), TimeUnit.SECONDS)
            // the platform's trust check, keeping the certificates for the certificate screen
            .sslSocketFactory(VelvezaSSLSocketFactory.createSSLSocketFactory(CertificateStore.trustManager), CertificateStore.trustManager)
            .build()
        return Retrofit.Builder().baseUrl(ipUrl).client(client).build()
    }

    /**
     * events.cgi act=longpolling: answers when the box's stamp moves on from the one sent, or after
     * timer seconds.
     */
    suspend fun getEventStatus(loginInfo: NasLoginInfoEntity, timer: Int, stamp: String): ActionResult<EventStatusResponse> {
        return request {
            val service = retrofit(loginInfo, timer).create(EventService::class.java)
            // Cancelling the coroutine cancels the waiting call.
            val json = body(service.getEventStatus(EventService.ACT_LONG_POLLING, loginInfo.sid, timer, stamp).awaitResponse())
            val maintenance = json.optJSONObject("maintenance")
            EventStatusResponse(
                json.optString(EventService.STAMP, "0"),
                json.optString(EventService.HALT, "NONE"),
                json.optInt(EventService.ADM_UPDATE),
                maintenance?.optString("function")
            )
        }
    }

    /**
     * Progress of a volume removal from events.cgi's maintenance answer; -1 once the box reports
     * no volume removal (the removal is over).
     */
    suspend fun getVolumeProgress(loginInfo: NasLoginInfoEntity): ActionResult<Int> {
        return request {
            val service = retrofit(loginInfo, 0).create(EventService::class.java)
            val json = body(service.getEventStatus(EventService.ACT_LONG_POLLING, loginInfo.sid, 0, "0").awaitResponse())
            val maintenance = json.optJSONObject("maintenance")
            if (maintenance?.optString("function") == "remove_volume") maintenance.optInt("progress", 0) else -1
        }
    }

    /**
     * "ADM_UPDATE" while firmwarestatus.cgi reports an update phase, else "NONE".
     */
    suspend fun getAdmSubFunction(loginInfo: NasLoginInfoEntity): ActionResult<String> {
        return request {
            val service = retrofit(loginInfo, 10).create(FirmwareService::class.java)
            val json = body(service.getUpdatingStatus(sid = loginInfo.sid))
            if (json.optInt("phase") != 0) "ADM_UPDATE" else "NONE"
        }
    }

    /**
     * firmwarestatus.cgi's update phase and progress; each phase (1-2, 4, 5, 6) is a quarter of the
     * whole update (as ResponseTransformer 4 reads it); phase 0 means no update runs.
     */
    suspend fun getUpdateStatus(loginInfo: NasLoginInfoEntity): ActionResult<AdmUpdateStatus> {
        return request {
            val service = retrofit(loginInfo, 10).create(FirmwareService::class.java)
            val json = body(service.getUpdatingStatus(sid = loginInfo.sid))
            val phase = json.optInt("phase")
            val progress = json.optDouble("progress", 0.0)
            val base = when (phase) { 1, 2 -> 0; 4 -> 25; 5 -> 50; 6 -> 75; else -> -1 }
            AdmUpdateStatus(phase, progress, if (base < 0) 0 else (progress / 4).toInt() + base, json.optString("requester"))
        }
    }

    private fun body(response: Response<ResponseBody>): JSONObject {
        if (!response.isSuccessful) {
            throw NasError(9000, "HTTP " + response.code())
        }
        val json = JSONObject(response.body()?.string() ?: "{}")
        if (!json.optBoolean("success")) {
            val code = json.optInt("error_code", 9999)
            throw NasError(code, json.optString("error_msg", "error $code"))
        }
        return json
    }

    private suspend fun <T> request(block: suspend () -> T): ActionResult<T> {
        return try {
            ActionSuccess(block())
        } catch (e: NasError) {
            ErrorResult2(e.code, e.message)
        } catch (e: CancellationException) {
            throw e
        } catch (e: SSLHandshakeException) {
            ErrorResult2(9224, "Exception:$e")
        } catch (e: SocketTimeoutException) {
            ErrorResult2(9000, "Exception:$e")
        } catch (e: UnknownHostException) {
            ErrorResult2(9000, "Exception:$e")
        } catch (e: ConnectException) {
            ErrorResult2(9000, "Exception:$e")
        } catch (e: Exception) {
            ErrorResult2(9013, "Exception:$e")
        }
    }

    /** An error answer of the NAS (or an HTTP failure), with its code. */
    private class NasError(val code: Int, message: String) : Exception(message)
}
