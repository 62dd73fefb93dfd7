/*
 * Sends each EzSync file operation to the ezsync endpoint. Every suspend method builds a fresh
 * ApiService through ApiFactory with the configured base URL, reads the session id from AppConfig
 * at call time, and passes a fixed action name with its arguments to one service call.
 * ResponseParser.handleResponse then applies a per-method lambda to the reply, which returns the
 * body as it is, parses it into EzSyncFolderContent or EzSyncSettings, picks out storage numbers,
 * or turns success into Unit. The download call goes through parseBinaryOrJsonResponse instead,
 * and the two link builders send no request, only assembling a query string under the ezsync.cgi
 * path. No state is kept between calls, so a changed session id or base URL applies from the next
 * call on.
 */
package unnamed

import com.velveza.aidata.plus.ezsync.data.EzSyncFile
import com.google.gson.Gson
import com.velveza.aidata.plus.ezsync.data.EzSyncFolderContent
import com.velveza.aidata.plus.ezsync.data.EzSyncSettings

/**
 * EzSync 文件操作的远程实现。
 *
 * 通过 ezsync 接口完成文件列表、创建文件夹、移动、删除、回收站管理、元数据更新及链接构建等
 * 文件管理流程。
 */
class EzSyncRepository : EzSyncFileOperations() {
    /**
     * 获取上级目录列表。
     *
     * 参数：
     * - folderId：文件夹id。
     * - includeFolders：为true时查询回收站中的上级目录，否则查询普通上级目录。
     *
     * 返回值说明：
     * - 返回请求处理后的结果。
     */
    override suspend fun fetchFolderList(folderId: String, includeFolders: Boolean): Any? {
        // includeFolders only picks between the recycle-bin parent listing and the normal one;
        // both replies are handed on as they come, as EzSyncRemoteDataSource hands them.
        val action = if (includeFolders) "list_recycle_bin_parent" else "list_parent"
        val service = ApiFactory.create(30, ApiService::class.java, AppConfig.baseUrl())
        val sid = AppConfig.sessionId()
        // The body lambda is the identity, so the caller gets whatever handleResponse yields for
        // the raw reply.
        return ResponseParser.handleResponse(service.callList(action, sid, folderId)) { body -> body }
    }

    /**
     * 分页获取文件夹内容。
     *
     * 参数：
     * - folderId：文件夹id。
     * - pageIndex：分页页码。
     * - pageSize：每页数量。
     * - keyword：搜索关键字，为空时不启用过滤。
     * - sortBy：排序参数，决定列表排序字段与顺序。
     *
     * 返回值说明：
     * - 返回请求处理后的结果。
     */
    override suspend fun fetchFolderPage(
        folderId: String,
        pageIndex: Int,
        pageSize: Int,
        keyword: String?,
        sortBy: Int
    ): Any? {
        // buildSortOption turns sortBy into a pair; its first and second parts are the last two
        // arguments of the list call.
        val sort = buildSortOption(sortBy)
        val service = ApiFactory.create(30, ApiService::class.java, AppConfig.baseUrl())
        val sid = AppConfig.sessionId()
        // hasFilter is false for both null and "" and true for any other keyword, so "a" gives
        // true. The keyword is passed either way, so a null keyword is sent alongside hasFilter
        // false.
        val hasFilter = !keyword.isNullOrEmpty()
        // The reply body is turned back into text and parsed with a new Gson instance into
        // EzSyncFolderContent.
        return ResponseParser.handleResponse(
                service.callListFolder(
                    "list_folder",
                    sid,
                    folderId,
                    hasFilter,
                    pageIndex,
                    pageSize,
                    keyword,
                    sort.first,
                    sort.second
                )
            ) { body ->
                ApiServiceFactory.parse(EzSyncFolderContent::class.java, Gson(), body.toString())
            }
    }


