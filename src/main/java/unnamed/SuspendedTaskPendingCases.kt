/*
 * Cases of SuspendedTask waiting for their host classes to come into the build; each goes back into
 * SuspendedTask's switch when its host comes in. Moved verbatim; not built (stays out).
 */
package unnamed

import android.animation.AnimatorInflater
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.util.Size
import android.widget.ImageView
import android.widget.Toast
import com.velveza.aidata.plus.offline.data.LocalFile
import com.velveza.aidata.plus.search.BaseSearchActivity
import com.velveza.aidata.plus.utilities.exception.FormatNotSupportException
import com.velveza.aidata.plus.utilities.media.VideoInformation
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.ui.kt.EditServerActivity
import com.velveza.libraryasustorpasscodelock.ui.LockedVerifyActivity
import java.io.File
import java.io.FileNotFoundException
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.util.LinkedList

// SuspendedTask's second constructor and its create() branch (kind 6: ConnectionHolder, out):
//     constructor(continuation: Continuation<*>?, holder: ConnectionHolder) : this(6, holder, continuation)
//     6 -> SuspendedTask(completion, arg as ConnectionHolder)
// and the when branches of invokeSuspend (return when (label) { ... }):
// 3: LoginStatusHandler (in) builds it for Status.NasStatus.Interrupt, which nothing in the tree
// produces; connectionLostHandler/onConnectionLost and StringResources exist nowhere.
private fun SuspendedTask.pendingCases(): Any? {
        // Each label yields its own result: most branches return Unit, 16 returns a Long, 23 a
        // Size or null, 5 whatever deleteLoginInfo returns, and 27 returns null when the request
        // has no refresher.
        return when (label) {
            0 -> {
                (arg as ShowableDialog).show()
                Unit
            }
            1 -> {
                (arg as BaseSearchActivity).performSearch()
                Unit
            }
            // Label 2 reports the failure through the view model's error event instead of
            // throwing.
            2 -> {
                (this.arg as FileManagerViewModel).errorEvent().post(
                    ErrorResult(9327, "extract config not found, unable to extract file!")
                )
                Unit
            }
            // Label 3 shows the toast first, then lets the connection-lost handler act on the
            // application context.
            3 -> {
                val loginStatusHandler = arg as LoginStatusHandler
                Toast.makeText(
                    loginStatusHandler.application,
                    StringResources.lib_monitor_error_connect_lost_please_try_again,
                    Toast.LENGTH_SHORT
                ).show()
                loginStatusHandler.connectionLostHandler.onConnectionLost(loginStatusHandler.application)
                Unit
            }
            4 -> {
                (arg as ReloadController).reload(true)
                Unit
            }
            // Label 5 reuses the cached login database or builds one on the application context,
            // with the three migrations and main-thread queries allowed, and caches it. It then
            // deletes the row matching this login's host id and account.
            5 -> {
                val loginRequest = this.arg as LoginInfoRequest
                val entity = loginRequest.loginInfo as NasLoginInfoEntity
                val context = loginRequest.context as Context
                val appDb = LoginDatabaseKt.instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    LoginDatabaseKt::class.java,
                    "velvezaNasLoginInfo.db"
                )
                    .allowMainThreadQueries()
                    .addMigrations(
                        LoginDatabaseKt.firstMigration, LoginDatabaseKt.secondMigration,
                        LoginDatabaseKt.thirdMigration
                    )
                    .build().also { LoginDatabaseKt.instance = it }
                appDb.loginInfoDao().deleteLoginInfo(entity.hostId, entity.account)
            }
            6 -> {
                (arg as ConnectionHolder).connection?.close()
                Unit
            }
            // setResult(0) is Activity.RESULT_CANCELED, so the caller of the edit screen sees a
            // cancel.
            8 -> {
                val activity: Activity = (this.arg as EditServerController).activity as EditServerActivity
                activity.setResult(0)
                activity.finish()
                Unit
            }
            11 -> {
                (arg as QueuedAction).perform()
                Unit
            }
            12 -> {
                (arg as QueuedAction).perform()
                Unit
            }
            13 -> {
                (arg as FolderRefreshModel).refreshEvent.post(Unit)
                Unit
            }
            // The stream list API is subscribed before success is posted, so observers reacting to
            // the success find the subscription in place.
            14 -> {
                val viewModel = this.arg as StreamListViewModel
                viewModel.subscribeStreamListApi()
                (viewModel.resultEvent.value as EventChannel).post(SuccessResult(Unit))
                Unit
            }
            15 -> {
                ((arg as LazyEventModel).updateEvent.value as EventChannel).post(Unit)
                Unit
            }
            16 -> {
                // total size of all files below the directory, 0 when the path is not a directory
                val startPath: Path = Paths.get(arg as String)
                if (!Files.isDirectory(startPath)) {
                    0L
                } else {
                    // Breadth-first walk: directories are queued and file lengths summed. A
                    // directory whose listing throws is skipped, so its files are left out of the
                    // total. A directory holding a.txt (10 bytes) and sub/b.txt (5 bytes) gives
                    // 15.
                    val queue = LinkedList<Path>()
                    queue.add(startPath)
                    var size = 0L

                    while (!queue.isEmpty()) {
                        // poll() gives null only on an empty queue, which the loop condition
                        // already rules out.
                        val currentPath = queue.poll() ?: continue
                        try {
                            val children = PathUtils.listChildren(currentPath) as List<Path>
                            for (path in children) {
                                if (Files.isDirectory(path)) {
                                    queue.add(path)
                                } else {
                                    size += path.toFile().length()
                                }
                            }
                        } catch (ignore: Exception) {
                        }
                    }
                    size
                }
            }
            19 -> {
                (arg as ConnectionViewModel).errorEvent.post(ErrorResult(9200, ""))
                Unit
            }
            20 -> {
                (this.arg as PageRefreshModel).refreshEvent.post(Unit)
                Unit
            }
            21 -> {
                val viewModel = this.arg as StreamSourceViewModel
                viewModel.subscribeStreamListApi()
                (viewModel.resultEvent.value as EventChannel).post(SuccessResult(Unit))
                Unit
            }
            22 -> {
                ((this.arg as LazyUpdateModel).updateEvent
                    .value as EventChannel).post(Unit)
                Unit
            }
            23 -> {
                val imageFile: File = arg as File
                try {
                    // Decoding bounds only reads the dimensions without allocating pixels. Width
                    // or height of 0 or less means the file could not be decoded, so it throws,
                    // and the catch turns that and every other failure into null.
                    val options = BitmapFactory.Options().apply {
                        inJustDecodeBounds = true
                    }
                    BitmapFactory.decodeFile(imageFile.absolutePath, options)
                    val w = options.outWidth
                    val h = options.outHeight
                    if (w <= 0 || h <= 0) throw FormatNotSupportException()
                    val exif = ExifReader(imageFile)
                    val oriT = exif.getIntAttribute(1, "Orientation")
                    // 6 and 8 are the rotated orientations, so width and height swap
                    val size = if (oriT != 6 && oriT != 8) {
                        Size(w, h)
                    } else {
                        Size(h, w)
                    }
                    size
                } catch (e: Exception) {
                    null
                }
            }
            // Label 25 only checks arg's type; a wrong type throws, otherwise the result is Unit.
            25 -> {
                arg as StateHolder
                Unit
            }
            26 -> {
                ((this.arg as LoginViewModel).errorEvent
                    .value as EventChannel)
                    .post(ErrorResult(9200, "unable to login!"))
                Unit
            }
            // Label 27 starts a refresh only when a connection exists with a state other than 1
            // and the controller has a context and the current login exists. Otherwise it does
            // nothing but still returns Unit.
            27 -> {
                val refresher = (arg as RefreshRequest).listener as LoginRefresher?
                if (refresher != null) {
                    val connectionInfo = CurrentLogin.connectionInfo
                    if (connectionInfo != null && connectionInfo.state != 1) {
                        val viewModel = refresher.controller
                        val context = viewModel.context
                        if (context != null) {
                            val loginInfo = CurrentLogin.loginInfo
                            if (loginInfo != null) {
                                // The previous refresh job is cancelled before the new one is
                                // stored, so this model keeps at most one refresh job running.
                                viewModel.refreshJob?.cancel(null)
                                viewModel.refreshJob = CoroutineLauncher.launch(
                                    ScopeFactory.create(CoroutineDispatchers.workDispatcher),
                                    null,
                                    null,
                                    LoginRefreshTask(loginInfo, context, viewModel, null),
                                    3
                                )
                            }
                        }
                    }
                    Unit
                } else {
                    null
                }
            }
            28 -> {
                // Label 28 accepts a null request; the callback receives the request itself.
                val previousRequest = arg as PendingRequest?
                previousRequest?.callback?.onRequest(previousRequest)
                Unit
            }
            else -> {
                (arg as ValueHolder).update(null)
                Unit
            }
        }
}
