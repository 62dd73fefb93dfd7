package unnamed

import com.velveza.connection.kt.VelvezaConnectionException

import java.io.IOException
import java.io.InputStream
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

/**
 * Reads the NAS CGI replies (split out of RequestExecutor, whose request methods use it as
 * responseParser; the EzSync data sources use it too): a JSON body with "success" true becomes
 * ActionSuccess of what onSuccess makes of it, a failure reply or a connection fault ErrorResult2
 * with the NAS's or the app's error code.
 */
object ResponseParser {
    // -------------------------
    // Response parsing
    // -------------------------
    suspend fun handleResponse(response: Response<ResponseBody>, onSuccess: suspend (JSONObject) -> Any?): Any? {
        return parseJsonResponse(response, { code, message -> ErrorResult2(code, message) }, onSuccess)
    }

    suspend fun parseJsonResponse(
        response: Response<ResponseBody>,
        onError: suspend (Int, String) -> Any?,
        onSuccess: suspend (JSONObject) -> Any?
    ): Any? {
        return dispatchJsonResponse(response, { json ->
            val code = json.optInt("error_code", 9999)
            // A missing error_code becomes 9999, a missing error_msg "".
            onError(code, json.optString("error_msg"))
        }, onSuccess)
    }

    // "success" in the JSON decides between the two handlers; only the success result gets wrapped
    suspend fun dispatchJsonResponse(
        response: Response<ResponseBody>,
        onFailure: suspend (JSONObject) -> Any?,
        onSuccess: suspend (JSONObject) -> Any?
    ): Any? {
        try {
            val body = response.body()
            val errorBody = response.errorBody()
            if (body == null && errorBody == null) {
                throw NullPointerException()
            }
            // The 502 check runs before any body is parsed. A gateway error page is usually not
            // JSON, so without this check it would surface as a 9001 JSON error instead of 9018.
            if (response.code() == 502) {
                throw VelvezaConnectionException(9018, "Bad gateway")
            }
            val responseBody = response.body() as ResponseBody?
            val json = if (responseBody != null) {
                JSONObject(responseBody.string())
            } else {
                // If there is no body, the error body is parsed instead, so an HTTP error that
                // carries a JSON payload still reaches the "success" check below.
                if (errorBody != null) JSONObject(errorBody.string()) else null
            }
            if (json == null) {
                throw JSONException("response Json error!")
            }
            // A missing "success" key counts as failure, so onFailure gets any JSON that lacks it.
            val success = json.optBoolean("success", false)
            if (!success) {
                return onFailure(json)
            }
            // Only the onSuccess result is wrapped in SuccessResult. Whatever onFailure returns is
            // passed back unchanged.
            return ActionSuccess(onSuccess(json))
        } catch (e: Error) {
            return ErrorResult2(8888, e.message)
        } catch (e: NullPointerException) {
            // The NullPointerException thrown above when both bodies are missing ends up here too,
            // so an empty response reports the same code, 9000, as the network failures below.
            return ErrorResult2(9000, e.message)
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException, UnknownHostException and ConnectException are IOExceptions,
            // so these catches must stay above the IOException catch. Otherwise they would be
            // reported as 9002 instead of 9000.
            return ErrorResult2(9000, e.message)
        } catch (e: UnknownHostException) {
            return ErrorResult2(9000, e.message)
        } catch (e: ConnectException) {
            return ErrorResult2(9000, e.message)
        } catch (e: JSONException) {
            e.printStackTrace()
            return ErrorResult2(9001, e.message)
        } catch (e: IOException) {
            return ErrorResult2(9002, e.message)
        } catch (e: CancellationException) {
            // The coroutine CancellationException is this same class, so it is rethrown and the
            // caller's coroutine cancellation propagates.
            throw e
        } catch (e: VelvezaConnectionException) {
            return ErrorResult2(e.errorCode, e.message)
        } catch (e: Exception) {
            return ErrorResult2(9013, e.message)
        }
    }

