/*
 * Cases of FolderDownloadHandler waiting for their host classes to come into the build; each goes
 * back into FolderDownloadHandler when its host comes in. Moved verbatim; not built (stays out):
 * the share-folder download collection (kind 11's task list; ShareFolderRemote, FolderCollectTask,
 * ExecutorScopeTask), LauncherActivity's buttons (kind 8),
 * kind 7's change listener and the menu roles.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.velveza.aidata.plus.LauncherActivity
import com.velveza.aidata.plus.sharefolder.data.ShareFolderContentData
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile
import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.ui.kt.EditServerActivity
import com.velveza.libraryasustorlogin.ui.kt.ServerManagerActivity
import com.google.android.gms.auth.blockstore.StoreBytesData
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import java.util.LinkedList

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * Same kind-and-target scheme as FolderDownloadHandlerLibraryCopies; here the target is the lazy
 * download task list, a ChangeListener (kind 7), a launcher button holder (kind 8), or the menu
 * listener and dismissible the menu callbacks cast it to.
 */
class FolderDownloadHandlerPendingCases(
    @JvmField val kind: Int,
    @JvmField var target: Any?
) : ProgressTracker, ValueSource, ItemSource, ServerItemClickListener, Completion, Listener, MenuListener, Lister, ReleaseSource, MessageFactory {

    // every kind, kind 11 included, starts with a lazily made task list
    constructor(i: Int) : this(i, lazy { ArrayList<Any?>() })

    /**
     * ChangeListener needs this handler, which cannot be passed in the delegation call, so the
     * target starts null and is set in the body.
     */
    constructor(enabled: Boolean) : this(7, null) {
        target = ChangeListener(this, enabled)
    }

    /**
     * Android 12 (API 31) and later get ButtonHolderApi31, earlier versions ButtonHolder; setup()
     * runs on it before it becomes the target.
     */
    constructor(activity: LauncherActivity) : this(
        8, if (Build.VERSION.SDK_INT >= 31) {
            ButtonHolderApi31(activity)
        } else {
            ButtonHolder(activity)
        }.apply { setup() })

    /**
     * Clears leftover files, checks room for all files, then downloads them one by one and stops
     * at the first failed download, returning its error; on success the result lists the cached
     * files in input order.
     */
    suspend fun prepareDownloadTasks(
        context: Context,
        list: List<ShareFolderFile>
    ): ActionResult {
        try {
            val cacheDirPath = context.cacheDir?.path + File.separator + "tmpFiles" + File.separator
            try {
                //clear old download files
                val cacheFiles = File(cacheDirPath).listFiles()
                // Only plain files are deleted; the hash folders of finished downloads stay, so
                // files downloaded before are served from cache.
                cacheFiles?.forEach {
                    if (!it.isDirectory) {
                        it.delete()
                    }
                }

            } catch (e: Exception) {
                return ErrorResult2(9002, "can not clear cache!")
            }
            // freeSpace holds the summed size of every file, the room that must be free: 3 MB and
            // 5 MB files ask for 8 MB.
            val freeSpace = list.sumOf { it.fileSize }
            val isEnough = DiskCacheUtils.hasEnoughSpace(context, freeSpace, cacheDirPath)
            if (!isEnough) {
                return ErrorResult2(9006, "storage not enough!")
            }
            val resultList = arrayListOf<Any?>()

            list.forEach { file ->
                //参数：当前上下文，缓存文件夹，当前下载的文件信息
                when (val result = downloadFile(context, cacheDirPath, file, ContinuationAction(null, list, file, 17))) {

                    is ActionSuccess -> resultList.add(result.value)
                    is ErrorResult2 -> {
                        return result
                    }
                }
            }
            return ActionSuccess(resultList)
        } catch (e: VelvezaConnectionException) {
            // Connection errors keep their own code; cancellation is rethrown so it still cancels
            // the caller; anything else becomes 9313.
            return ErrorResult2(e.errorCode, e.message)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return ErrorResult2(9313, "build download task failed!")
        }
    }

    /**
     * Empties the lazily made task list, runs FolderCollectTask over the list in a scope that
     * returns only after its children finish, and answers with that same list.
     */
    suspend fun collectFolderFiles(cacheDirPath: String, list: List<Any?>): ActionResult {
        val taskList = target as Lazy<ArrayList<Any?>>

        try {
            taskList.value.clear()
            coroutineScope(FolderCollectTask(list, cacheDirPath, this, null, 1) as suspend CoroutineScope.() -> Any?)
        } catch (e: VelvezaConnectionException) {
            return ErrorResult2(e.errorCode, e.message)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return ErrorResult2(9313, "build download task failed!")
        }
        return ActionSuccess(taskList.value)
    }

    /**
     * Downloads one share-folder file into a staging file and moves it into a folder named by a
     * hash, so a later call for the same file, modify time, host and account returns the cached
     * copy at once.
     */
    suspend fun downloadFile(
        context: Context,
        cacheDirPath: String,
        file: ShareFolderFile,
        progressAction: ContinuationAction
    ): ActionResult {
        // check is file exit
        AppConfig.loginState.ensureLoaded()
        val hostKey = AppConfig.hostKey()
        AppConfig.loginState.ensureLoaded()
        val accountKey = AppConfig.accountKey()
        // String.hashCode yields an Int, possibly negative, so the folder name can begin with a
        // minus sign; a change to path, modify time, host or account gives a new folder.
        val filePath = "%s%s%s%s%s".format(
            "Contoso", file.filePath, file.modifyTimeSecond, hostKey, accountKey
        ).hashCode()
        val destFile = File(
            cacheDirPath + File.separator + filePath, file.filename
        )
        val imageFile = File(cacheDirPath, file.filename)
        // Canonical paths catch names with .. or separators: a filename "../x" resolves outside
        // both folders and is refused with 9316 before anything is created.
        if (!isWithinDir(File(cacheDirPath + File.separator + filePath), destFile) ||
            !isWithinDir(File(cacheDirPath), imageFile)
        ) {
            return ErrorResult2(9316, "invalid file name!")
        }
        if (destFile.exists()) {
            return ActionSuccess(destFile)
        }
        //create folder if not exist
        try {
            // mkdirs reports failure by returning false, so the catch only sees thrown errors such
            // as a SecurityException.
            destFile.parentFile?.mkdirs()
        } catch (e: Exception) {
            return ErrorResult2(9002, "can not create cache directory!")
        }
        //create image file
        if (imageFile.parentFile?.exists() != true) {
            try {
                imageFile.parentFile?.mkdirs()
            } catch (e: Exception) {
                return ErrorResult2(9002, "can not create cache directory!")
            }
        }


        //check is space enough
        val isEnough = DiskCacheUtils.hasEnoughSpace(context, file.fileSize, imageFile.parent)
        // Checks only this file's size against the staging folder, which also covers calls made
        // outside prepareDownloadTasks.
        if (!isEnough) {
            return ErrorResult2(9006, "storage not enough!")
        }
        val api = UrlBuilder.createApi(AppConfig.loginState, ShareApi::class.java, 30) as ShareApi
        //download file for local
        AppConfig.loginState.ensureLoaded()
        // The range end is fileSize - 1, 999 for a 1000-byte file.
        val response2 = api.download(
            "download",
            AppConfig.sessionId(),
            file.parentPath,
            1,
            0,
            file.filename,
            UrlBuilder.concat("bytes=0-", file.fileSize - 1)
        )

        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        try {
            val responseBody = (response2.b as zm4?)
                ?: throw Exception("unable to get stream!")
            // a body whose length differs from the file carries a JSON error instead
            if (responseBody.f() != file.fileSize) {
                val json = JSONObject(responseBody.q())
                var errorCode = json.optInt("error_code", 9999)
                // 5025 is reported as 50256; without error_code the code is 9999, and without
                // error_msg the text comes from ErrorMessages.forCode.
                if (errorCode == 5025) {
                    errorCode = 50256
                }
                val errorMessage = json.optString("error_msg", ErrorMessages.forCode(errorCode))
                throw VelvezaConnectionException(errorCode, errorMessage)
            }
            inputStream = (response2.b as zm4?)?.d()
                ?: throw Exception("unable to get stream!")

            val bytes: ByteArray
            //自适应缓存区
            when {
                // The buffer grows with the file: under 1 MiB it is 10 KiB, below Int.MAX_VALUE
                // one hundredth of the size (50 MiB gives 524,288 bytes), beyond that 24 MiB.
                file.fileSize < 1048576 -> bytes = ByteArray(10240)
                file.fileSize < Int.MAX_VALUE -> bytes = ByteArray((file.fileSize / 100).toInt())
                else -> bytes = ByteArray(24 * 1024 * 1024)
            }


            // Bytes go first to the staging file directly in the cache folder, named after the
            // file, and move into the hash folder only after the last chunk.
            outputStream = FileOutputStream(imageFile)
            var size = 1
            while (true) {
                size = inputStream.read(bytes)
                if (size == -1) {
                    break
                }
                //开始写入文件流
                outputStream.write(bytes, 0, size)
                outputStream.flush()
                // Flushed length over total: 512 KiB of 2 MiB gives 25; each chunk's value is
                // posted on the main dispatcher through progressAction before the next read.
                val progress = 100 * imageFile.length() / file.fileSize
                withContext(
                    Dispatchers.Main,
                    ProgressUpdateTask(progressAction, progress.toInt(), null, 1) as suspend CoroutineScope.() -> Any?
                )
            }

            //rename for cache
            imageFile.renameTo(destFile)
            withContext(
                Dispatchers.Main,
                DownloadDoneTask(1, progressAction, null) as suspend CoroutineScope.() -> Any?
            )
        } catch (e: VelvezaConnectionException) {
            return ErrorResult2(e.errorCode, e.message)
        } catch (e: CancellationException) {
            // Cancellation is rethrown rather than turned into a result; other failures become
            // 9316 with the exception's message.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            return ErrorResult2(9316, e.message)
        } finally {
            // Each stream is closed in its own try, so a failing input close still lets the output
            // close.
            try {
                if (inputStream != null) {
                    inputStream.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                if (outputStream != null) {
                    outputStream.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return ActionSuccess(destFile)
    }

    /**
     * True only when child's canonical path lies strictly under dir: the separator suffix keeps
     * /cache/tmp from matching /cache/tmpOther, and an IOException counts as outside.
     */
    private fun isWithinDir(dir: File, child: File): Boolean {
        return try {
            val basePath = dir.canonicalFile.path
            child.canonicalFile.path.startsWith(basePath + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Lists the folder 500 entries at a time from offset, hands each non-empty page to
     * FolderCollectTask and goes on at offset + 500 while data.total is 500: offset 0 with total
     * 500 fetches offset 500, where a total of 120 stops. A failed page throws 9313.
     */
    @Throws(VelvezaConnectionException::class)
    suspend fun listFolderFilesPaged(
        file: ShareFolderFile, cacheDirPath: String, offset: Int
    ) {
        val remote = ShareFolderRemote(20)
        val path = file.filePath

        val actionResult = remote.fetchFileList(
            path, offset, 500, isUnderCifsDrive = file.isUnderCifsDrive
        )

        if (actionResult is ActionSuccess) {
            val data = actionResult.value as ShareFolderContentData
            if (data.fileList.isNotEmpty()) {
                coroutineScope(
                    FolderCollectTask(data.fileList, cacheDirPath, this, null, 1) as suspend CoroutineScope.() -> Any?
                )
            }
            if (data.total == 500) {
                listFolderFilesPaged(file, cacheDirPath, offset + 500)
            }
        } else {
            throw VelvezaConnectionException(9313, "Unable to create download task.")
        }
    }

    /**
     * The tap goes to the target's callback with 0 as first argument, and its answer tells the
     * menu whether the tap was handled.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return (target as MenuActionListener).callback.onMenuItemSelected(0, item)
    }

    override fun onMenuDismissed() {
        (target as Dismissible).dismiss()
    }

    suspend fun executeTask(
        config: ExecutorConfig
    ) {
        try {
            coroutineScope(ExecutorScopeTask(this, config, null, 12) as suspend CoroutineScope.() -> Any?)
        } catch (e: OwnedAbortException) {
            // only aborts raised for this handler are swallowed
            if (e.owner !== this) {
                // Compared by identity: an abort from another handler, even of the same kind,
                // reaches the caller.
                throw e
            }
        }
    }
}