    /**
     * 分页获取文件夹内容，只请求 "folder" 类型。
     *
     * 参数：
     * - folderId：文件夹id。
     * - pageIndex：分页页码。
     * - pageSize：每页数量。
     * - keyword：搜索关键字，为空时不启用过滤。
     * - sortBy：排序参数，决定列表排序字段与顺序。
     *
     * 返回值说明：
     * - 返回请求处理后的结果。
     */
    override suspend fun fetchFolderPageAlt(
        folderId: String,
        pageIndex: Int,
        pageSize: Int,
        keyword: String?,
        sortBy: Int
    ): Any? {
        // This follows the same path as fetchFolderPage, except that callListFolderTyped adds the
        // fixed type "folder" before the sort pair, so only folder entries are asked for.
        val sort = buildSortOption(sortBy)
        val service = ApiFactory.create(30, ApiService::class.java, AppConfig.baseUrl())
        val sid = AppConfig.sessionId()
        val hasFilter = !keyword.isNullOrEmpty()
        return ResponseParser.handleResponse(
                service.callListFolderTyped(
                    "list_folder",
                    sid,
                    folderId,
                    hasFilter,
                    pageIndex,
                    pageSize,
                    keyword,
                    "folder",
                    sort.first,
                    sort.second
                )
            ) { body ->
                ApiServiceFactory.parse(EzSyncFolderContent::class.java, Gson(), body.toString())
            }
    }

    /**
     * 构建缩略图链接。
     *
     * 参数：
     * - file：EzSync文件模型，包含id与版本信息。
     * - inRecycleBin：是否在回收站中。
     * - size：首选短边长度。
     *
     * 返回值说明：
     * - 返回拼接后的链接。
     */
    override fun buildFileLink(
        file: EzSyncFile,
        inRecycleBin: Boolean,
        size: String
    ): String {
        // Unlike buildShareLink, this adds download=false and the thumbnail options: the preferred
        // short side taken from size, a wait_timeout of 25, no waiting for generation, and
        // ignoring the system thumbnailing schedule. Booleans and numbers are sent as their
        // toString text, so inRecycleBin true becomes "true".
        val params = hashMapOf<String?, String?>(
            "act" to "download",
            "sid" to AppConfig.sessionId(),
            "recycle_bin" to inRecycleBin.toString(),
            "download" to "false",
            "uid" to file.id,
            "version" to file.version.toString(),
            "preferred_short_side_length" to size,
            "ignore_system_thumbnailing_schedule" to true.toString(),
            "wait_timeout" to 25.toString(),
            "wait_for_generating" to false.toString()
        )
        // The pairs sit in a HashMap, which keeps no insertion order, so the order in the query
        // text comes from how buildQueryString walks the map.
        val query = FileUtils.buildQueryString(params)
        // The path ends in "?", so the query follows it directly. The link carries the session id
        // that was current when it was built.
        return ApiServiceFactory.buildUrl(
            AppConfig.baseUrl(),
            "portal/apis/backupRestore/ezsync.cgi?",
            query
        )
    }

    /**
     * 分页获取回收站中的文件夹内容。
     *
     * 参数：
     * - folderId：文件夹id。
     * - pageIndex：分页页码。
     * - pageSize：每页数量。
     * - cachePolicy：随请求提交的整型参数。
     * - keyword：搜索关键字，为空时不启用过滤。
     * - sortBy：排序参数，决定列表排序字段与顺序。
     *
     * 返回值说明：
     * - 返回请求处理后的结果。
     */
    override suspend fun fetchFolderPageCached(
        folderId: String,
        pageIndex: Int,
        pageSize: Int,
        cachePolicy: Int,
        keyword: String?,
        sortBy: Int
    ): Any? {
        // This uses the recycle-bin folder listing. cachePolicy is passed through between pageSize
        // and keyword and is not handled here.
        val sort = buildSortOption(sortBy)
        val service = ApiFactory.create(30, ApiService::class.java, AppConfig.baseUrl())
        val sid = AppConfig.sessionId()
        val hasFilter = !keyword.isNullOrEmpty()
        return ResponseParser.handleResponse(
                service.callRecycleBinFolder(
                    "list_recycle_bin_folder",
                    sid,
                    folderId,
                    hasFilter,
                    pageIndex,
                    pageSize,
                    cachePolicy,
                    keyword,
                    sort.first,
                    sort.second
                )
            ) { body ->
                ApiServiceFactory.parse(EzSyncFolderContent::class.java, Gson(), body.toString())
            }
    }

    /**
     * 移动文件（move_and_merge）。
     *
     * 参数：
     * - file：EzSync文件模型，包含id信息。
     * - targetFolderId：目标文件夹id。
     * - sourceFolderId：源文件夹id。
     *
     * 返回值说明：
     * - 返回请求处理后的结果。
     */
    override suspend fun moveFile(
        file: EzSyncFile,
        targetFolderId: String,
        sourceFolderId: String
    ): Any? {
        val service = ApiFactory.create(30, ApiService::class.java, AppConfig.baseUrl())
        val sid = AppConfig.sessionId()
        return ResponseParser.handleResponse(
                service.callMove(
                    "move_and_merge",
                    sid,
                    targetFolderId,
                    file.id,
                    sourceFolderId
                )
            ) {
                // The move reply carries nothing the caller reads, so success becomes Unit.
                Unit
            }
    }

