package unnamed

import com.velveza.aidata.plus.ezsync.data.EzSyncFile
import com.google.gson.Gson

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
        // both results go through the same parser.
        val action = if (includeFolders) "list_recycle_bin_parent" else "list_parent"
        // Every call builds a fresh service; the last argument is the timeout, 30 here, and the
        // long-running actions below pass larger values.
        val service = ApiServiceFactory.create(AppConfig, ApiService::class.java, 30)
        val sid = AppConfig.getSharedInstance().sessionId()
        return RequestExecutor
            .execute(service.callList(action, sid, folderId)) { body ->
                FileUtils.parseFileList(body.files)
            }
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
        val sort = buildSortOption(sortBy)
        val service = ApiServiceFactory.create(AppConfig, ApiService::class.java, 30)
        val sid = AppConfig.getSharedInstance().sessionId()
        // A null or empty keyword turns the server-side filter flag off, but the keyword itself is
        // still passed through unchanged.
        val hasFilter = !keyword.isNullOrEmpty()
        return RequestExecutor
            .execute(
                service.callListFolder(
                    "list_folder",
                    sid,
                    folderId,
                    hasFilter,
                    pageIndex,
                    pageSize,
                    keyword,
                    sort.sortField,
                    sort.sortOrder
                )
            ) { body ->
                FileUtils.parseFileList(body.files)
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
        val sort = buildSortOption(sortBy)
        val service = ApiServiceFactory.create(AppConfig, ApiService::class.java, 30)
        val sid = AppConfig.getSharedInstance().sessionId()
        // Same as fetchFolderPage, except the request also carries the "folder" type argument so
        // that only folders are listed.
        val hasFilter = !keyword.isNullOrEmpty()
        return RequestExecutor
            .execute(
                service.callListFolderTyped(
                    "list_folder",
                    sid,
                    folderId,
                    hasFilter,
                    pageIndex,
                    pageSize,
                    keyword,
                    "folder",
                    sort.sortField,
                    sort.sortOrder
                )
            ) { body ->
                FileUtils.parseFileList(body.files)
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
        // Builds a thumbnail link, not a download: "download" is "false" and a preferred short
        // side is given. wait_for_generating is false with a 25 second wait_timeout, so a
        // thumbnail that is not ready does not block the link.
        val params = hashMapOf(
            "act" to "download",
            "sid" to AppConfig.getSharedInstance().sessionId(),
            "recycle_bin" to inRecycleBin.toString(),
            "download" to "false",
            "uid" to file.id,
            "version" to file.version.toString(),
            "preferred_short_side_length" to size,
            "ignore_system_thumbnailing_schedule" to true.toString(),
            "wait_timeout" to 25.toString(),
            "wait_for_generating" to false.toString()
        )
        // The session id goes into the query string, so the returned URL holds a live credential
        // and is only valid while that session lasts.
        val query = AppConfig.buildQueryString(params)
        return ApiServiceFactory.buildUrl(
            AppConfig.getSharedInstance().baseUrl(),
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
        val sort = buildSortOption(sortBy)
        val service = ApiServiceFactory.create(AppConfig, ApiService::class.java, 30)
        val sid = AppConfig.getSharedInstance().sessionId()
        // cachePolicy is sent as an extra integer between pageSize and keyword; its position must
        // match the callRecycleBinFolder signature.
        val hasFilter = !keyword.isNullOrEmpty()
        return RequestExecutor
            .execute(
                service.callRecycleBinFolder(
                    "list_recycle_bin_folder",
                    sid,
                    folderId,
                    hasFilter,
                    pageIndex,
                    pageSize,
                    cachePolicy,
                    keyword,
                    sort.sortField,
                    sort.sortOrder
                )
            ) { body ->
                FileUtils.parseFileList(body.files)
            }
    }

    /**
     * 移动文件（move_and_merge）。
     *
     * 参数：
     * - file：EzSync文件模型，包含id信息。
     * - sourceFolderId：源文件夹id。
     * - targetFolderId：目标文件夹id。
     *
     * 返回值说明：
     * - 返回请求处理后的结果。
     */
    override suspend fun moveFile(
        file: EzSyncFile,
        sourceFolderId: String,
        targetFolderId: String
    ): Any? {
        // Argument order matters: callMove takes the target folder before the file id and the
        // source folder.
        val service = ApiServiceFactory.create(AppConfig, ApiService::class.java, 30)
        val sid = AppConfig.getSharedInstance().sessionId()
        return RequestExecutor
            .execute(
                service.callMove(
                    "move_and_merge",
                    sid,
                    targetFolderId,
                    file.id,
                    sourceFolderId
                )
            ) {
                // The response body is ignored; success is reported only as Unit.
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
        // Despite the method name, this restores from the recycle bin, and newName is sent with
        // the restore request. It uses a 300 second timeout.
        val service = ApiServiceFactory.create(AppConfig, ApiService::class.java, 300)
        val sid = AppConfig.getSharedInstance().sessionId()
        return RequestExecutor
            .execute(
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
        val service = ApiServiceFactory.create(AppConfig, ApiService::class.java, 30)
        val sid = AppConfig.getSharedInstance().sessionId()
        // Failure codes are shifted by 6300 so they can be told apart from other actions, for
        // example 12 becomes 6312. Errors with no code pass through unchanged.
        return RequestExecutor
            .executeTwo(
                service.callCreate("create_folder", sid, folderId, folderName),
                successTransform = { body ->
                    CreateFolderResult(
                        folderId = body.file?.id ?: "",
                        folderName = body.file?.display_name ?: ""
                    )
                },
                failureTransform = { error ->
                    error.code?.let { code -> error.copy(code = code + 6300) } ?: error
                }
            )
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
        // Despite the method name, this sends a "delete" action. It uses a 180 second timeout, and
        // inRecycleBin selects which copy is deleted.
        val service = ApiServiceFactory.create(AppConfig, ApiService::class.java, 180)
        val sid = AppConfig.getSharedInstance().sessionId()
        return RequestExecutor
            .execute(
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
     * - ignoreSystemThumbnailingSchedule：随请求提交的开关。
     * - preferredShortSideLength：首选短边长度。
     * - waitForGenerating：随请求提交的开关。
     * - connectionTimeoutSec：随请求提交的超时值，连接超时在此基础上加10秒。
     *
     * 返回值说明：
     * - 返回请求处理后的结果。
     */
    override suspend fun setFilePermission(
        file: EzSyncFile,
        ignoreSystemThumbnailingSchedule: Boolean,
        preferredShortSideLength: String?,
        waitForGenerating: Boolean,
        connectionTimeoutSec: Int
    ): Any? {
        // Uses a different factory that takes the base URL. The connection timeout is the server
        // wait plus 10 seconds, for example 25 becomes 35, so the client does not give up before
        // the server's own wait ends.
        val baseUrl = AppConfig.getSharedInstance().baseUrl()
        val service = ApiFactory.create(
            connectionTimeoutSec + 10,
            ApiService::class.java,
            baseUrl
        )
        val sid = AppConfig.getSharedInstance().sessionId()
        return RequestExecutor
            .executeThree(
                service.callDownload(
                    "download",
                    sid,
                    file.id,
                    file.version.toString(),
                    ignoreSystemThumbnailingSchedule,
                    false,
                    preferredShortSideLength,
                    false,
                    waitForGenerating,
                    connectionTimeoutSec
                ),
                successTransform = { body ->
                    val url = body.url
                    require(!url.isNullOrEmpty()) { "下载地址为空" }
                    url
                },
                failureTransform = { error ->
                    error.code?.let { code -> error.copy(code = code + 1000) } ?: error
                }
            )
    }

    /**
     * 获取设置。
     *
     * 返回值说明：
     * - 返回请求处理后的结果。
     */
    override suspend fun fetchStorageUsage(): Any? {
        val service = ApiServiceFactory.create(AppConfig, ApiService::class.java, 30)
        val sid = AppConfig.getSharedInstance().sessionId()
        return RequestExecutor
            .execute(service.callSimple("get_setting", sid)) { body ->
                body.setting1?.let { setting1 ->
                    val used = setting1.quota_used ?: 0L
                    // Missing quota values count as 0. Free space is clamped at 0, so a used value
                    // above total, such as 120 used of 100, gives 0 rather than -20.
                    val total = setting1.quota_total ?: 0L
                    val free = (total - used).coerceAtLeast(0L)
                    // Total is reported as both total and pan quota, and used as both used and
                    // other quota.
                    StorageUsage(
                        totalQuota = total,
                        panQuota = total,
                        freeQuota = free,
                        usedQuota = used,
                        otherQuota = used
                    )
                } ?: StorageUsage(
                    totalQuota = 0L,
                    panQuota = 0L,
                    freeQuota = 0L,
                    usedQuota = 0L,
                    otherQuota = 0L
                )
            }
    }

    /**
     * 清空回收站。
     *
     * 返回值说明：
     * - 返回请求处理后的结果。
     */
    override suspend fun fetchAccountInfo(): Any? {
        // Despite the method name, this empties the whole recycle bin. It uses a 3600 second
        // timeout because the server may take long.
        val service = ApiServiceFactory.create(AppConfig, ApiService::class.java, 3600)
        val sid = AppConfig.getSharedInstance().sessionId()
        return RequestExecutor
            .execute(service.callSimple("remove_all_file_from_recycle_bin", sid)) { body ->
                body.session
            }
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
        // Despite the method name, this permanently removes one file from the recycle bin. The 295
        // sent is a server-side value just under the 300 second client timeout.
        val service = ApiServiceFactory.create(AppConfig, ApiService::class.java, 300)
        val sid = AppConfig.getSharedInstance().sessionId()
        return RequestExecutor
            .execute(
                service.callRemoveFromRecycleBin(
                    "remove_file_from_recycle_bin",
                    sid,
                    file.id,
                    file.version,
                    295
                )
            ) { body ->
                body.file
            }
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
        // The file is wrapped as {"file": ...} and serialized with Gson, so its field names become
        // the JSON keys.
        val params = HashMap<String, Any>()
        params["file"] = file
        val json = Gson().toJson(params)
        val service = ApiServiceFactory.create(AppConfig, ApiService::class.java, 30)
        val sid = AppConfig.getSharedInstance().sessionId()
        return RequestExecutor
            .execute(service.callUpdateMetadata("update_matadata", sid, json)) {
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
        // Unlike buildFileLink, this has no thumbnail parameters, so the link points at the full
        // file version.
        val params = hashMapOf(
            "act" to "download",
            "sid" to AppConfig.getSharedInstance().sessionId(),
            "uid" to file.id,
            "recycle_bin" to inRecycleBin.toString(),
            "version" to file.version.toString()
        )
        val query = AppConfig.buildQueryString(params)
        return ApiServiceFactory.buildUrl(
            AppConfig.getSharedInstance().baseUrl(),
            "portal/apis/backupRestore/ezsync.cgi?",
            query
        )
    }
}
