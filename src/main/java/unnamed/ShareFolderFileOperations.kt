package unnamed

import com.velveza.aidata.plus.sharefolder.data.ShareFolderActionResultData
import com.velveza.aidata.plus.sharefolder.data.ShareFolderCreateFolderResultData
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.google.gson.Gson

/**
 * The share folders' file operations (split out of RequestExecutor, whose repository uses them):
 * create a folder, rename, delete and its delete_progress, copy or move and their progress. Each
 * call goes to the given login's box and answers ActionSuccess with the reply or ErrorResult2
 * with the app's own error code.
 */
object ShareFolderFileOperations {

    /**
     * Creates folderName inside folderPath. The reply goes through dispatchJsonResponse, which
     * takes an error builder and a success builder.
     */
    @JvmStatic
    suspend fun createDirectory(folderName: String, folderPath: String, nas: NasLoginInfoEntity?): Any? {
        val service = ApiFactory.create(30, ShareFolderService::class.java, nas?.ipUrl ?: "http://0.0.0.0")
        // Without a login the sid is empty, so the box gets no session.
        val sid = nas?.sid ?: ""

        val response = service.createDirectory(
            "createdir",
            sid,
            folderName,
            folderPath,
            false
        )

        // As the first commit's create-folder answer: 5008 (the name is taken) is 50082 to the
        // callers, 5019 is 50192 and 5025 is 50251; the reply is the new folder (its id).
        return ResponseParser.dispatchJsonResponse(
            response,
            { json ->
                val code = when (val errorCode = json.optInt("error_code", 9999)) {
                    5008 -> 50082
                    5019 -> 50192
                    5025 -> 50251
                    else -> errorCode
                }
                // A reply with no error_code is treated as 9999, which has no mapping and passes
                // through; optString gives "" when error_msg is absent.
                ErrorResult2(code, json.optString("error_msg"))
            },
            { json -> Gson().fromJson(json.toString(), ShareFolderCreateFolderResultData::class.java) }
        )
    }

    /**
     * Renames one file, using its parent path, its current name and the hex form of that name.
     */
    @JvmStatic
    suspend fun renameFile(file: ShareFolderFile, newName: String, nas: NasLoginInfoEntity?): Any? {
        val service = ApiFactory.create(30, ShareFolderService::class.java, nas?.ipUrl ?: "http://0.0.0.0")
        val sid = nas?.sid ?: ""

        val response = service.renameFile(
            "rename",
            sid,
            file.parentPath,
            file.filename,
            newName,
            file.filenameHex
        )

        // On success the result is wrapped with newName, so callers get the name that was applied
        // together with the reply.
        return when (val parsed = ResponseParser.handleResponse(response) { json ->
            Gson().fromJson(json.toString(), ShareFolderActionResultData::class.java)
        } as ActionResult<*>) {
            is ActionSuccess<*> -> RenameResult(parsed.data as ShareFolderActionResultData, newName)
            is ErrorResult2 -> {
                val code = when (parsed.code) {
                    // A name clash depends on the entry's kind: renaming a folder to a taken name
                    // gives 50082, the same code as a taken name on create, while a file gives
                    // 50084.
                    5008 -> if (file.isDirectory) 50082 else 50084
                    5011 -> 50113
                    5025 -> 50255
                    else -> parsed.code
                }
                // The server's message is kept; only the code is swapped.
                ErrorResult2(code, parsed.message)
            }
        }
    }

    /**
     * Deletes every ShareFolderFile in files in one request, sending the plain paths and the hex
     * paths as two "///"-joined strings in the same order.
     */
    @JvmStatic
    suspend fun deleteFiles(files: List<*>, nas: NasLoginInfoEntity?): Any? {
        val service = ApiFactory.create(30, ShareFolderService::class.java, nas?.ipUrl ?: "http://0.0.0.0")
        val sid = nas?.sid ?: ""

        val filePathsStr = joinFilePaths(files)
        val builder = StringBuilder("")
        for (file in files) {
            if (file is ShareFolderFile) {
                // An empty builder means this is the first entry, so no "///" goes in front of it.
                // For example, hex paths "aa" and "bb" give "aa///bb".
                if (builder.toString() == "") {
                    builder.append(file.filePathHex)
                    continue
                }
                builder.append("///")
                builder.append(file.filePathHex)
            }
        }
        val filePathHexCsv = builder.toString()

        // The second argument of the request is files.size, the number of entries in the list.
        val response = service.deleteFiles(
            "delete",
            sid,
            files.size,
            filePathsStr,
            filePathHexCsv
        )

        // The answer's pid (and delway) as the result handlers read it: ShareFolderActionResultData.
        return when (val parsed = ResponseParser.handleResponse(response) { json ->
            Gson().fromJson(json.toString(), ShareFolderActionResultData::class.java)
        } as ActionResult<*>) {
            is ActionSuccess<*> -> parsed
            is ErrorResult2 -> if (parsed.code == 5018) ErrorResult2(50181, "") else parsed
        }
    }

