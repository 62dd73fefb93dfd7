/*
 * Sends EzSync server actions on behalf of this device and builds download URLs on ezsync.cgi.
 * Each suspend operation resolves the device's clientId and user, creates an ApiService through
 * ApiFactory, sends one action, and passes the reply to ResponseParser, which returns an
 * ActionSuccess or an ErrorResult2. Device identity is kept as JSON in SettingsHolder:
 * loadDeviceInformation either reads that JSON or performs device_login and saves the result, and
 * errorResult(5000, ...) erases it so the next call logs in again. The two link builders are not
 * suspend functions, so they only read identity that has already been saved. Listing calls decode
 * replies into EzSyncFolderContent, while the others pass the JSON body through as it is.
 */
package unnamed

import android.content.Context
import android.os.Build
import com.velveza.aidata.plus.ezsync.data.DeviceInformation
import com.velveza.aidata.plus.ezsync.data.EzSyncFile
import com.velveza.connection.kt.VelvezaConnectionException
import com.google.gson.Gson
import com.velveza.aidata.plus.ezsync.data.EzSyncFolderContent
import com.velveza.aidata.plus.ezsync.data.EzSyncSettings
import org.json.JSONObject

/**
 * Every remote call first resolves DeviceInformation and sends its clientId and user with the
 * request; when that fails the call returns an ErrorResult2 without contacting the server. Several
 * overrides send actions that differ from their method names, so the action string is what decides
 * the server operation.
 */