    /**
     * 从回收站恢复文件。
     *
     * 参数：
     * - file：EzSync文件模型，包含id信息。
     * - newName：随恢复请求提交的名称。
     *
     * 返回值说明：
     * - 返回请求处理后的结果。
     */
    override suspend fun renameFile(
        file: EzSyncFile,
        newName: String
    ): Any? {
        // This call restores the file from the recycle bin under newName. It passes 300 as the
        // first create argument, where most calls pass 30.
        val service = ApiFactory.create(300, ApiService::class.java, AppConfig.baseUrl())
        val sid = AppConfig.sessionId()
        return ResponseParser.handleResponse(
                service.callRestore(
                    "restore_file_from_recycle_bin",
                    sid,
                    file.id,
                    newName
                )
            ) {
                Unit
            }
    }

    /**
     * 创建文件夹。
     *
     * 参数：
     * - folderId：父文件夹id。
     * - folderName：新文件夹名称。
     *
     * 返回值说明：
     * - 返回请求处理后的结果。
     */
    override suspend fun createFolder(
        folderId: String,
        folderName: String
    ): Any? {
        val service = ApiFactory.create(30, ApiService::class.java, AppConfig.baseUrl())
        val sid = AppConfig.sessionId()
        // Failure codes come back as the server gives them (5008: the name is taken), which
        // EzSyncErrorMessages explains.
        return ResponseParser.handleResponse(service.callCreate("create_folder", sid, folderId, folderName)) { body -> body }
    }

    /**
     * 删除文件。
     *
     * 参数：
     * - file：EzSync文件模型，包含id与版本信息。
     * - inRecycleBin：是否在回收站中。
     *
     * 返回值说明：
     * - 返回请求处理后的结果。
     */
    override suspend fun setShareLinkEnabled(
        file: EzSyncFile,
        inRecycleBin: Boolean
    ): Any? {
        // The file is deleted by id and version. inRecycleBin tells the server whether the entry
        // is in the recycle bin, and success again becomes Unit.
        val service = ApiFactory.create(180, ApiService::class.java, AppConfig.baseUrl())
        val sid = AppConfig.sessionId()
        return ResponseParser.handleResponse(
                service.callDelete(
                    "delete",
                    sid,
                    file.id,
                    file.version,
                    inRecycleBin
                )
            ) {
                Unit
            }
    }

    /**
     * 请求下载文件（download 接口）。
     *
     * 参数：
     * - file：EzSync文件模型，包含id与版本信息。
     * - recycleBin：是否在回收站中。
     * - newName：下载后的文件名。
     * - lowPriority：低优先级下载。
     * - connectionTimeoutSec：随请求提交的超时值，连接超时在此基础上加10秒。
     *
     * 返回值说明：
     * - 成功时为文件内容的流（调用方写出并关闭）。
     */
    override suspend fun setFilePermission(
        file: EzSyncFile,
        recycleBin: Boolean,
        newName: String,
        lowPriority: Boolean,
        connectionTimeoutSec: Int
    ): Any? {
        // connectionTimeoutSec goes to the server unchanged, while the value given to ApiFactory
        // is 10 higher. For example, 60 gives ApiFactory 70, which leaves the client 10 seconds
        // past the wait the server is given.
        val baseUrl = AppConfig.baseUrl()
        val service = ApiFactory.create(
            connectionTimeoutSec + 10,
            ApiService::class.java,
            baseUrl
        )
        val sid = AppConfig.sessionId()
        // The two lambdas split the reply: an error reply becomes ErrorResult2 with its code and
        // message, and a binary reply becomes ActionSuccess holding the stream. The two false
        // arguments are fixed flags of the download call.
        return ResponseParser.parseBinaryOrJsonResponse(
            service.callDownload(
                "download",
                sid,
                file.id,
                file.version.toString(),
                recycleBin,
                false,
                newName,
                false,
                lowPriority,
                connectionTimeoutSec
            ),
            { code, message -> ErrorResult2(code, message) },
            // The stream is handed on unread: the caller writes it out and closes it.
            { stream -> ActionSuccess(stream) }
        )
    }