    /**
     * Unlike dispatchJsonResponse, this neither checks "success" nor treats 502 specially. Any
     * body that parses as JSON becomes SuccessResult.
     */
    suspend fun parseJsonBody(response: Response<ResponseBody>, onSuccess: suspend (JSONObject) -> Any?): Any? {
        try {
            val body = response.body()
            val errorBody = response.errorBody()
            if (body == null && errorBody == null) {
                throw NullPointerException()
            }
            val responseBody = body as ResponseBody?
            val json = if (responseBody != null) {
                JSONObject(responseBody.string())
            } else {
                if (errorBody != null) JSONObject(errorBody.string()) else null
            }
            if (json == null) {
                throw JSONException("response Json error!")
            }
            return ActionSuccess(onSuccess(json))
        } catch (e: Error) {
            return ErrorResult2(8888, e.message)
        } catch (e: NullPointerException) {
            return ErrorResult2(9000, e.message)
        } catch (e: SocketTimeoutException) {
            return ErrorResult2(9000, e.message)
        } catch (e: UnknownHostException) {
            return ErrorResult2(9000, e.message)
        } catch (e: ConnectException) {
            return ErrorResult2(9000, e.message)
        } catch (e: JSONException) {
            return ErrorResult2(9001, e.message)
        } catch (e: IOException) {
            return ErrorResult2(9002, e.message)
        } catch (e: CancellationException) {
            throw e
        } catch (e: VelvezaConnectionException) {
            return ErrorResult2(e.errorCode, e.message)
        } catch (e: Exception) {
            return ErrorResult2(9013, e.message)
        }
    }

    // A failed reply or a JSON or plain text body carries an error; any other body is handed over as a stream
    suspend fun parseBinaryOrJsonResponse(
        response: Response<ResponseBody>,
        onError: suspend (Int, String) -> Any?,
        onStream: suspend (InputStream) -> Any?
    ): Any? {
        try {
            val body = response.body()
            var content = response.errorBody()
            if (body == null && content == null) {
                throw NullPointerException()
            }
            val responseBody = body as ResponseBody?
            if (responseBody != null) {
                // The regular body takes precedence over the error body whenever both are present.
                content = responseBody
            }
            if (content == null) {
                throw IOException("response body is error!")
            }
            val contentType = content.contentType()
            // A failed reply is always read as an error. Otherwise only a json or plain subtype is,
            // and a body with no content type at all is treated as binary and streamed.
            if (contentType == null || !contentType.subtype.equals("json", ignoreCase = true)) {
                val contentType1 = content.contentType()
                if (response.isSuccessful && (contentType1 == null || !contentType1.subtype.equals("plain", ignoreCase = true))) {
                    // The stream is handed over unread, and onStream is responsible for consuming
                    // it.
                    return onStream(content.byteStream())
                }
            }
            // Plain-text bodies are parsed as JSON as well, so text that is not JSON ends as
            // ErrorResult2(9001).
            val json = JSONObject(content.string())
            val code = json.optInt("error_code", 9999)
            val message = json.optString("error_msg")
            return onError(code, message)
        } catch (e: Error) {
            return ErrorResult2(8888, e.message)
        } catch (e: NullPointerException) {
            return ErrorResult2(9000, e.message)
        } catch (e: SocketTimeoutException) {
            return ErrorResult2(9000, e.message)
        } catch (e: UnknownHostException) {
            return ErrorResult2(9000, e.message)
        } catch (e: ConnectException) {
            return ErrorResult2(9000, e.message)
        } catch (e: JSONException) {
            return ErrorResult2(9001, e.message)
        } catch (e: IOException) {
            return ErrorResult2(9002, e.message)
        } catch (e: CancellationException) {
            throw e
        } catch (e: VelvezaConnectionException) {
            return ErrorResult2(e.errorCode, e.message)
        } catch (e: Exception) {
            return ErrorResult2(9013, e.message)
        }
    }
}
