/*
 * Wraps share-folder actions of the NAS API in suspend methods that each build a fresh
 * ShareFolderService from ApiFactory, send one request with a session id and hand the Response to
 * ResponseParser. Every method except checkPath reads the address and sid from AppConfig.loginInfo
 * at call time, so each call acts on whichever login is current; checkPath takes them from its
 * argument. Replies become ActionSuccess with parsed data or ErrorResult2, and several methods
 * renumber server error codes into operation-specific codes before returning. getProperties chains
 * into getPropertiesProgress, which repeats its request until the reported status is done.
 */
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

/**
 * The share folders' other API calls (properties, thumbnails, media information, compress and
 * extract with their progress, favourites, file time, recycle bin, check_path), made on the current
 * login (AppConfig.loginInfo); replies are parsed by ResponseParser into ActionSuccess or ErrorResult2.
 */
class RequestExecutor {


    // -------------------------
    // get_all
    // -------------------------
    suspend fun getAll(pvdId: String): Any? {
        // The login is read again on every call, so switching logins between calls changes which
        // NAS later requests reach.
        val nas = AppConfig.loginInfo
        // A null login is not rejected: the service is still built against the fallback address
        // and the request goes out with an empty sid, so any failure comes from the request or
        // ResponseParser rather than from an early ErrorResult2.
        val service = ApiFactory.create(30, ShareFolderService::class.java, nas?.ipUrl ?: "http://0.0.0.0")
        val sid = nas?.sid ?: ""
        // Unlike getBasic, the reply goes to parseJsonBody with only a success mapper, so errors
        // are handled by whatever parseJsonBody does by itself.
        val response = service.getAll("get_all", sid, pvdId)

        // The video information, read as ShareFolderContinuation2 3 reads it (that class stays out).
        return ResponseParser.parseJsonBody(response) { json ->
            com.google.gson.Gson().fromJson(json.toString(), com.velveza.aidata.plus.sharefolder.data.ShareFolderVideoInformationData::class.java)
        }
    }

    // -------------------------
    // get_properties + poll via getPropertiesProgress
    // -------------------------
    suspend fun getProperties(pvdId: String, folderPath: String): Any? {
        val nas = AppConfig.loginInfo
        val service = ApiFactory.create(30, ShareFolderService::class.java, nas?.ipUrl ?: "http://0.0.0.0")
        val sid = nas?.sid ?: ""
        // This request only starts a properties task, with the 1 fixed on every call; its reply
        // carries the pid used to follow that task.
        val response = service.getProperties("get_properties", sid, pvdId, 1, folderPath)

        // The when below has no else branch, so ErrorResult2 and ActionSuccess are the only cases
        // it has to handle after this cast.
        val parsed = ResponseParser.handleResponse(response) { json ->
            Gson().fromJson(json.toString(), ShareFolderActionResultData::class.java)
        } as ActionResult<*>
        // parsed is only ever ErrorResult2 or ActionSuccess here. An ActionSuccess's data is the
        // ShareFolderActionResultData built above, and its pid starts the polling.
        return when (parsed) {
            is ErrorResult2 -> parsed
            is ActionSuccess<*> -> {
                // An error from the start request is returned unchanged; only a success moves on
                // to polling, so the caller gets either that error or the final progress result.
                val data = parsed.data as ShareFolderActionResultData
                getPropertiesProgress(data.pid)
            }
        }
    }

