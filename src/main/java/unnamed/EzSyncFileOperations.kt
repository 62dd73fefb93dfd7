/*
 * Abstract base for a remote file backend: subclasses supply the listing, detail, permission,
 * move, rename and share calls, while the methods with bodies here send copy requests and gather
 * paged listings. Both copy methods join the share-link paths with "///" and send them with the
 * file count, an overwrite flag and the session id through a ShareFolderService built on each
 * call; cancel and progress use the same service and session. listAllFiles loops over the subclass
 * paging methods, and buildSortOption maps a sort code to a field and a direction.
 */
package unnamed

import android.view.View

import com.velveza.aidata.plus.ezsync.data.EzSyncFile
import com.velveza.aidata.plus.ezsync.data.EzSyncFolderContent

import kotlin.NoWhenBranchMatchedException

abstract class EzSyncFileOperations {
    abstract suspend fun fetchFolderList(path: String, recursive: Boolean): Any?
    abstract suspend fun fetchFolderPage(path: String, offset: Int, pageSize: Int, sortBy: String?, filter: Int): Any?
    abstract suspend fun fetchFolderPageAlt(path: String, offset: Int, pageSize: Int, sort: String?, order: Int): Any?
    abstract suspend fun fetchFolderPageCached(path: String, pageIndex: Int, offset: Int, pageSize: Int, sortBy: String?, filter: Int): Any?
    abstract suspend fun fetchFileDetail(file: EzSyncFile): Any?
    abstract suspend fun fetchStorageUsage(): Any?
    abstract suspend fun fetchSettings(): Any?
    abstract suspend fun fetchFileInfo(file: EzSyncFile): Any?
    abstract suspend fun setFilePermission(file: EzSyncFile, recursive: Boolean, permission: String, autoRename: Boolean, mode: Int): Any?
    abstract suspend fun moveFile(file: EzSyncFile, destination: String, tag: String): Any?
    abstract suspend fun setShareLinkEnabled(file: EzSyncFile, enabled: Boolean): Any?
    abstract suspend fun renameFile(file: EzSyncFile, newName: String): Any?
    abstract suspend fun fetchAccountInfo(): Any?
    abstract fun buildShareLink(file: EzSyncFile, includeExpiry: Boolean): String?
    abstract suspend fun createFolder(path: String, name: String): Any?
    open fun getDefaultViewType(): Int = 0
    open fun getViewPadding(view: View): Int = 0
    abstract fun buildFileLink(file: EzSyncFile, shareRequest: Boolean, fileName: String): String
    open fun getDragFlags(position: View, dragMode: Int): Int = 0
    open fun onBindView(itemView: View, position: Int) {}
    open fun onSelectionChanged(state: Int) {}

    /**
     * The destination is sent as "ezsync/" plus destinationPath, while copyFilesToFolder sends it
     * unchanged. Example: paths "a/x" and "b/y" give "a/x///b/y" with a count of 2; an empty list
     * still sends a request, with an empty path string and a count of 0.
     */
    open suspend fun copyShareFiles(destinationPath: String, files: List<ShareLinkable>, overwrite: Boolean): Any? {
        val pathBuilder = StringBuilder("")
        for (file in files) {
            if (pathBuilder.isEmpty()) {
                pathBuilder.append(file.shareLinkPath)
            } else {
                pathBuilder.append("///").append(file.shareLinkPath)
            }
        }
        val paths = pathBuilder.toString()
        val api = ApiFactory.create(30, ShareFolderService::class.java, AppConfig.baseUrl())
        val response = api.copyFiles(
            "copy",
            AppConfig.sessionId(),
            files.size,
            paths,
            if (overwrite) 1 else 0,
            "ezsync/${destinationPath}",
            null,
        )
        // The reply names the copy task; its pid is what copyProgress and copyCancel take.
        return ResponseParser.handleResponse(response) { json -> json.getLong("pid") }
    }

    /**
     * Success carries only Unit, so a caller learns just whether the cancel was accepted.
     */
    open suspend fun copyCancel(copyToken: Long): Any? {
        val api = ApiFactory.create(30, ShareFolderService::class.java, AppConfig.baseUrl())
        val response = api.cancelCopy("copy_cancel", AppConfig.sessionId(), copyToken)
        return ResponseParser.handleResponse(response) { Unit }
    }

    /**
     * Success carries the whole progress reply JSON unparsed, so callers read its fields
     * themselves.
     */
    open suspend fun copyProgress(copyToken: Long): Any? {
        val api = ApiFactory.create(30, ShareFolderService::class.java, AppConfig.baseUrl())
        val response = api.getCopyMoveProgress("copy_progress", AppConfig.sessionId(), copyToken)
        return ResponseParser.handleResponse(response) { json -> json }
    }

    open suspend fun copyFilesToFolder(destinationPath: String, files: List<EzSyncFile>, overwrite: Boolean): Any? {
        val pathBuilder = StringBuilder("")
        for (file in files) {
            if (pathBuilder.isEmpty()) {
                pathBuilder.append(file.shareLinkPath)
            } else {
                pathBuilder.append("///").append(file.shareLinkPath)
            }
        }
        val paths = pathBuilder.toString()
        val api = ApiFactory.create(30, ShareFolderService::class.java, AppConfig.baseUrl())
        val response = api.copyFiles(
            "copy",
            AppConfig.sessionId(),
            files.size,
            paths,
            if (overwrite) 1 else 0,
            destinationPath,
            null,
        )
        return ResponseParser.handleResponse(response) { json -> json.getLong("pid") }
    }

    /**
     * Pages of 1000 are requested at offset = pageIndex × 1000, so the third request (pageIndex 2)
     * starts at 2000; recursive picks fetchFolderPageCached, which also takes pageIndex. Entries
     * accumulate until a page reports hasMore false, and the full list is returned in one
     * ActionSuccess.
     */
    open suspend fun listAllFiles(path: String, recursive: Boolean): Any {
        val result = ArrayList<EzSyncFile>()
        var pageIndex = 0
        val pageSize = 1000
        var offset = 0
        while (true) {
            val response = if (recursive) {
                fetchFolderPageCached(path, pageIndex, offset, pageSize, null, 0)
            } else {
                fetchFolderPage(path, offset, pageSize, null, 0)
            }
            // An ErrorResult2 on any page is returned at once, and the pages already gathered are
            // dropped.
            when (response) {
                is ActionSuccess<*> -> {
                    val value = response.data
                    // The cast throws if a success carries anything other than
                    // EzSyncFolderContent.
                    result.addAll((value as EzSyncFolderContent).fileList)
                    if (!value.hasMore) break
                    pageIndex++
                    offset = pageIndex * pageSize
                }
                is ErrorResult2 -> return response
                else -> {
                    // Only ActionSuccess and ErrorResult2 are handled; any other result type throws
                    // here.
                    throw NoWhenBranchMatchedException()
                }
            }
        }
        return ActionSuccess(result)
    }

    companion object {
        /**
         * Codes 1–7 pick type, size or modified time ascending, then name, type, size or modified
         * time descending; 0 and every other code fall back to name ascending. Example: 6 gives
         * ("size", "desc").
         */
        @JvmStatic
        fun buildSortOption(sortType: Int): Pair<String, String> {
            val key = when (sortType) {
                1 -> "type" to "asc"
                2 -> "size" to "asc"
                3 -> "modifiedtime" to "asc"
                4 -> "name" to "desc"
                5 -> "type" to "desc"
                6 -> "size" to "desc"
                7 -> "modifiedtime" to "desc"
                else -> "name" to "asc"
            }
            return Pair(key.first, key.second)
        }
    }
}
