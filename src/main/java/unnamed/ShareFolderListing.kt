package unnamed

import com.velveza.aidata.plus.sharefolder.data.IndexContentData
import com.velveza.aidata.plus.sharefolder.data.ShareFolderCifsStateData
import com.velveza.aidata.plus.sharefolder.data.ShareFolderContentData
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFavoriteContentData
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile
import com.velveza.aidata.plus.sharefolder.data.ShareFolderSortData
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The share folders' listing calls (split out of ShareFolderFileHelper, whose repository uses them):
 * a folder's files page by page with a sort, a path's mount state, the root index and the favourites.
 * Each call answers ActionSuccess with the parsed reply or ErrorResult2.
 */
object ShareFolderListing {

    private val fileListType = object : TypeToken<ShareFolderContentData<ShareFolderFile>>() {}.type

    /**
     * stat of a file
     *
     * @param nas target nas
     * @param path target file path
     */
    @JvmStatic
    suspend fun getFileStat(
        nas: NasLoginInfoEntity?,
        path: String,
    ) = ResponseParser.handleResponse(
        ApiFactory.create(30, ShareApi::class.java, nas?.ipUrl ?: "http://0.0.0.0")
            .requestStat(
                api = "get_stat",
                sid = nas?.sid ?: "",
                path = path
            )
    ) { data -> Gson().fromJson(data.toString(), ShareFolderCifsStateData::class.java) }

    /**
     * list files by specific conditions
     *
     * @param path The path of files to be listed
     * @param page the first entry of the page
     * @param offset entries in the page
     * @param sorts 0/4 name, 1/5 file type, 2/6 file size, otherwise modified time; 4 to 7 sort descending
     */
    @JvmStatic
    suspend fun listFiles(
        path: String,
        page: Int,
        offset: Int,
        search: String,
        sorts: Int?,
        shouldMount: Boolean,
        nas: NasLoginInfoEntity?,
        showHidden: Boolean,
    ): Any? {
        // With shouldMount set, the call goes through the stat check first. mountShareFolder then
        // calls back here with shouldMount false when the status is -1 or 0.
        if (shouldMount) {
            return mountShareFolder(path, page, offset, search, sorts, nas, showHidden)
        }

        // sorts 0 to 2 ask for ascending name, file type or size, and 4 to 6 ask for the same
        // fields descending. 7 is modified time descending. null, 3 and every other value fall
        // back to modified time ascending.
        val (sort, rev) = when (sorts) {
            0 -> "name" to "ASC"
            4 -> "name" to "DESC"
            1 -> "filetype" to "ASC"
            5 -> "filetype" to "DESC"
            2 -> "filesize" to "ASC"
            6 -> "filesize" to "DESC"
            7 -> "mt" to "DESC"
            else -> "mt" to "ASC"
        }

        // The server receives the sort both as separate sort and dir fields and as a one-element
        // JSON array.
        val sortDataListJson = String.format("[%s]", Gson().toJson(ShareFolderSortData(rev, sort), ShareFolderSortData::class.java))

        return ResponseParser.handleResponse(
            ApiFactory.create(30, ShareApi::class.java, nas?.ipUrl ?: "http://0.0.0.0")
                .requestFileList(
                    api = "file_list",
                    sid = nas?.sid ?: "",
                    path = path,
                    search = search,
                    count = offset,
                    page = page,
                    sort = sort,
                    dir = rev,
                    sorts = sortDataListJson,
                    show_hidden = showHidden.toString()
                )
        ) { data -> Gson().fromJson<ShareFolderContentData<ShareFolderFile>>(data.toString(), fileListType) }
    }

    /**
     * mount share folder, then list its files
     *
     * @param path The path of files to be listed
     * @param page the first entry of the page
     * @param offset entries in the page
     */
    @JvmStatic
    suspend fun mountShareFolder(
        path: String,
        page: Int,
        offset: Int,
        search: String,
        sorts: Int?,
        nas: NasLoginInfoEntity?,
        showHidden: Boolean,
    ): Any? {
        val stat = when (val response = getFileStat(nas, path)) {
            is ActionSuccess<*> -> {
                val state = response.data as ShareFolderCifsStateData
                when (state.status) {
                    -1 -> listFiles(path, page, offset, search, sorts, false, nas, showHidden)
                    0 -> listFiles(path, page, offset, search, sorts, false, nas, showHidden)
                    else -> {
                        // Any status other than -1 or 0 becomes an error. mntErr 5008 and 5019
                        // are remapped to their own codes, and other values pass through
                        // unchanged.
                        when (val e = state.mntErr) {
                            5008 -> ErrorResult2(50081, "")
                            5019 -> ErrorResult2(50191, "")
                            else -> ErrorResult2(e, "")
                        }
                    }
                }
            }
            else -> ErrorResult2(9000, "")
        }
        return stat
    }

    /**
     * loads the root index: each root list (share, external_share, virtual_share, cifs) the given
     * types name, all of them for an empty list, and the favourites
     *
     * @param indexTypes the root lists to load
     * @param nas target nas
     */
    @JvmStatic
    suspend fun loadIndexContent(
        indexTypes: List<String>?,
        nas: NasLoginInfoEntity?,
    ): IndexContentData {
        val result = IndexContentData()
        val wanted = if (indexTypes.isNullOrEmpty()) listOf("share", "external_share", "virtual_share", "cifs") else indexTypes
        for (node in wanted) {
            val list = ResponseParser.handleResponse(
                ApiFactory.create(30, ShareApi::class.java, nas?.ipUrl ?: "http://0.0.0.0")
                    .fetchFileList("file_list", nas?.sid ?: "", node, node, true, true)
            ) { data -> Gson().fromJson<ShareFolderContentData<ShareFolderFile>>(data.toString(), fileListType) } as ActionResult<*>?
            when (node) {
                "share" -> result.shareResult = list
                "external_share" -> result.externalShareResult = list
                "virtual_share" -> result.virtualShareResult = list
                "cifs" -> result.cifsResult = list
            }
        }
        result.favoriteResult = fetchFavoriteList(nas) as ActionResult<*>?
        return result
    }

    /**
     * fetch user favorite list
     *
     * @param nas target nas
     */
    @JvmStatic
    suspend fun fetchFavoriteList(
        nas: NasLoginInfoEntity?,
    ) = ResponseParser.handleResponse(
        ApiFactory.create(30, ShareApi::class.java, nas?.ipUrl ?: "http://0.0.0.0")
            .requestFavoriteList(
                api = "favorite_list",
                sid = nas?.sid ?: "",
                user = "mf"
            )
    ) { data -> Gson().fromJson(data.toString(), ShareFolderFavoriteContentData::class.java) }
}