    /**
     * Polls a properties task by pid; getProperties calls it with the pid from get_properties.
     */
    suspend fun getPropertiesProgress(pid: Long): Any? {
        val nas = AppConfig.loginInfo
        val service = ApiFactory.create(30, ShareFolderService::class.java, nas?.ipUrl ?: "http://0.0.0.0")
        val sid = nas?.sid ?: ""
        val response = service.getPropertiesProgress("get_properties_progress", sid, pid)

        val parsed = ResponseParser.handleResponse(response) { json ->
            Gson().fromJson(json.toString(), ShareFolderPropertyContentData::class.java)
        } as ActionResult<*>
        return when (parsed) {
            is ErrorResult2 -> parsed
            is ActionSuccess<*> -> {
                // Each reply whose status is not exactly "done" (case-sensitive) sends another
                // request with the same pid at once, through a recursive call; the chain ends only
                // when the server reports done or a reply parses to an ErrorResult2, which is
                // returned unchanged.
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
        val nas = AppConfig.loginInfo
        val service = ApiFactory.create(30, ShareFolderService::class.java, nas?.ipUrl ?: "http://0.0.0.0")
        val sid = nas?.sid ?: ""

        // The false is sent on every thumbnail request; only the file's path, the size string and
        // thumbnailFlag change between calls.
        val response = service.getThumbnail(
            "thumbnail",
            sid,
            thumbnail.filePath,
            size,
            false,
            thumbnailFlag
        )

        // The reply may be an image or a JSON error body: the first lambda turns a code and
        // message into ErrorResult2, and the second reads the whole stream into a ByteArray, so
        // the entire thumbnail is held in memory.
        return ResponseParser.parseBinaryOrJsonResponse(
            response,
            { code, message -> ErrorResult2(code, message) },
            { stream -> ActionSuccess(stream.readBytes()) }
        )
    }

    // -------------------------
    // get_basic
    // -------------------------
    suspend fun getBasic(pvdId: String): Any? {
        val nas = AppConfig.loginInfo
        val service = ApiFactory.create(30, ShareFolderService::class.java, nas?.ipUrl ?: "http://0.0.0.0")
        val sid = nas?.sid ?: ""
        val response = service.getBasic("get_basic", sid, pvdId)

        // Errors keep the server's code and message unchanged, and no code is renumbered here.
        return ResponseParser.parseJsonResponse(
            response,
            { code, message -> ErrorResult2(code, message) },
            // The image information, read as ShareFolderContinuation2 0 reads it (that class stays out).
            { json -> com.google.gson.Gson().fromJson(json.toString(), com.velveza.aidata.plus.sharefolder.data.ShareFolderImageInformationData::class.java) }
        )
    }




    // -------------------------
    // get_extract_compress_process
    // -------------------------
    suspend fun getExtractCompressProgress(taskId: Long): Any? {
        val nas = AppConfig.loginInfo
        val service = ApiFactory.create(30, ShareFolderService::class.java, nas?.ipUrl ?: "http://0.0.0.0")
        val sid = nas?.sid ?: ""
        val response = service.getExtractCompressProcess("get_extract_compress_process", sid, taskId)

        // The success data is the raw JSONObject, not a typed class, so callers read the progress
        // fields from it themselves.
        return when (val parsed = ResponseParser.handleResponse(response) { json -> json } as ActionResult<*>) {
            is ActionSuccess<*> -> parsed
            is ErrorResult2 -> {
                // Two server codes are renumbered and all others pass through; for example, code
                // 5018 comes back as ErrorResult2(50185, message), while 5000 stays 5000.
                val code = when (parsed.code) {
                    5018 -> 50185
                    5025 -> 50257
                    else -> parsed.code
                }
                // A new ErrorResult2 is built even when the code is unchanged, and the server's
                // message is kept in every case.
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
        format: String,
        password: String?,
        targetFilename: String?,
        mode: Int
    ): Any? {
        val nas = AppConfig.loginInfo
        val service = ApiFactory.create(30, ShareFolderService::class.java, nas?.ipUrl ?: "http://0.0.0.0")
        val sid = nas?.sid ?: ""

        // The count sent next is files.size, so it always matches the number of entries given to
        // joinFilePaths; an empty list sends a count of 0.
        val filePathCsv = ShareFolderFileOperations.joinFilePaths(files)
        // password and targetFilename may be null and are passed through as they are, along with
        // level, format and mode.
        val response = service.compressFile(
            "compress_file",
            sid,
            files.size,
            filePathCsv,
            destination,
            level,
            format,
            password,
            targetFilename,
            mode
        )

        // The task's pid, as the result handlers read it (ShareFolderActionResultData).
        return when (val parsed = ResponseParser.handleResponse(response) { json -> Gson().fromJson(json.toString(), ShareFolderActionResultData::class.java) } as ActionResult<*>) {
            is ActionSuccess<*> -> parsed
            is ErrorResult2 -> {
                // 5011 becomes 50112 here but 50111 in extractFile, so a caller can tell from the
                // code alone which operation failed; 5025 becomes 50257 in both.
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
        val nas = AppConfig.loginInfo
        val service = ApiFactory.create(30, ShareFolderService::class.java, nas?.ipUrl ?: "http://0.0.0.0")
        val sid = nas?.sid ?: ""

        // extension after the last dot (whole name when there is none)
        val fileType = file.filename.substring(file.filename.lastIndexOf(".") + 1)

        // The archive is sent as parent path and filename separately, with the suffix from the
        // line above as its type; for "backup.tar.gz" that type is "gz". overwrite goes out as 1
        // or 0, and the file size is sent too.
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

        // The task's pid, as the result handlers read it (ShareFolderActionResultData).
        return when (val parsed = ResponseParser.handleResponse(response) { json -> Gson().fromJson(json.toString(), ShareFolderActionResultData::class.java) } as ActionResult<*>) {
            is ActionSuccess<*> -> parsed
            is ErrorResult2 -> {
                // For example, a server 5011 returns ErrorResult2(50111, message); the message is
                // kept here, unlike the favourite and trash methods, which replace it with an
                // empty string.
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
        val nas = AppConfig.loginInfo
        val service = ApiFactory.create(30, ShareFolderService::class.java, nas?.ipUrl ?: "http://0.0.0.0")
        val sid = nas?.sid ?: ""

        val response = service.addFavorite("add_favorite", sid, folderPath)

        // Only 5041 is renumbered, to 50411 with an empty message; deleteFavorites maps the same
        // 5041 to 50412.
        return when (val parsed = ResponseParser.handleResponse(response) { json -> json } as ActionResult<*>) {
            is ActionSuccess<*> -> parsed
            is ErrorResult2 -> if (parsed.code == 5041) ErrorResult2(50411, "") else parsed
        }
    }

    // -------------------------
    // edit_favorite
    // -------------------------
    suspend fun editFavorite(folderPath: String, favoriteName: String): Any? {
        val nas = AppConfig.loginInfo
        val service = ApiFactory.create(30, ShareFolderService::class.java, nas?.ipUrl ?: "http://0.0.0.0")
        val sid = nas?.sid ?: ""

        val response = service.editFavorite("edit_favorite", sid, folderPath, favoriteName)

        // No code is renumbered here: a server error keeps its own code and message, and the
        // success data is the raw JSONObject.
        return ResponseParser.parseJsonResponse(
            response,
            { code, message -> ErrorResult2(code, message) },
            { json -> json }
        )
    }

    // -------------------------
    // delete_favorites
    // -------------------------
    suspend fun deleteFavorites(folderPath: String): Any? {
        val nas = AppConfig.loginInfo
        val service = ApiFactory.create(30, ShareFolderService::class.java, nas?.ipUrl ?: "http://0.0.0.0")
        val sid = nas?.sid ?: ""

        val response = service.deleteFavorites("delete_favorites", sid, folderPath)

        // A server 5041 becomes ErrorResult2(50412, "") and loses the server's message; any other
        // error is returned unchanged.
        return when (val parsed = ResponseParser.handleResponse(response) { json -> json } as ActionResult<*>) {
            is ActionSuccess<*> -> parsed
            is ErrorResult2 -> if (parsed.code == 5041) ErrorResult2(50412, "") else parsed
        }
    }

    // -------------------------
    // updateFileTime
    // -------------------------
    suspend fun updateFileTime(filePath: String, fileTime: Long): Any? {
        val nas = AppConfig.loginInfo
        val service = ApiFactory.create(30, ShareFolderService::class.java, nas?.ipUrl ?: "http://0.0.0.0")
        val sid = nas?.sid ?: ""

        // Unlike the other calls, no action name is passed first; the file path, sid and time go
        // to the service method in that order.
        val response = service.updateFileTime(filePath, sid, fileTime)

        // A success is wrapped in UpdateTimeResult together with filePath, so the result names its
        // file; a server 5018 becomes 50183 here, while getExtractCompressProgress and
        // restoreFiles turn 5018 into 50185 and 50184.
        return when (val parsed = ResponseParser.handleResponse(response) { json ->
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
        // The check ignores case: "home", "HOME" or "Home" choose empty_my_home, and any other
        // value, including an empty string, chooses empty; myShareFile itself is also sent
        // unchanged.
        val type = if (myShareFile.lowercase() == "home") "empty_my_home" else "empty"
        val nas = AppConfig.loginInfo
        val service = ApiFactory.create(30, ShareFolderService::class.java, nas?.ipUrl ?: "http://0.0.0.0")
        val sid = nas?.sid ?: ""

        val response = service.emptyTrash(type, sid, myShareFile)

        return when (val parsed = ResponseParser.handleResponse(response) { json -> json } as ActionResult<*>) {
            is ActionSuccess<*> -> parsed
            is ErrorResult2 -> if (parsed.code == 5015) ErrorResult2(50151, "") else parsed
        }
    }

    // -------------------------
    // restore_files
    // -------------------------
    suspend fun restoreFiles(files: List<*>, restoreType: Int): Any? {
        val nas = AppConfig.loginInfo
        val service = ApiFactory.create(30, ShareFolderService::class.java, nas?.ipUrl ?: "http://0.0.0.0")
        val sid = nas?.sid ?: ""

        // The paths go as one joined string, and unlike compressFile no file count is sent with
        // them.
        val filePathsStr = ShareFolderFileOperations.joinFilePaths(files)
        // restoreType 0 is sent as 1, and any other value, such as 1 or -1, is sent as 2.
        val response = service.restoreFiles(
            "restore_files",
            sid,
            filePathsStr,
            if (restoreType == 0) 1 else 2
        )

        return when (val parsed = ResponseParser.handleResponse(response) { json -> json } as ActionResult<*>) {
            is ActionSuccess<*> -> parsed
            is ErrorResult2 -> {
                // Three codes are renumbered, each with an empty message: 5016 to 50161, 5017 to
                // 50171 and 5018 to 50184; any other code keeps its server message.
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
        // A missing login returns 9003 before the version check or any request; a null nasInfo is
        // not rejected and passes a null version to the check below.
        if (loginInfo == null) {
            return ErrorResult2(9003, "Login info is missing!")
        }
        // On NAS versions that do not pass the 5.1.1.A000 check, the result is
        // ActionSuccess(false) and no request is sent; else ActionSuccess(whether it exists).
        if (!AppUtils.isNewerVersion("5.1.1.A000", nasInfo?.version)) {
            return ActionSuccess(false)
        }
        // This call uses the login's own address and sid rather than the current login (AppConfig). A null
        // address or sid falls back to these defaults instead of failing here.
        val baseUrl = loginInfo.ipUrl ?: "http://0.0.0.0"
        val service = ApiFactory.create(30, ShareFolderService::class.java, baseUrl)
        val sid = loginInfo.sid ?: ""
        val response = service.checkPath("check_path", sid, pathname)

        // The success data is a Boolean from optBoolean, which gives false when "exist" is missing
        // or cannot be read as a boolean, so such a reply reads as the path not existing.
        return ResponseParser.parseJsonResponse(
            response,
            { code, message -> ErrorResult2(code, message) },
            // The caller (QueuedUploadTask's existence check) reads whether the path exists.
            { json -> json.optBoolean("exist") }
        )
    }

    // -------------------------
    // cancel a running task (copy_cancel, stop_extract_compress ...)
    // -------------------------
    suspend fun cancelAction(action: String, taskId: Long): Any? {
        val nas = AppConfig.loginInfo
        val service = ApiFactory.create(30, ShareFolderService::class.java, nas?.ipUrl ?: "http://0.0.0.0")
        val sid = nas?.sid ?: ""
        // The action name is passed through as given, so this one service method sends whichever
        // cancel action the caller names, for the given taskId.
        val response = service.cancelCopy(action, sid, taskId)

        // The handleResponse result is returned without a cast or any renumbering, so server error
        // codes reach the caller unchanged and the success data is the raw JSONObject.
        return ResponseParser.handleResponse(response) { json -> json }
    }
}