    /**
     * Polls a delete started by deleteFiles. taskId is the pid from that reply.
     */
    @JvmStatic
    suspend fun deleteProgress(taskId: Long, nas: NasLoginInfoEntity?): Any? {
        val service = ApiFactory.create(30, ShareFolderService::class.java, nas?.ipUrl ?: "http://0.0.0.0")
        val sid = nas?.sid ?: ""
        val response = service.deleteProgress("delete_progress", sid, taskId)

        // The success data stays the raw JSON object and is not mapped to a class.
        return when (val parsed = ResponseParser.handleResponse(response) { json -> json } as ActionResult<*>) {
            is ActionSuccess<*> -> parsed
            is ErrorResult2 -> {
                val code = when (parsed.code) {
                    5011 -> 50114
                    5025 -> 50258
                    5029 -> 50291
                    else -> parsed.code
                }
                // The result keeps the server's message alongside the swapped code.
                ErrorResult2(code, parsed.message)
            }
        }
    }

    /**
     * Starts a copy of files into destination. overwrite is sent as 1 or 0, and the last argument
     * is sent as null.
     */
    @JvmStatic
    suspend fun copyFiles(destination: String, files: List<*>, overwrite: Boolean, nas: NasLoginInfoEntity?): Any? {
        val service = ApiFactory.create(30, ShareFolderService::class.java, nas?.ipUrl ?: "http://0.0.0.0")
        val sid = nas?.sid ?: ""

        val filePathsStr = joinFilePaths(files)
        val response = service.copyFiles(
            "copy",
            sid,
            files.size,
            filePathsStr,
            if (overwrite) 1 else 0,
            destination,
            null
        )

        // The answer's pid (and delway) as the result handlers read it: ShareFolderActionResultData.
        return when (val parsed = ResponseParser.handleResponse(response) { json ->
            Gson().fromJson(json.toString(), ShareFolderActionResultData::class.java)
        } as ActionResult<*>) {
            is ActionSuccess<*> -> parsed
            is ErrorResult2 -> {
                // copyFiles and moveFiles map the same three codes to the same values, so a code
                // alone does not tell a failed copy from a failed move.
                val code = when (parsed.code) {
                    5018 -> 50181
                    5019 -> 50193
                    5025 -> 50252
                    else -> parsed.code
                }
                ErrorResult2(code, parsed.message)
            }
        }
    }

    /**
     * Starts a move with the same arguments as copyFiles, minus the trailing null.
     */
    @JvmStatic
    suspend fun moveFiles(destination: String, files: List<*>, overwrite: Boolean, nas: NasLoginInfoEntity?): Any? {
        val service = ApiFactory.create(30, ShareFolderService::class.java, nas?.ipUrl ?: "http://0.0.0.0")
        val sid = nas?.sid ?: ""

        val filePathsStr = joinFilePaths(files)
        val response = service.moveFiles(
            "move",
            sid,
            files.size,
            filePathsStr,
            if (overwrite) 1 else 0,
            destination
        )

        // The answer's pid (and delway) as the result handlers read it: ShareFolderActionResultData.
        return when (val parsed = ResponseParser.handleResponse(response) { json ->
            Gson().fromJson(json.toString(), ShareFolderActionResultData::class.java)
        } as ActionResult<*>) {
            is ActionSuccess<*> -> parsed
            is ErrorResult2 -> {
                // server error codes are mapped to the app's own codes
                val code = when (parsed.code) {
                    5018 -> 50181
                    5019 -> 50193
                    5025 -> 50252
                    else -> parsed.code
                }
                ErrorResult2(code, parsed.message)
            }
        }
    }

    /**
     * Polls a copy or a move started by copyFiles or moveFiles; the copy flag picks copy_progress
     * or move_progress for the act.
     */
    @JvmStatic
    suspend fun getCopyMoveProgress(taskId: Long, copy: Boolean, nas: NasLoginInfoEntity?): Any? {
        val service = ApiFactory.create(30, ShareFolderService::class.java, nas?.ipUrl ?: "http://0.0.0.0")
        val type = if (copy) "copy_progress" else "move_progress"
        val sid = nas?.sid ?: ""
        val response = service.getCopyMoveProgress(type, sid, taskId)

        // As in deleteProgress, the success data stays raw JSON.
        return when (val parsed = ResponseParser.handleResponse(response) { json -> json } as ActionResult<*>) {
            is ActionSuccess<*> -> parsed
            is ErrorResult2 -> {
                when (parsed.code) {
                    // Progress codes differ from the start codes for 5018 (50182, not 50181) and
                    // 5019 (50194, not 50193). 5025 gives 50252 in both. The swapped results drop
                    // the server's message; unmapped errors pass through unchanged.
                    5018 -> ErrorResult2(50182, "")
                    5019 -> ErrorResult2(50194, "")
                    5025 -> ErrorResult2(50252, "")
                    else -> parsed
                }
            }
        }
    }

    // joins the paths of the ShareFolderFile entries with "///"
    @JvmStatic
    fun joinFilePaths(list: List<*>): String {
        // Entries that are not ShareFolderFile are skipped. An empty list, or one with no such
        // entries, gives "". For example, paths "/a" and "/b" give "/a///b".
        val builder = StringBuilder("")
        for (o in list) {
            if (o is ShareFolderFile) {
                if (builder.toString() == "") {
                    builder.append(o.filePath)
                    continue
                }
                builder.append("///")
                builder.append(o.filePath)
            }
        }
        return builder.toString()
    }
}
