/*
 * Gathers Share Folder and NAS login helpers into one class that implements many callback
 * interfaces. The `kind` value chosen at construction decides what `apply` does. The companion
 * holds six preallocated instances, a piecewise-linear interpolator, byte-payload builders and
 * helpers that write NAS login rows through content providers. The instance methods call the share
 * API. `fetchFileList` with `usbMount` true goes to `loadFileListWithMount`, which checks the
 * volume through `fetchStat` and then calls `fetchFileList` again with `usbMount` false to reach
 * the `file_list` query. `indexContents` starts a coroutine job and waits for it before returning
 * the data that job filled in.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Base64
import android.view.GestureDetector
import android.view.ViewConfiguration

import com.velveza.aidata.plus.sharefolder.data.IndexContentData
import com.velveza.aidata.plus.sharefolder.data.ShareFolderCifsStateData
import com.velveza.aidata.plus.sharefolder.data.ShareFolderSortData
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity

import java.io.IOException
import java.util.Arrays

import kotlin.NoWhenBranchMatchedException

class ShareFolderRemote : ResultMapper, MessageInfoProvider, PoolFactory, FailureListener, MediaInitializer,
    RowMapper, PayloadMapper, ServiceComponent, TouchHandler {
    /**
     * Selects the branch taken in `apply`: only 5 maps a cursor, and every other value treats the
     * input as a byte array.
     */
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Fixes `kind` at 23 and creates a `GestureDetector` whose `TouchGestureListener` calls back
     * into this instance.
     */
    constructor(context: Context, listener: FinalListener) {
        this.kind = 23
        ViewConfiguration.get(context).scaledTouchSlop
        GestureDetector(context, TouchGestureListener(2, this))
    }

    /**
     * For kind 5, reads every remaining cursor row into an `EventContext`: column 1 is the
     * required backend name, column 2 an int turned into a priority through
     * `PriorityCodes.fromValue`, and column 3 optional Base64 extras.
     */
    override fun apply(o: Any?): Any? {
        return when (kind) {
            5 -> {
                val cursor = o as Cursor?
                EventStore.schema
                val arrayList: ArrayList<EventContext> = ArrayList<EventContext>()
                // The `!!` throws on a null cursor. Rows are read from the cursor's current
                // position, and the cursor is not closed here, so the caller still owns it.
                while (cursor!!.moveToNext()) {
                    val backendName: String? = cursor.getString(1)
                    if (backendName == null) {
                        // A row with a null backend name stops the whole mapping, and no partial
                        // list is returned.
                        throw NullPointerException("Null backendName")
                    }
                    val priority = PriorityCodes.fromValue(cursor.getInt(2))
                    val extras: String? = cursor.getString(3)
                    arrayList.add(
                        EventContext(
                            backendName,
                            if (extras == null) null else Base64.decode(extras, 0),
                            priority
                        )
                    )
                }
                arrayList
            }

            else -> o as ByteArray?
        }
    }

    /**
     * Returns a new `PooledItem` on every call, so the pool gets distinct objects.
     */
    override fun create(): Any {
        return PooledItem()
    }

    /**
     * The start offset and length limit reading to the asset's own slice of a file descriptor that
     * may cover a larger file. A null argument throws `NullPointerException`.
     */
    @Throws(IOException::class)
    override fun setExtractorSource(extractor: MediaExtractor, o: Any?) {
        val mediaFileDescriptor = o as AssetFileDescriptor?
        extractor.setDataSource(
            mediaFileDescriptor!!.fileDescriptor,
            mediaFileDescriptor.startOffset,
            mediaFileDescriptor.length
        )
    }

    override fun onPreloadError(e: Exception) {
        ModelLogger.instance.log("MobileVisionBase", "Error preloading model resource", e)
    }

    /**
     * Same slice-bounded source as `setExtractorSource`, but for metadata retrieval.
     */
    override fun setRetrieverSource(retriever: MediaMetadataRetriever, o: Any?) {
        val mediaFileDescriptor = o as AssetFileDescriptor?
        retriever.setDataSource(
            mediaFileDescriptor!!.fileDescriptor,
            mediaFileDescriptor.startOffset,
            mediaFileDescriptor.length
        )
    }

    companion object {
        @JvmField
        val TYPE_1: ShareFolderRemote?
        @JvmField
        val TYPE_2: ShareFolderRemote?
        @JvmField
        val TYPE_3: ShareFolderRemote?
        @JvmField
        val TYPE_4: ShareFolderRemote?
        @JvmField
        val TYPE_5: ShareFolderRemote?
        @JvmField
        val TYPE_6: ShareFolderRemote?

        init {
            // Created once when the class is first used, one instance for each of kinds 1 to 6.
            // Only `TYPE_5` reaches the cursor branch of `apply`.
            TYPE_1 = ShareFolderRemote(1)
            TYPE_2 = ShareFolderRemote(2)
            TYPE_3 = ShareFolderRemote(3)
            TYPE_4 = ShareFolderRemote(4)
            TYPE_5 = ShareFolderRemote(5)
            TYPE_6 = ShareFolderRemote(6)
        }

        /**
         * Queries the favorites list with the stored login token and returns the mapped result of
         * the request executor.
         */
        @JvmStatic
        suspend fun loadFavoritesNet(remote: ShareFolderRemote): Any? {
            ApiFactory.instance
            val prefs = LoginSharePref.store
            val apiService = ApiServiceFactory.create<ShareApi>(
                prefs,
                ShareApi::class.java,
                30
            )
            // Must run before `getToken`, so the token is read from preferences that have been
            // loaded.
            prefs.ensureLoaded()
            val token = LoginSharePref.getToken()
            val result = apiService.queryByType("favorite_list", token, "mf")
            val response = RequestExecutor.shared.executeMapped(
                result,
                ShareRequestMapper(3, null as String?, 9), ShareFolderContinuation2(
                    2,
                    null,
                    9
                )
            )
            return response
        }

        // Piecewise-linear lookup of |value| in xArr/yArr, keeping the sign; beyond the table it scales by the last ratio.
        @JvmStatic
        fun interpolate(value: Float, xArr: FloatArray, yArr: FloatArray): Float {
            val abs = Math.abs(value)
            val signum = Math.signum(value)
            val indexOf = Arrays.binarySearch(xArr, abs)
            if (indexOf >= 0) {
                return yArr[indexOf] * signum
            }
            // `binarySearch` returned -(insertion point)-1 for a missing key. With `xArr` [1,2,4],
            // `yArr` [10,20,40] and a value of -3: the search gives -3, so `upper` is 2 and
            // `lower` is 1. The ratio is (3-2)/(4-2) = 0.5, and the result is -(20 + 20*0.5) =
            // -30. `xArr` must be sorted ascending for this to hold.
            val upper = -(indexOf + 1)
            val lower = upper - 1
            // Past the last entry, the line extends from the origin through the last point. With
            // the same table, a value of 5 gives 40/4*5 = 50. Because the signed value is used,
            // the sign is kept without `signum`.
            if (lower >= xArr.size - 1) {
                val lastX = xArr[xArr.size - 1]
                val lastY = yArr[xArr.size - 1]
                if (lastX == 0.0f) {
                    return 0.0f
                }
                return lastY / lastX * value
            }
            val y1: Float
            val y0: Float
            val x0: Float
            val x1: Float
            // Below the first entry, the segment runs from (0,0) to the first point. A value of
            // 0.5 gives 10*0.5 = 5.
            if (lower == -1) {
                x1 = xArr[0]
                y1 = yArr[0]
                x0 = 0.0f
                y0 = 0.0f
            } else {
                x0 = xArr[lower]
                x1 = xArr[upper]
                y0 = yArr[lower]
                y1 = yArr[upper]
            }
            val ratio: Float
            // Duplicate x values would divide by zero, so they pick y0. The clamp keeps the ratio
            // within 0 to 1.
            if (x0 == x1) {
                ratio = 0.0f
            } else {
                ratio = (abs - x0) / (x1 - x0)
            }
            return signum * (((y1 - y0) * Math.max(
                0.0f,
                Math.min(ratio, 1.0f)
            )) + y0)
        }

        @JvmStatic
        fun hexToByteString(hex: String): Payload {
            // Two characters make each byte, so odd lengths throw `IllegalArgumentException`
            // before any decoding.
            require(hex.length % 2 == 0) { "Unexpected hex string: $hex" }
            val result = ByteArray(hex.length / 2)
            for (i in result.indices) {
                // The first character of each pair supplies the high four bits and the second the
                // low four bits.
                val byteValue =
                    ((HexDigits.decode(hex[i * 2]) shl 4) + HexDigits.decode(hex[i * 2 + 1])).toByte()
                result[i] = byteValue
            }
            return Payload(result)
        }

        @JvmStatic
        fun utf8ToByteString(text: String): Payload {
            // Keeps the source text on the payload alongside its encoded bytes.
            val payload = Payload(text.toByteArray(StringCharsets.DEFAULT))
            payload.text = text
            return payload
        }

        @JvmStatic
        fun bytesToByteString(buffer: ByteArray): Payload {
            Payload.instance
            val size: Int = buffer.size
            // Checks the full range 0 to size, then wraps a copy, so later changes to `buffer` do
            // not reach the payload.
            RangeChecks.check(buffer.size, 0, size)
            return Payload(ByteArrays.copyRange(buffer, 0, size))
        }

        @JvmStatic
        fun updateLoginsForList(
            context: Context?,
            hosts: ArrayList<String?>?,
            nasLoginInfo: NasLoginInfoEntity?
        ) {
            // Does nothing for a null context or a null or empty host list. Otherwise
            // `nasLoginInfo` must be non-null or the `!!` throws.
            if (context != null && hosts != null && !hosts.isEmpty()) {
                val cv = ContentValues()

                // One `ContentValues` holding only `showFlag` is shared by the update for every
                // host.
                cv.put("showFlag", nasLoginInfo!!.getShowFlag())

                for (nasHost in hosts) {
                    // Null entries in the list are skipped, and the rest are updated one by one in
                    // list order.
                    if (nasHost != null) {
                        LoginProviderHelper.update(context, nasHost, nasLoginInfo, cv)

                        nasLoginInfo.getHostId()
                        nasLoginInfo.getAccount()
                    }
                }
            }
        }

        @JvmStatic
        fun updateAllLogins(context: Context?, nasLoginInfo: NasLoginInfoEntity?, values: ContentValues?) {
            if (context != null && nasLoginInfo != null) {
                // Updates the same login with the caller's values at each package returned by
                // `getProviderPackages`. A null or empty result writes nothing.
                var entryValuesDB = CoroutineScopes.getProviderPackages(context)
                if (entryValuesDB != null && !entryValuesDB.isEmpty()) {
                    for (nasHost in entryValuesDB) {
                        LoginProviderHelper.update(context, nasHost, nasLoginInfo, values)
                        nasLoginInfo.getHostId()
                        nasLoginInfo.getAccount()
                    }
                }
            }
        }

        @JvmStatic
        fun insertLoginInfo(
            context: Context?,
            host: String?,
            nasLoginInfo: NasLoginInfoEntity?,
            values: ContentValues?
        ) {
            if (context != null && host != null) {
                // Tries an update first and inserts only when no row was changed, so repeated
                // calls do not add duplicate rows.
                val updated: Int = LoginProviderHelper.update(context, host, nasLoginInfo, values)
                if (updated <= 0) {
                    try {
                        // The provider authority is built from the host, so each host package has
                        // its own login table.
                        context.contentResolver.insert(
                            Uri.parse("content://" + host + ".login.provider/nas_login_info"),
                            values
                        )
                    } catch (e: Exception) {
                        // A failed insert is caught and dropped, so callers get no sign of it.
                        e.message

                    }
                }
                // Runs whether or not the insert happened. A null `nasLoginInfo` throws here after
                // the provider calls.
                nasLoginInfo!!.getHostId()
                nasLoginInfo.getAccount()
            }
        }


    }

    /**
     * Returns false for every class, so callers that respect it never reach `createUnsupported`.
     */
    override fun supports(clazz: Class<*>): Boolean {
        return false
    }

    override fun createUnsupported(clazz: Class<*>): MessageLayout? {
        throw IllegalStateException("This should never be called.")

    }

    /**
     * Passes success through unchanged. Error codes 5001 and 5002 become 50011 and 50021, and
     * other errors pass through as they are. Any other result type throws
     * `NoWhenBranchMatchedException`.
     */
    suspend fun fetchStat(path: String): ActionResult {
        ApiFactory.instance
        val prefs = LoginSharePref.store
        val apiService = ApiServiceFactory.create<ShareApi>(
            prefs, ShareApi::class.java, 30

        )
        prefs.ensureLoaded()
        val result = apiService.queryByPath(
            "get_stat", LoginSharePref.getToken(), path
        )
        val state = RequestExecutor.shared.execute(
            result, ShareFolderContinuation2(2, null, 8)
        )
        return when (state) {
            is ActionSuccess -> {
                state
            }

            is ErrorResult2 -> {
                when (state.code) {
                    5001 -> {
                        ErrorResult2(50011, "")
                    }

                    5002 -> {
                        ErrorResult2(50021, "")
                    }

                    else -> {
                        state
                    }
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    suspend fun loadFileListWithMount(
        path: String,
        start: Int,
        count: Int,
        filter: String,
        sortType: Int?,
        checkExist: Boolean
    ): Any? {
        val response = fetchStat(path)

        // Every failed stat, whatever its code, becomes error 9000.
        if (response !is ActionSuccess) {
            return ErrorResult2(9000, "")
        }
        // The success data must be a `ShareFolderCifsStateData`, or this cast throws
        // `ClassCastException`.
        val vol: ShareFolderCifsStateData = response.data as ShareFolderCifsStateData


        // Status -1 and 0 list directly, anything else maps the mount error.
        return when (vol.getStatus()) {
            -1 -> {
                // Passing false lists the folder once without refetching the stat.
                fetchFileList(
                    path,
                    start,
                    count,
                    filter,
                    checkExist,
                    sortType,
                    false
                )
            }

            0 -> {
                fetchFileList(
                    path,
                    start,
                    count,
                    filter,
                    checkExist,
                    sortType,
                    false
                )
            }

            else -> {
                val code: Int

                // Mount error 5008 becomes 50081 and 5019 becomes 50191. Any other mount error is
                // returned with its own code, for example 5010 stays 5010.
                when (vol.getMntErr()) {
                    5008 -> {
                        code = 50081
                    }

                    5019 -> {
                        code = 50191
                    }

                    else -> {
                        code = vol.getMntErr()
                    }
                }
                return ErrorResult2(code, "")
            }

        }
    }

    suspend fun fetchFileList(
        path: String,
        start: Int,
        count: Int,
        filter: String = "",
        checkExist: Boolean,
        sortType: Int? = 0,
        usbMount: Boolean = false
    ): Any? {
        // `loadFileListWithMount` calls back with `usbMount` false, so the recursion stops after
        // one stat check.
        if (usbMount) {
            return loadFileListWithMount(
                path, start, count, filter, sortType, checkExist
            )

        } else {


            ApiFactory.instance
            val prefs = LoginSharePref.store
            val apiService = ApiServiceFactory.create<ShareApi>(
                prefs,
                ShareApi::class.java,
                30
            )
            val sortField: String
            val order: String


            // Unknown or missing sort types fall back to modification time, ascending.
            when (sortType) {
                // Codes 0 to 3 sort ascending by name, filetype, filesize and mt, and codes 4 to 7
                // sort descending by the same fields. For example, 6 gives filesize in descending
                // order.
                0 -> {
                    order = "ASC"
                    sortField = "name"
                }

                4 -> {
                    order = "DESC"
                    sortField = "name"
                }

                1 -> {
                    order = "ASC"
                    sortField = "filetype"
                }

                5 -> {
                    order = "DESC"
                    sortField = "filetype"
                }

                2 -> {
                    order = "ASC"
                    sortField = "filesize"
                }

                6 -> {
                    order = "DESC"
                    sortField = "filesize"
                }

                3 -> {
                    order = "ASC"
                    sortField = "mt"
                }

                7 -> {
                    order = "DESC"
                    sortField = "mt"
                }

                else -> {
                    order = "ASC"
                    sortField = "mt"
                }
            }

            // The single sort object is wrapped in a JSON array. The same field and order are also
            // sent as separate parameters.
            val sortJson = "[${
                com.google.gson.Gson().toJson(
                    ShareFolderSortData(order, sortField),
                    ShareFolderSortData::class.java
                )
            }]"
            prefs.ensureLoaded()
            val token = LoginSharePref.getToken()

            // Start and count are sent as boxed integers, and `checkExist` as the text "true" or
            // "false".
            val result = apiService.queryFileList(
                "file_list",
                token,
                path,
                filter,
                Integer(start),
                Integer(count),
                sortField,
                order,
                sortJson,
                "${checkExist}"
            )

            val response = RequestExecutor.shared.executeMapped(
                result,
                ShareRequestMapper(3, null as String?, 10), ShareFolderContinuation2(
                    2,
                    null,
                    10
                )
            )

            return response

        }
    }

    // Starts the indexing job over the given directories and waits for it to finish.
    suspend fun indexContents(indexDirectory: List<String?>): IndexContentData {

        // `SearchDirectoryBlock` receives this object and fills it in while the job runs.
        val contentData: IndexContentData = IndexContentData()

        CoroutineDispatchers.shared
        val job = JobLauncher.launch(
            ScopeFactory.create(MainDispatcher.instance),
            null,
            null,
            SearchDirectoryBlock(indexDirectory, contentData, this, null, 2),
            3
        )
        // Suspends until the launched job completes, so the returned data holds everything the job
        // wrote.
        job.join()

        return contentData
    }


}
