/*
 * Talks to the share-folder search API of the server in AppConfig.loginInfo, parsing each JSON
 * reply with ResponseParser.handleResponse and Gson. fetchSearchList fetches one page of results,
 * with a sort built from an order code. startAdvancedSearch sends a search, keeps the returned pid
 * in lastPid, then polls pollSearchStatus until a result list arrives. Finishing or failing resets
 * lastPid to -1, and stopSearch(-1) stops whatever search lastPid holds, so lastPid is the state
 * these calls share.
 */
package unnamed

import com.velveza.aidata.plus.sharefolder.data.ShareFolderActionResultData
import com.velveza.aidata.plus.sharefolder.data.ShareFolderSearchResultContentData
import com.velveza.aidata.plus.sharefolder.data.ShareFolderSortData
import com.google.gson.Gson
import kotlinx.coroutines.delay

class ShareFolderSearchRepository {
    /**
     * Holds -1 after a search ends or fails; stopSearch(-1) reads it.
     */
    var lastPid: Long = 0


    suspend fun fetchSearchList(
        target: String?,
        page: Int,
        pageSize: Int,
        order: Int?
    ): Any? {
        var sort = "ASC"
        var orderBy = "mt"

        // Codes 0-3 sort ascending and 4-7 descending on the same four keys. For example, order 5
        // gives DESC by filetype, and null or any code outside 0-7 keeps ASC by mt.
        when (order) {
            0 -> sort = "ASC"
            1 -> sort = "ASC"
            2 -> sort = "ASC"
            3 -> sort = "ASC"
            4 -> sort = "DESC"
            5 -> sort = "DESC"
            6 -> sort = "DESC"
            7 -> sort = "DESC"
        }
        when (order) {
            0 -> orderBy = "name"
            4 -> orderBy = "name"
            1 -> orderBy = "filetype"
            5 -> orderBy = "filetype"
            2 -> orderBy = "filesize"
            6 -> orderBy = "filesize"
            3 -> orderBy = "mt"
            7 -> orderBy = "mt"
        }

        // The sort goes out both as separate fields and as a one-element JSON array from
        // getSortJsonString.
        val sortParam = getSortJsonString(orderBy, sort)
        val nas = AppConfig.loginInfo
        val apiService = ApiFactory.create(30, ShareApi::class.java, nas?.ipUrl ?: "http://0.0.0.0")
        // Without login info, the base URL falls back to a fixed address and the sid to an empty
        // string.
        val auth = nas?.sid ?: ""
        val resultJson = apiService.searchList(
            "search_list",
            auth,
            target,
            page,
            pageSize,
            orderBy,
            sort,
            sortParam
        )

        return ResponseParser.handleResponse(resultJson) { json ->
            Gson().fromJson(json.toString(), ShareFolderSearchResultContentData::class.java)
        }
    }


    suspend fun pollSearchStatus(pid: Long, interval: Int): Any? {
        val nas = AppConfig.loginInfo
        val apiService = ApiFactory.create(90, ShareApi::class.java, nas?.ipUrl ?: "http://0.0.0.0")
        val auth = nas?.sid ?: ""

        val resultJson = apiService.searchStatus(
            "search_status",
            auth, pid, 1, 0, interval
        )
        val result = ResponseParser.handleResponse(resultJson) { json ->
            Gson().fromJson(json.toString(), ShareFolderSearchResultContentData::class.java)
        }

        // Keeps asking until the server reports a search process with a result list
        return when (result) {
            is ActionSuccess<*> -> {
                // The cast relies on the parser lambda above producing
                // ShareFolderSearchResultContentData.
                val data = result.data as ShareFolderSearchResultContentData
                // A zero pid or an empty result list counts as still running. Each retry waits
                // 500 ms and repeats with no limit, so a search that never finishes returns only
                // when the calling coroutine is cancelled.
                if (data.pid == 0L || data.searchList == "") {
                    delay(500L)
                    // Retries pass 500 as the interval, whatever the first call was given.
                    pollSearchStatus(pid, 500)
                } else {
                    // Clearing lastPid makes a later stopSearch(-1) return an error without
                    // sending a request.
                    lastPid = -1
                    result
                }
            }

            is ErrorResult2 -> {
                lastPid = -1
                result
            }
            else -> result
        }
    }

    suspend fun startAdvancedSearch(
        key: String,
        path: String
    ): Any? {
        // The server gets isPath "0" when no path is given and "1" otherwise.
        val isPath: String = if (path.isEmpty()) {
            "0"
        } else {
            "1"
        }
        val nas = AppConfig.loginInfo
        val apiService = ApiFactory.create(90, ShareApi::class.java, nas?.ipUrl ?: "http://0.0.0.0")
        val auth = nas?.sid ?: ""
        val resultJson = apiService.advancedSearch(
            "search_advanced",
            auth,
            key,
            path,
            isPath,
            "-1",
            "-1",
            "-1",
            "-1",
            "-1",
            "-1",
            "-1",
            "-1"
        )
        val result = ResponseParser.handleResponse(resultJson) { json ->
            Gson().fromJson(json.toString(), ShareFolderActionResultData::class.java)
        }

        return when (result) {
            is ActionSuccess<*> -> {
                // lastPid is set before polling so that stopSearch(-1) from another coroutine can
                // target the search while it runs. The caller gets the polled result, not this
                // start reply.
                lastPid = (result.data as ShareFolderActionResultData).pid
                pollSearchStatus(lastPid, 500)
            }

            is ErrorResult2 -> {
                lastPid = -1
                result
            }
            else -> result
        }
    }

    suspend fun stopSearch(pid: Long): Any? {
        var thisPid = pid
        if (thisPid == -1L) {
            // -1 means use the last started search; if none is held, an ErrorResult2 is returned
            // with no request sent.
            thisPid = lastPid;
            if (thisPid == -1L) {
                return ErrorResult2(9000, "")
            }
        }
        val nas = AppConfig.loginInfo
        val apiService = ApiFactory.create(90, ShareApi::class.java, nas?.ipUrl ?: "http://0.0.0.0")
        val auth = nas?.sid ?: ""
        val resultJson = apiService.stopSearch(
            "search_stop",
            auth,
            thisPid
        )

        // The identity lambda returns the reply data as parsed, with no typed model.
        return ResponseParser.handleResponse(resultJson) { json -> json }
    }

    private fun getSortJsonString(key: String?, sort: String?): String {
        return String.format(
            "[%s]",
            Gson().toJson(ShareFolderSortData(sort.orEmpty(), key.orEmpty()), ShareFolderSortData::class.java)
        )
    }
}
