/*
 * Queries and resets a NAS firmware update status over HTTP, with each call returning every
 * outcome as an ApiResult instead of throwing. Both methods build a FirmwareService client through
 * RetrofitHolder with a 10-second connection timeout against the login's ipUrl, send the login's
 * sid, and map the reply through ResponseHandler.DEFAULT with a method-specific mapper. The catch
 * order sorts failures: VelvezaConnectionException keeps its own code, timeouts, unknown hosts and
 * refused connections give 9000, and any other Exception gives 9013. resetUpdatingStatus first
 * reads the stored NAS record from the login database and refuses non-administrators before any
 * request is made.
 */
package unnamed

import android.app.Application

import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.monitor.utilities.FirmwareService

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

class FirmwareUpdateService {

    suspend fun getUpdatingStatus(nasLoginInfo: NasLoginInfoEntity): ApiResult<Boolean> {
        return try {
            // A null or empty ipUrl falls back to a fixed address, so the client always gets a
            // non-empty base URL.
            val nasId = nasLoginInfo.ipUrl.let { if (it.isNullOrEmpty()) "http://0.0.0.0" else it }
            val api = RetrofitHolder.create(connectionTimeoutSeconds = 10, FirmwareService::class.java, nasId)

            val apiResult = api.getUpdatingStatus(sid = nasLoginInfo.sid)

            ResponseHandler.DEFAULT.handle(apiResult, StatusResponseMapper(2, null, 4)) as ApiResult<Boolean>
        } catch (e: VelvezaConnectionException) {
            ApiError(code = e.errorCode, message = e.message)
        } catch (e: CancellationException) {
            throw e
        } catch (e: SocketTimeoutException) {
            ApiError(code = 9000, message = "Exception:$e")
        } catch (e: UnknownHostException) {
            ApiError(code = 9000, message = "Exception:$e")
        } catch (e: ConnectException) {
            ApiError(code = 9000, message = "Exception:$e")
        } catch (e: Exception) {
            ApiError(code = 9013, message = "Exception:$e")
        }
    }

    suspend fun resetUpdatingStatus(application: Application, nasLoginInfo: NasLoginInfoEntity): ApiResult<ApiFailureResponse> {
        return try {
            val db = LoginDatabaseKt.getInstance(application.applicationContext)
            val nasInfoDao: NasInfoDao = db.nasInfoDao()
            val item = nasInfoDao.queryNasInfoItem(nasLoginInfo.hostId, nasLoginInfo.account)
            // A missing row or missing nasData throws 5302, and the catch below returns it as an
            // ApiError.
            val nasData = item?.nasData
                ?: throw VelvezaConnectionException(5302, "NAS information is missing!")
            val isAdmin = nasData.isAdmin
            // isAdmin is compared as a string, so any value other than exactly "true", null
            // included, is rejected with 9202 before a request is sent.
            if (isAdmin != "true") {
                throw VelvezaConnectionException(9202,"this user is not administrator.")
            }

            val nasId = nasLoginInfo.ipUrl.let { if (it.isNullOrEmpty()) "http://0.0.0.0" else it }
            val api = RetrofitHolder.create(connectionTimeoutSeconds = 10, FirmwareService::class.java, nasId)

            val apiResult = api.resetUpdatingStatus(sid = nasLoginInfo.sid)

            ResponseHandler.DEFAULT.handle(apiResult, ResetResponseMapper(2, null, 19)) as ApiResult<ApiFailureResponse>
        } catch (e: VelvezaConnectionException) {
            ApiError(code = e.errorCode, message = e.message)
        } catch (e: CancellationException) {
            throw e
        } catch (e: SocketTimeoutException) {
            ApiError(code = 9000, message = "Exception:$e")
        } catch (e: UnknownHostException) {
            ApiError(code = 9000, message = "Exception:$e")
        } catch (e: ConnectException) {
            ApiError(code = 9000, message = "Exception:$e")
        } catch (e: Exception) {
            ApiError(code = 9013, message = "Exception:$e")
        }
    }
}