class EzSyncRemoteDataSource(
    private val context: Context
) : EzSyncFileOperations() {
    /**
     * Cached identity used only by the link builders. It is assigned at the end of the
     * device_login path of loadDeviceInformation, and set to null when that login fails. The
     * saved-JSON path returns early and never assigns it, so the link builders also fill it from
     * settings themselves when it is null.
     */
    private var deviceInformation: DeviceInformation? = null

    /**
     * Sends remove_file_from_recycle_bin for the file's id and version, on the 300 client setting
     * instead of the usual 30. The { it } transform passes the reply JSON through unchanged as the
     * success data.
     */
    override suspend fun fetchFileInfo(file: EzSyncFile): Any? {
        val deviceInfo = loadDeviceInformation() ?: return errorResult(5000, "can not get device information!")
        return ResponseParser.handleResponse(
            ApiFactory.create(300, ApiService::class.java, AppConfig.baseUrl()).removeFile(
                action = "remove_file_from_recycle_bin",
                clientId = deviceInfo.clientId,
                userToken = deviceInfo.user,
                uid = file.id,
                version = file.version,
                timeout = 295
            )) { it }
    }

    /**
     * Sends update_matadata with the whole EzSyncFile serialised by Gson under the key "file", so
     * every field Gson can see in EzSyncFile goes into the request body.
     */
    override suspend fun fetchFileDetail(file: EzSyncFile): Any? {
        val deviceInfo = loadDeviceInformation() ?: return errorResult(5000, "can not get device information!")
        val payload = Gson().toJson(hashMapOf<String, Any>("file" to file))
        return ResponseParser.handleResponse(
            ApiFactory.create(30, ApiService::class.java, AppConfig.baseUrl()).updateMetadata(
                action = "update_matadata",
                clientId = deviceInfo.clientId,
                userToken = deviceInfo.user,
                body = payload
            )) { it }
    }

    /**
     * Sends restore_file_from_recycle_bin for file.id, on the 300 client setting.
     */
    override suspend fun renameFile(file: EzSyncFile, newName: String): Any? {
        val deviceInfo = loadDeviceInformation() ?: return errorResult(5000, "can not get device information!")
        // The second argument is the same-name choice ("replace" or "none"), sent as conflict_act.
        return ResponseParser.handleResponse(
            ApiFactory.create(300, ApiService::class.java, AppConfig.baseUrl()).restoreFile(
                action = "restore_file_from_recycle_bin",
                clientId = deviceInfo.clientId,
                userToken = deviceInfo.user,
                uid = file.id,
                version = newName
            )) { it }
    }

    /**
     * Takes a task id, sent as uid, with cancel_clean_recycle_bin through the same cleanRecycleBin
     * endpoint that getCleanRecycleBinProgress uses.
     */
    suspend fun cancelCleanRecycleBin(taskId: Int): Any? {
        val deviceInfo = loadDeviceInformation() ?: return errorResult(5000, "can not get device information!")
        return ResponseParser.handleResponse(
            ApiFactory.create(30, ApiService::class.java, AppConfig.baseUrl()).cleanRecycleBin(
                action = "cancel_clean_recycle_bin",
                clientId = deviceInfo.clientId,
                userToken = deviceInfo.user,
                uid = taskId
            )) { it }
    }

    /**
     * Reads settings on every call, so any non-empty saved JSON is trusted and parsed without
     * contacting the server. Only when nothing is saved does it run device_login with the session
     * id, Build.MODEL as device name and "Android" as client type.
     */
    suspend fun loadDeviceInformation(): DeviceInformation? {
        val settings = SettingsHolder.getInstance(context)
        val savedJson = settings.getDeviceInformationJson()
        if (savedJson.isNotEmpty()) {
            // This return skips the .also below, so the deviceInformation field stays as it was.
            return ApiServiceFactory.parse(DeviceInformation::class.java, Gson(), savedJson)
        }

        // The transform lambda's return value becomes ActionSuccess.data, which is why the success
        // branch below can cast data to DeviceInformation.
        val result = ResponseParser.handleResponse(
            ApiFactory.create(30, ApiService::class.java, AppConfig.baseUrl()).deviceLogin(
                action = "device_login",
                sessionId = AppConfig.sessionId(),
                deviceName = Build.MODEL,
                clientType = "Android"
            )) { body ->
                val deviceJson = body.optJSONObject("device_info")
                    ?: throw VelvezaConnectionException(9306, "can not get device information!")
                // The device_info object is saved before it is parsed, so the next call takes the
                // saved-JSON path even if this result is later discarded.
                settings.setDeviceInformationJson(deviceJson.toString())
                ApiServiceFactory.parse(DeviceInformation::class.java, Gson(), deviceJson.toString())
            }
        // On success the parsed identity is returned and cached in the field. On any other
        // ErrorResult2 code the result is null, and the calling operation turns that null into
        // errorResult(5000, ...), which clears the saved JSON.
        return when (result) {
            is ActionSuccess<*> -> result.data as DeviceInformation
            else -> {
                // Any result that is not an ActionSuccess is treated as an ErrorResult2.
                result as ErrorResult2
                // These three codes are escalated as VelvezaConnectionException instead of
                // returning null, so callers see them as a connection failure rather than the
                // generic "no device information" result.
                if (result.code == 5009 || result.code == 5015 || result.code == 5020) {
                    throw VelvezaConnectionException(result.code, result.message)
                }
                // A null here makes every calling operation return errorResult(5000, ...) instead
                // of sending its request.
                null
            }
        }.also { deviceInformation = it }
    }

    /**
     * Sends get_clean_recycle_bin_progress with the task id as uid.
     */
    suspend fun getCleanRecycleBinProgress(taskId: Int): Any? {
        val deviceInfo = loadDeviceInformation() ?: return errorResult(5000, "can not get device information!")
        return ResponseParser.handleResponse(
            ApiFactory.create(30, ApiService::class.java, AppConfig.baseUrl()).cleanRecycleBin(
                action = "get_clean_recycle_bin_progress",
                clientId = deviceInfo.clientId,
                userToken = deviceInfo.user,
                uid = taskId
            )) { it }
    }

    /**
     * Code 5000 is the shared "no device information" path. Example: errorResult(5000, "x") erases
     * the saved JSON and returns ErrorResult2(9306, "can not get device information!"), ignoring
     * "x". Any other code, such as errorResult(42, "m"), is wrapped unchanged as ErrorResult2(42,
     * "m").
     */
    fun errorResult(code: Int, message: String): ErrorResult2 {
        if (code == 5000) {
            SettingsHolder.getInstance(context).setDeviceInformationJson("")
            return ErrorResult2(9306, "can not get device information!")
        }
        return ErrorResult2(code, message)
    }

    /**
     * Sends create_folder, naming the new folder by parentPath and name.
     */
    override suspend fun createFolder(parentPath: String, name: String): Any? {
        val deviceInfo = loadDeviceInformation() ?: return errorResult(5000, "can not get device information!")
        return ResponseParser.handleResponse(
            ApiFactory.create(30, ApiService::class.java, AppConfig.baseUrl()).createFolder(
                action = "create_folder",
                clientId = deviceInfo.clientId,
                userToken = deviceInfo.user,
                parentPath = parentPath,
                folderName = name
            )) { it }
    }

    /**
     * Sends delete for the file's id and version, with the enabled flag as sharedFolderDelete, on
     * the 180 client setting.
     */
    override suspend fun setShareLinkEnabled(file: EzSyncFile, enabled: Boolean): Any? {
        val deviceInfo = loadDeviceInformation() ?: return errorResult(5000, "can not get device information!")
        return ResponseParser.handleResponse(
            ApiFactory.create(180, ApiService::class.java, AppConfig.baseUrl()).deleteFile(
                action = "delete",
                clientId = deviceInfo.clientId,
                userToken = deviceInfo.user,
                uid = file.id,
                version = file.version,
                sharedFolderDelete = enabled
            )) { it }
    }

    /**
     * Sends clean_recycle_bin with no uid. The progress and cancel calls above take a task id
     * instead.
     */
    override suspend fun fetchAccountInfo(): Any? {
        val deviceInfo = loadDeviceInformation() ?: return errorResult(5000, "can not get device information!")
        return ResponseParser.handleResponse(
            ApiFactory.create(30, ApiService::class.java, AppConfig.baseUrl()).simpleAction(
                action = "clean_recycle_bin",
                clientId = deviceInfo.clientId,
                userToken = deviceInfo.user
            )) { it }
    }

    /**
     * Never logs in. When neither the field nor the saved JSON holds an identity, client_id and
     * user are sent as empty strings and the URL is still returned.
     */
    override fun buildShareLink(file: EzSyncFile, recycleBin: Boolean): String {
        if (deviceInformation == null) {
            val json = SettingsHolder.getInstance(context).getDeviceInformationJson()
            if (json.isNotEmpty()) {
                deviceInformation = ApiServiceFactory.parse(DeviceInformation::class.java, Gson(), json)
            }
        }
        val clientId = deviceInformation?.clientId ?: ""
        val user = deviceInformation?.user ?: ""
        // The query carries act=download, the file's uid and version, and recycle_bin as "true" or
        // "false".
        val query = FileUtils.buildQueryString(
            hashMapOf<String?, String?>(
                "act" to "download",
                "client_id" to clientId,
                "user" to user,
                "uid" to file.id,
                "recycle_bin" to recycleBin.toString(),
                "version" to file.version.toString()
            )
        )
        val baseUrl = AppConfig.baseUrl()
        return ApiServiceFactory.buildUrl(baseUrl, "portal/apis/backupRestore/ezsync.cgi?", query)
    }

    /**
     * The recycleBin flag picks the action: list_recycle_bin_parent when true, list_parent when
     * false. The path is sent as folderPath in both cases.
     */
    override suspend fun fetchFolderList(path: String, recycleBin: Boolean): Any? {
        val deviceInfo = loadDeviceInformation() ?: return errorResult(5000, "can not get device information!")
        return ResponseParser.handleResponse(
            ApiFactory.create(30, ApiService::class.java, AppConfig.baseUrl()).listParent(
                action = if (recycleBin) "list_recycle_bin_parent" else "list_parent",
                clientId = deviceInfo.clientId,
                userToken = deviceInfo.user,
                folderPath = path
            )) { it }
    }

    /**
     * The keyword is sent as filterMime, and useFilter is true only when it is non-null and
     * non-empty. For example, null or "" gives useFilter=false. The sortType is split by
     * buildSortOption into the sort value and the descending flag.
     */
    override suspend fun fetchFolderPage(folderId: String, page: Int, pageSize: Int, keyword: String?, sortType: Int): Any? {
        val deviceInfo = loadDeviceInformation() ?: return errorResult(5000, "can not get device information!")
        val (sort, descending) = buildSortOption(sortType)
        return ResponseParser.handleResponse(
            ApiFactory.create(30, ApiService::class.java, AppConfig.baseUrl()).listFolder(
                action = "list_folder",
                clientId = deviceInfo.clientId,
                userToken = deviceInfo.user,
                folderPath = folderId,
                useFilter = !keyword.isNullOrEmpty(),
                page = page,
                pageSize = pageSize,
                filterMime = keyword,
                sort = sort,
                descending = descending
            )) { parseFileList(it) }
    }

    /**
     * Same list_folder request as fetchFolderPage, sent through listFolderWithType with type fixed
     * to "folder".
     */
    override suspend fun fetchFolderPageAlt(folderId: String, page: Int, pageSize: Int, keyword: String?, sortType: Int): Any? {
        val deviceInfo = loadDeviceInformation() ?: return errorResult(5000, "can not get device information!")
        val (sort, descending) = buildSortOption(sortType)
        return ResponseParser.handleResponse(
            ApiFactory.create(30, ApiService::class.java, AppConfig.baseUrl()).listFolderWithType(
                action = "list_folder",
                clientId = deviceInfo.clientId,
                userToken = deviceInfo.user,
                folderPath = folderId,
                useFilter = !keyword.isNullOrEmpty(),
                page = page,
                pageSize = pageSize,
                filterMime = keyword,
                type = "folder",
                sort = sort,
                descending = descending
            )) { parseFileList(it) }
    }

    /**
     * Builds a preview URL rather than a file download: download=false, the requested short-side
     * length, ignore_system_thumbnailing_schedule=true, wait_timeout=25 and
     * wait_for_generating=false. Identity is resolved exactly as in buildShareLink, with empty
     * strings when nothing is saved.
     */
    override fun buildFileLink(file: EzSyncFile, recycleBin: Boolean, thumbnailSize: String): String {
        if (deviceInformation == null) {
            val json = SettingsHolder.getInstance(context).getDeviceInformationJson()
            if (json.isNotEmpty()) {
                deviceInformation = ApiServiceFactory.parse(DeviceInformation::class.java, Gson(), json)
            }
        }
        val clientId = deviceInformation?.clientId ?: ""
        val user = deviceInformation?.user ?: ""
        val query = FileUtils.buildQueryString(
            hashMapOf<String?, String?>(
                "act" to "download",
                "client_id" to clientId,
                "user" to user,
                "recycle_bin" to recycleBin.toString(),
                "download" to "false",
                "uid" to file.id,
                "version" to file.version.toString(),
                "preferred_short_side_length" to thumbnailSize,
                "ignore_system_thumbnailing_schedule" to "true",
                "wait_timeout" to "25",
                "wait_for_generating" to "false"
            )
        )
        val baseUrl = AppConfig.baseUrl()
        return ApiServiceFactory.buildUrl(baseUrl, "portal/apis/backupRestore/ezsync.cgi?", query)
    }

    /**
     * Lists a recycle-bin folder with list_recycle_bin_folder. The level argument is sent as
     * expireDays, and filtering and sorting follow fetchFolderPage.
     */
    override suspend fun fetchFolderPageCached(folderId: String, page: Int, pageSize: Int, level: Int, keyword: String?, sortType: Int): Any? {
        val deviceInfo = loadDeviceInformation() ?: return errorResult(5000, "can not get device information!")
        val (sort, descending) = buildSortOption(sortType)
        return ResponseParser.handleResponse(
            ApiFactory.create(30, ApiService::class.java, AppConfig.baseUrl()).listRecycleBinFolder(
                action = "list_recycle_bin_folder",
                clientId = deviceInfo.clientId,
                userToken = deviceInfo.user,
                folderPath = folderId,
                useFilter = !keyword.isNullOrEmpty(),
                page = page,
                pageSize = pageSize,
                expireDays = level,
                filterMime = keyword,
                sort = sort,
                descending = descending
            )) { parseFileList(it) }
    }

    /**
     * Only the first mount path is read; an empty "mountPath" array throws rather than returning
     * an error. Both values are read with getLong, so large byte counts fit.
     */
    override suspend fun fetchStorageUsage(): Any? {
        // The success data is a Pair with available bytes first and total bytes second, both read
        // from the first mountPath entry.
        val deviceInfo = loadDeviceInformation() ?: return errorResult(5000, "can not get device information!")
        return ResponseParser.handleResponse(
            ApiFactory.create(30, ApiService::class.java, AppConfig.baseUrl()).simpleAction(
                action = "get_setting",
                clientId = deviceInfo.clientId,
                userToken = deviceInfo.user
            )) { resultJson ->
                Pair(
                    resultJson.getJSONArray("mountPath").getJSONObject(0).getLong("availableBytes"),
                    resultJson.getJSONArray("mountPath").getJSONObject(0).getLong("totalBytes")
                )
            }
    }

    /** get_setting as a whole (EzSyncSettings: the recycle bin switch, versions, volume). */
    override suspend fun fetchSettings(): Any? {
        // Reads the same get_setting reply as fetchStorageUsage, but maps the whole JSON into
        // EzSyncSettings by converting it to a string and back through Gson.
        val deviceInfo = loadDeviceInformation() ?: return errorResult(5000, "can not get device information!")
        return ResponseParser.handleResponse(
            ApiFactory.create(30, ApiService::class.java, AppConfig.baseUrl()).simpleAction(
                action = "get_setting",
                clientId = deviceInfo.clientId,
                userToken = deviceInfo.user
            )) { resultJson -> Gson().fromJson(resultJson.toString(), EzSyncSettings::class.java) }
    }

    /**
     * Sends a download action for the file's id and version. The attachment argument is sent as
     * newName, slowDownload as lowPrioirty, and downloadLimit as the server's downloadTimeout.
     * enterRecursive and refreshCover are always false.
     */
    override suspend fun setFilePermission(
        file: EzSyncFile,
        recycleBin: Boolean,
        attachment: String,
        slowDownload: Boolean,
        downloadLimit: Int
    ): Any? {
        // Example: a downloadLimit of 60 creates the service with 70.
        val deviceInfo = loadDeviceInformation() ?: return errorResult(5000, "can not get device information!")
        // The client timeout is kept 10 seconds above the server-side download timeout.
        val service = ApiFactory.instance.create(downloadLimit + 10, ApiService::class.java, AppConfig.baseUrl())
        // Uses parseBinaryOrJsonResponse rather than handleResponse because the reply may be a
        // stream. The first lambda wraps an error code and message in ErrorResult2, so callers
        // check the same result types as for the other calls.
        return ResponseParser.parseBinaryOrJsonResponse(
            service.download(
                action = "download",
                clientId = deviceInfo.clientId,
                userToken = deviceInfo.user,
                uid = file.id,
                version = file.version.toString(),
                recycleBin = recycleBin,
                enterRecursive = false,
                newName = attachment,
                refreshCover = false,
                lowPrioirty = slowDownload,
                downloadTimeout = downloadLimit
            ),
            { code, message -> ErrorResult2(code, message) },
            // The stream is handed on unread: the caller writes it out and closes it.
            { stream -> ActionSuccess(stream) }
        )
    }

    /**
     * Moves a single item: file.id alone is sent as moveFileList with move_and_merge, from
     * sourcePath to targetPath.
     */
    override suspend fun moveFile(file: EzSyncFile, targetPath: String, sourcePath: String): Any? {
        val deviceInfo = loadDeviceInformation() ?: return errorResult(5000, "can not get device information!")
        return ResponseParser.handleResponse(
            ApiFactory.create(30, ApiService::class.java, AppConfig.baseUrl()).moveAndMerge(
                action = "move_and_merge",
                clientId = deviceInfo.clientId,
                userToken = deviceInfo.user,
                fromFolderPath = sourcePath,
                moveFileList = file.id,
                targetPath = targetPath
            )) { it }
    }

    /** A list_folder reply: its data, total_count and has_more. */
    private fun parseFileList(json: JSONObject): EzSyncFolderContent {
        // The JSONObject is written back to a string and parsed by Gson through
        // ApiServiceFactory.parse, so the JSON field names must match EzSyncFolderContent.
        return ApiServiceFactory.parse(EzSyncFolderContent::class.java, Gson(), json.toString())
    }
}
