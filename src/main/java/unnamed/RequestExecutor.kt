package unnamed

import android.content.ContentValues
import android.content.Context
import android.net.Uri

import com.velveza.aidata.plus.sharefolder.data.ShareFolderActionResultData
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile
import com.velveza.aidata.plus.sharefolder.data.ShareFolderPropertyContentData
import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity
import com.velveza.libraryasustorlogin.login.database.NasInfoEntity
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.google.gson.Gson

import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Arrays
import java.util.concurrent.CancellationException

import org.json.JSONException
import org.json.JSONObject

import okhttp3.Authenticator
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody
import okhttp3.Route
import okio.Buffer
import retrofit2.Response

class RequestExecutor(
    @JvmField val kind: Int
) : ByteTransformer, Authenticator, Mapper, StreamHandler, ProtocolMapper, BodyParser {

    /**
     * The arguments are ignored, and every instance built this way has kind 24.
     */
    constructor(scope: ParentScope, i: Int, i1: Int) : this(24)

    override fun transform(bs: ByteArray, offset: Int, length: Int): ByteArray {
        // The end index is offset + length, so offset 2 and length 3 copy indices 2 through 4. The
        // copy throws if that range starts past the array.
        return Arrays.copyOfRange(bs, offset, length + offset)
    }

    override fun apply(o: Any?): Any? {
        return o as ByteArray?
    }

    override fun authenticate(route: Route?, response: okhttp3.Response): Request? {
        return null
    }

    fun scale(f: Float): Float {
        return 1.0f
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 10 has its own text. Every other kind uses the default toString.
            10 -> "CompositionErrorContext"
            else -> super.toString()
        }
    }

    // -------------------------
    // get_all
    // -------------------------
    suspend fun getAll(pvdId: String): Any? {
        val connection = SessionManager.connection
        val service = connection.createService(ShareFolderService::class.java, 30)
        connection.prepare()
        val sid = SessionManager.getSid()
        val response = service.getAll("get_all", sid, pvdId)

        return responseParser.parseJsonBody(response) { json -> json }
    }

    // -------------------------
    // get_properties + poll via getPropertiesProgress
    // -------------------------
    suspend fun getProperties(pvdId: String, folderPath: String): Any? {
        val connection = SessionManager.connection
        val service = connection.createService(ShareFolderService::class.java, 30)
        connection.prepare()
        val sid = SessionManager.getSid()
        val response = service.getProperties("get_properties", sid, pvdId, 1, folderPath)

        val parsed = responseParser.handleResponse(response) { json ->
            Gson().fromJson(json.toString(), ShareFolderActionResultData::class.java)
        } as ActionResult<*>
        // parsed is only ever ErrorResult2 or ActionSuccess here. An ActionSuccess's data is the
        // ShareFolderActionResultData built above, and its pid starts the polling.
        return when (parsed) {
            is ErrorResult2 -> parsed
            is ActionSuccess<*> -> {
                val data = parsed.data as ShareFolderActionResultData
                getPropertiesProgress(data.pid)
            }
        }
    }

    suspend fun getPropertiesProgress(pid: Long): Any? {
        val connection = SessionManager.connection
        val service = connection.createService(ShareFolderService::class.java, 30)
        connection.prepare()
        val sid = SessionManager.getSid()
        val response = service.getPropertiesProgress("get_properties_progress", sid, pid)

        val parsed = responseParser.handleResponse(response) { json ->
            Gson().fromJson(json.toString(), ShareFolderPropertyContentData::class.java)
        } as ActionResult<*>
        return when (parsed) {
            is ErrorResult2 -> parsed
            is ActionSuccess<*> -> {
                val data = parsed.data as ShareFolderPropertyContentData
                // done => return, otherwise poll again
                if (data.status == "done") parsed else getPropertiesProgress(pid)
            }
        }
    }

    // -------------------------
    // thumbnail (bytes or json error)
    // -------------------------
    suspend fun getThumbnail(thumbnail: ShareFolderFile, size: String, thumbnailFlag: Boolean): Any? {
        val connection = SessionManager.connection
        val service = connection.createService(ShareFolderService::class.java, 30)
        connection.prepare()
        val sid = SessionManager.getSid()

        val response = service.getThumbnail(
            "thumbnail",
            sid,
            thumbnail.filePath,
            size,
            false,
            thumbnailFlag
        )

        return responseParser.parseBinaryOrJsonResponse(
            response,
            { code, message -> ErrorResult2(code, message) },
            { stream -> ActionSuccess(stream.readBytes()) }
        )
    }

    // -------------------------
    // get_basic
    // -------------------------
    suspend fun getBasic(pvdId: String): Any? {
        val connection = SessionManager.connection
        val service = connection.createService(ShareFolderService::class.java, 30)
        connection.prepare()
        val sid = SessionManager.getSid()
        val response = service.getBasic("get_basic", sid, pvdId)

        return responseParser.parseJsonResponse(
            response,
            { code, message -> ErrorResult2(code, message) },
            { json -> json }
        )
    }




    // -------------------------
    // get_extract_compress_process
    // -------------------------
    suspend fun getExtractCompressProgress(taskId: Long): Any? {
        val connection = SessionManager.connection
        val service = connection.createService(ShareFolderService::class.java, 30)
        connection.prepare()
        val sid = SessionManager.getSid()
        val response = service.getExtractCompressProcess("get_extract_compress_process", sid, taskId)

        return when (val parsed = responseParser.handleResponse(response) { json -> json } as ActionResult<*>) {
            is ActionSuccess<*> -> parsed
            is ErrorResult2 -> {
                val code = when (parsed.code) {
                    5018 -> 50185
                    5025 -> 50257
                    else -> parsed.code
                }
                ErrorResult2(code, parsed.message)
            }
        }
    }

    // -------------------------
    // compress_file
    // -------------------------
    suspend fun compressFile(
        files: List<*>,
        destination: String,
        level: Int,
        format: Int,
        password: String?,
        encoding: String?
    ): Any? {
        val connection = SessionManager.connection
        val service = connection.createService(ShareFolderService::class.java, 30)
        connection.prepare()
        val sid = SessionManager.getSid()

        val filePathCsv = ShareFolderFileOperations.joinFilePaths(files)
        val response = service.compressFile(
            "compress_file",
            sid,
            files.size,
            filePathCsv,
            destination,
            level,
            format,
            password,
            encoding,
            -1
        )

        return when (val parsed = responseParser.handleResponse(response) { json -> json } as ActionResult<*>) {
            is ActionSuccess<*> -> parsed
            is ErrorResult2 -> {
                val code = when (parsed.code) {
                    5011 -> 50112
                    5025 -> 50257
                    else -> parsed.code
                }
                ErrorResult2(code, parsed.message)
            }
        }
    }

    // -------------------------
    // extract_file
    // -------------------------
    suspend fun extractFile(
        file: ShareFolderFile,
        destination: String,
        overwrite: Boolean,
        password: String?
    ): Any? {
        val connection = SessionManager.connection
        val service = connection.createService(ShareFolderService::class.java, 30)
        connection.prepare()
        val sid = SessionManager.getSid()

        // extension after the last dot (whole name when there is none)
        val fileType = file.filename.substring(file.filename.lastIndexOf(".") + 1)

        val response = service.extractFile(
            "extract_file",
            sid,
            0,
            file.parentPath,
            file.filename,
            fileType,
            destination,
            password,
            if (overwrite) 1 else 0,
            file.fileSize
        )

        return when (val parsed = responseParser.handleResponse(response) { json -> json } as ActionResult<*>) {
            is ActionSuccess<*> -> parsed
            is ErrorResult2 -> {
                val code = when (parsed.code) {
                    5011 -> 50111
                    5025 -> 50257
                    else -> parsed.code
                }
                ErrorResult2(code, parsed.message)
            }
        }
    }




    // -------------------------
    // add_favorite
    // -------------------------
    suspend fun addFavorite(folderPath: String): Any? {
        val connection = SessionManager.connection
        val service = connection.createService(ShareFolderService::class.java, 30)
        connection.prepare()
        val sid = SessionManager.getSid()

        val response = service.addFavorite("add_favorite", sid, folderPath)

        return when (val parsed = responseParser.handleResponse(response) { json -> json } as ActionResult<*>) {
            is ActionSuccess<*> -> parsed
            is ErrorResult2 -> if (parsed.code == 5041) ErrorResult2(50411, "") else parsed
        }
    }

    // -------------------------
    // edit_favorite
    // -------------------------
    suspend fun editFavorite(folderPath: String, favoriteName: String): Any? {
        val connection = SessionManager.connection
        val service = connection.createService(ShareFolderService::class.java, 30)
        connection.prepare()
        val sid = SessionManager.getSid()

        val response = service.editFavorite("edit_favorite", sid, folderPath, favoriteName)

        return responseParser.parseJsonResponse(
            response,
            { code, message -> ErrorResult2(code, message) },
            { json -> json }
        )
    }

    // -------------------------
    // delete_favorites
    // -------------------------
    suspend fun deleteFavorites(folderPath: String): Any? {
        val connection = SessionManager.connection
        val service = connection.createService(ShareFolderService::class.java, 30)
        connection.prepare()
        val sid = SessionManager.getSid()

        val response = service.deleteFavorites("delete_favorites", sid, folderPath)

        return when (val parsed = responseParser.handleResponse(response) { json -> json } as ActionResult<*>) {
            is ActionSuccess<*> -> parsed
            is ErrorResult2 -> if (parsed.code == 5041) ErrorResult2(50412, "") else parsed
        }
    }

    // -------------------------
    // updateFileTime
    // -------------------------
    suspend fun updateFileTime(filePath: String, fileTime: Long): Any? {
        val connection = SessionManager.connection
        val service = connection.createService(ShareFolderService::class.java, 30)
        connection.prepare()
        val sid = SessionManager.getSid()

        val response = service.updateFileTime(filePath, sid, fileTime)

        return when (val parsed = responseParser.handleResponse(response) { json ->
            Gson().fromJson(json.toString(), ShareFolderActionResultData::class.java)
        } as ActionResult<*>) {
            is ActionSuccess<*> -> UpdateTimeResult(parsed.data as ShareFolderActionResultData, filePath)
            is ErrorResult2 -> if (parsed.code == 5018) ErrorResult2(50183, "") else parsed
        }
    }

    // -------------------------
    // empty / empty_my_home
    // -------------------------
    suspend fun emptyTrash(myShareFile: String): Any? {
        // The comparison ignores case, so "Home" and "HOME" also select empty_my_home.
        val type = if (myShareFile.lowercase() == "home") "empty_my_home" else "empty"
        val connection = SessionManager.connection
        val service = connection.createService(ShareFolderService::class.java, 30)
        connection.prepare()
        val sid = SessionManager.getSid()

        val response = service.emptyTrash(type, sid, myShareFile)

        return when (val parsed = responseParser.handleResponse(response) { json -> json } as ActionResult<*>) {
            is ActionSuccess<*> -> parsed
            is ErrorResult2 -> if (parsed.code == 5015) ErrorResult2(50151, "") else parsed
        }
    }

    // -------------------------
    // restore_files
    // -------------------------
    suspend fun restoreFiles(files: List<*>, restoreType: Int): Any? {
        val connection = SessionManager.connection
        val service = connection.createService(ShareFolderService::class.java, 30)
        connection.prepare()
        val sid = SessionManager.getSid()

        val filePathsStr = ShareFolderFileOperations.joinFilePaths(files)
        val response = service.restoreFiles(
            "restore_files",
            sid,
            filePathsStr,
            if (restoreType == 0) 1 else 2
        )

        return when (val parsed = responseParser.handleResponse(response) { json -> json } as ActionResult<*>) {
            is ActionSuccess<*> -> parsed
            is ErrorResult2 -> {
                when (parsed.code) {
                    5016 -> ErrorResult2(50161, "")
                    5017 -> ErrorResult2(50171, "")
                    5018 -> ErrorResult2(50184, "")
                    else -> parsed
                }
            }
        }
    }


    // -------------------------
    // check_path
    // -------------------------
    suspend fun checkPath(pathname: String, loginInfo: NasLoginInfoEntity?, nasInfo: NasInfoEntity?): Any? {
        // Returns before any network call when there is no login info.
        if (loginInfo == null) {
            return ErrorResult2(9003, "Login info is missing!")
        }
        // On NAS versions that do not pass the 5.1.1.A000 check, the result is
        // ActionSuccess(false) and no request is sent.
        if (!VersionUtils.isVersionSupported("5.1.1.A000", nasInfo?.version)) {
            return ActionSuccess(false)
        }
        // This call uses the login's own address and sid rather than SessionManager. A null
        // address or sid falls back to these defaults instead of failing here.
        val baseUrl = loginInfo.ipUrl ?: "http://0.0.0.0"
        val service = ApiFactory.create(30, ShareFolderService::class.java, baseUrl)
        val sid = loginInfo.sid ?: ""
        val response = service.checkPath("check_path", sid, pathname)

        return responseParser.parseJsonResponse(
            response,
            { code, message -> ErrorResult2(code, message) },
            { json -> json }
        )
    }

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
            // A missing error_code becomes 9999. A missing error_msg falls back to the text
            // ErrorMessages gives for that code.
            onError(code, json.optString("error_msg", ErrorMessages.forCode(code)))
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
            val responseBody = response.body()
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
            // Only the onSuccess result is wrapped in ActionSuccess. Whatever onFailure returns is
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
            // The coroutine CancellationException is this same class, so cancelling the caller's
            // coroutine during parsing returns ErrorResult2(9014) instead of propagating.
            return ErrorResult2(9014, e.message)
        } catch (e: VelvezaConnectionException) {
            return ErrorResult2(e.errorCode, e.message)
        } catch (e: Exception) {
            return ErrorResult2(9013, e.message)
        }
    }

    /**
     * Unlike dispatchJsonResponse, this neither checks "success" nor treats 502 specially. Any
     * body that parses as JSON becomes ActionSuccess.
     */
    suspend fun parseJsonBody(response: Response<ResponseBody>, onSuccess: suspend (JSONObject) -> Any?): Any? {
        try {
            val body = response.body()
            val errorBody = response.errorBody()
            if (body == null && errorBody == null) {
                throw NullPointerException()
            }
            val responseBody = body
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
            return ErrorResult2(9014, e.message)
        } catch (e: VelvezaConnectionException) {
            return ErrorResult2(e.errorCode, e.message)
        } catch (e: Exception) {
            return ErrorResult2(9013, e.message)
        }
    }

    // JSON or plain text bodies carry an error; anything else is handed over as a stream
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
            val responseBody = body
            if (responseBody != null) {
                // The regular body takes precedence over the error body whenever both are present.
                content = responseBody
            }
            if (content == null) {
                throw IOException("response body is error!")
            }
            val contentType = content.contentType()
            // Only a json or plain subtype is read as an error. A body with no content type at all
            // is treated as binary and streamed.
            if (contentType == null || !contentType.subtype.equals("json", ignoreCase = true)) {
                val contentType1 = content.contentType()
                if (contentType1 == null || !contentType1.subtype.equals("plain", ignoreCase = true)) {
                    // The stream is handed over unread, and onStream is responsible for consuming
                    // it.
                    return onStream(content.byteStream())
                }
            }
            // Plain-text bodies are parsed as JSON as well, so text that is not JSON ends as
            // ErrorResult2(9001).
            val json = JSONObject(content.string())
            val code = json.optInt("error_code", 9999)
            val message = json.optString("error_msg", ErrorMessages.forCode(code))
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
            return ErrorResult2(9014, e.message)
        } catch (e: VelvezaConnectionException) {
            return ErrorResult2(e.errorCode, e.message)
        } catch (e: Exception) {
            return ErrorResult2(9013, e.message)
        }
    }

    companion object {

        @JvmField
        var sharedInstance: RequestExecutor? = null

        @JvmField
        val topStart = BiasPoint(-1.0f, -1.0f)

        @JvmField
        val topCenter = BiasPoint(0.0f, -1.0f)

        @JvmField
        val topEnd = BiasPoint(1.0f, -1.0f)

        @JvmField
        val centerStart = BiasPoint(-1.0f, 0.0f)

        @JvmField
        val center = BiasPoint(0.0f, 0.0f)

        @JvmField
        val centerEnd = BiasPoint(1.0f, 0.0f)

        @JvmField
        val bottomStart = BiasPoint(-1.0f, 1.0f)

        @JvmField
        val bottomCenter = BiasPoint(0.0f, 1.0f)

        @JvmField
        val bottomEnd = BiasPoint(1.0f, 1.0f)

        @JvmField
        val top = VerticalBias(-1.0f)

        @JvmField
        val centerVertically = VerticalBias(0.0f)

        @JvmField
        val start = HorizontalBias(-1.0f)

        @JvmField
        val centerHorizontally = HorizontalBias(0.0f)

        @JvmField
        val end = HorizontalBias(1.0f)

        @JvmField
        val defaultPolicy = DefaultPolicy()

        @JvmField
        val kindThreeInstance = RequestExecutor(3)

        @JvmField
        val kindFourInstance = RequestExecutor(4)

        /**
         * The parser that every request method in this class uses.
         */
        @JvmField
        val responseParser = ResponseParser

        @JvmField
        val defaultFactory = DefaultFactory()

        @JvmStatic
        fun updateLoginInAllApps(context: Context?, entity: LoginInfoEntity?, values: ContentValues?) {
            if (context != null && entity != null) {
                val list = LoginPackageUtils.getLoginPackages(context)
                // Every login package receives the same entity and values.
                if (list != null && list.size != 0) {
                    for (i in 0 until list.size) {
                        LoginProviderClient.update(context, list[i], entity, values)
                        entity.hostId
                        entity.account
                    }
                }
            }
        }

        @JvmStatic
        fun updateShowFlag(context: Context?, list: ArrayList<String?>, entity: LoginInfoEntity) {
            // The values sent hold only showFlag, and null package names are skipped.
            if (context != null && list.size != 0) {
                val values = ContentValues()
                values.put("showFlag", entity.showFlag)
                for (i in 0 until list.size) {
                    val s = list[i]
                    if (s != null) {
                        LoginProviderClient.update(context, s, entity, values)
                        entity.hostId
                        entity.account
                    }
                }
            }
        }

        @JvmStatic
        fun alpnProtocolNames(protocols: List<Protocol>): List<String> {
            // HTTP_1_0 is never advertised, and the order of the remaining protocols is kept.
            return protocols.filter { it != Protocol.HTTP_1_0 }.map { it.toString() }
        }

        // each name is written as a length byte followed by its bytes
        @JvmStatic
        @Throws(EOFException::class)
        fun concatLengthPrefixed(protocols: List<Protocol>): ByteArray {
            val buffer = Buffer()
            for (protocol in alpnProtocolNames(protocols)) {
                // The prefix is the String length, which equals the UTF-8 byte count only for
                // ASCII names. For example, ["h2", "http/1.1"] gives
                // 2,'h','2',8,'h','t','t','p','/','1','.','1'.
                buffer.writeByte(protocol.length)
                buffer.writeUtf8(protocol)
            }
            return buffer.readByteArray(buffer.size)
        }

        // updates the login in the other app's provider, inserts it when nothing was updated
        @JvmStatic
        fun updateOrInsertLogin(context: Context?, s: String?, entity: LoginInfoEntity?, values: ContentValues?) {
            if (context != null && s != null && entity != null) {
                if (LoginProviderClient.update(context, s, entity, values) <= 0) {
                    // A failing insert is swallowed, so one unreachable provider does not stop the
                    // remaining packages.
                    try {
                        context.contentResolver.insert(Uri.parse("content://" + s + ".login.provider/login"), values)
                    } catch (e: Exception) {
                        e.message
                    }
                }
                entity.hostId
                entity.account
            }
        }

        @JvmStatic
        fun syncLogins(context: Context?, list: ArrayList<LoginInfoEntity>) {
            if (context != null && list.size != 0) {
                val packages = LoginPackageUtils.getLoginPackages(context)
                if (packages != null && packages.size > 0) {
                    for (i in 0 until list.size) {
                        val entity = list[i]
                        val s = LoginEntityUtils.resolveFlagSource(context, context.packageName, entity)
                        // showFlag must be set on the entity before toContentValues runs, because
                        // the values are built from the entity.
                        entity.showFlag = LoginEntityUtils.computeShowFlag(context.packageName, s)
                        val values = LoginEntityUtils.toContentValues(entity)
                        // The same entity is written to every package, updating where a row exists
                        // and inserting otherwise.
                        for (j in 0 until packages.size) {
                            updateOrInsertLogin(context, packages[j], entity, values)
                        }
                    }
                }
            }
        }
    }
}