    /**
     * 获取设置。
     *
     * 返回值说明：
     * - 返回请求处理后的结果。
     */
    override suspend fun fetchStorageUsage(): Any? {
        val service = ApiFactory.create(30, ApiService::class.java, AppConfig.baseUrl())
        val sid = AppConfig.sessionId()
        // The first mount path's free and total bytes, as EzSyncRemoteDataSource reads them.
        return ResponseParser.handleResponse(service.callSimple("get_setting", sid)) { body ->
                val mount = body.getJSONArray("mountPath").getJSONObject(0)
                // Only mount entry 0 is read, so with an empty mountPath array the lambda has no
                // entry to turn into a pair.
                Pair(mount.getLong("availableBytes"), mount.getLong("totalBytes"))
            }
    }

    /** get_setting as a whole (EzSyncSettings: the recycle bin switch, versions, volume). */
    override suspend fun fetchSettings(): Any? {
        val service = ApiFactory.create(30, ApiService::class.java, AppConfig.baseUrl())
        // This sends the same get_setting request as fetchStorageUsage, but Gson maps the whole
        // body. Fields missing from the reply stay at the defaults Gson leaves.
        return ResponseParser.handleResponse(service.callSimple("get_setting", AppConfig.sessionId())) { body ->
            Gson().fromJson(body.toString(), EzSyncSettings::class.java)
        }
    }

    /**
     * 清空回收站。
     *
     * 返回值说明：
     * - 返回请求处理后的结果。
     */
    override suspend fun fetchAccountInfo(): Any? {
        // This empties the whole recycle bin, passing 3600 as the first create argument, the
        // largest value in this class, and returns the raw body.
        val service = ApiFactory.create(3600, ApiService::class.java, AppConfig.baseUrl())
        val sid = AppConfig.sessionId()
        return ResponseParser.handleResponse(service.callSimple("remove_all_file_from_recycle_bin", sid)) { body -> body }
    }

    /**
     * 从回收站中删除文件。
     *
     * 参数：
     * - file：EzSync文件模型，包含id与版本信息。
     *
     * 返回值说明：
     * - 返回请求处理后的结果。
     */
    override suspend fun fetchFileInfo(file: EzSyncFile): Any? {
        // One file is removed from the recycle bin by id and version, and the fixed value 295 goes
        // along as the last argument.
        val service = ApiFactory.create(300, ApiService::class.java, AppConfig.baseUrl())
        val sid = AppConfig.sessionId()
        return ResponseParser.handleResponse(
                service.callRemoveFromRecycleBin(
                    "remove_file_from_recycle_bin",
                    sid,
                    file.id,
                    file.version,
                    295
                )
            ) { body -> body }
    }

    /**
     * 更新文件元数据。
     *
     * 参数：
     * - file：EzSync文件模型，以JSON形式放在 "file" 字段中提交。
     *
     * 返回值说明：
     * - 返回请求处理后的结果。
     */
    override suspend fun fetchFileDetail(file: EzSyncFile): Any? {
        // The file is wrapped under a "file" key, so the JSON sent is an object whose single field
        // holds the serialized EzSyncFile.
        val params = HashMap<String, Any>()
        params["file"] = file
        val json = Gson().toJson(params)
        val service = ApiFactory.create(30, ApiService::class.java, AppConfig.baseUrl())
        val sid = AppConfig.sessionId()
        // The metadata reply is not read, so success becomes Unit.
        return ResponseParser.handleResponse(service.callUpdateMetadata("update_matadata", sid, json)) {
                Unit
            }
    }

    /**
     * 构建文件下载链接。
     *
     * 参数：
     * - file：EzSync文件模型，包含id与版本信息。
     * - inRecycleBin：是否在回收站中。
     *
     * 返回值说明：
     * - 返回拼接后的链接。
     */
    override fun buildShareLink(file: EzSyncFile, inRecycleBin: Boolean): String {
        // Only the five base parameters are set, so unlike buildFileLink no download or thumbnail
        // flags go into the link.
        val params = hashMapOf<String?, String?>(
            "act" to "download",
            "sid" to AppConfig.sessionId(),
            "uid" to file.id,
            "recycle_bin" to inRecycleBin.toString(),
            "version" to file.version.toString()
        )
        val query = FileUtils.buildQueryString(params)
        return ApiServiceFactory.buildUrl(
            AppConfig.baseUrl(),
            "portal/apis/backupRestore/ezsync.cgi?",
            query
        )
    }
}
