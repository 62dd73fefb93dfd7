/*
 * Cases of FetchTask waiting for their host classes to come into the build; each goes back into
 * FetchTask's when (with its suspend block) when its host comes in. Moved verbatim; not built (stays
 * out).
 * - 0/1 (downloadShareFile, openShareFile): their ShareFileOpener is ImageFetcher's share-folder
 *   mode (context, the ShareFolderUrl's file and size, callback, stream); ImageFetcher constructs
 *   kind 0 and waits on its Glide loader classes (README). Nothing in the sources constructs kind 1.
 * - 4 (EzSyncUploader.upload): nothing in the sources constructs it and EzSyncUploader exists
 *   nowhere; the EzSync upload goes through the upload queue (UploadManager).
 * - 9/10 (saveBackupSettings, publishBackupList): the file backup's settings and list on a
 *   FileBackupViewModel; no file in the sources constructs kind 9 or 10, and FileBackupViewModel,
 *   ClearBackupTask and SaveRemotePathTask exist nowhere (the settings screen stores through
 *   FileBackupSettingsCoroutine and FetchTask 11).
 * - 17 (loadFileList): a folder listing through LocalFolderOps.listDirectory for a picker view
 *   model with foldersOnly and a section row; no file in the sources constructs kind 17 (the local
 *   pickers' view model loads folders through FilePickerViewModel.loadFolder, which their first-commit
 *   BaseLocalFilePickerActivity calls).
 * - 19 (loadLoginList): the saved logins to a screen's callback, the same block as AppSuspendLambda
 *   26 (ShareLoginFragment's reload, built); nothing in the sources constructs kind 19, and
 *   LoginListViewModel/LoginListCallback/LoginListTask exist nowhere.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import androidx.room.Room
import androidx.room.withTransaction
import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.backup.file.data.FileBackupSettings
import com.velveza.aidata.plus.backup.file.database.FileBackupDatabase
import com.velveza.aidata.plus.backup.media.data.MediaBackupSettings
import com.velveza.aidata.plus.ezsync.data.EzSyncFile
import com.velveza.aidata.plus.offline.data.DirectoryInformation
import com.velveza.aidata.plus.offline.data.LocalFile
import com.velveza.aidata.plus.task.backup.file.data.FileBackupInformation
import com.velveza.aidata.plus.task.backup.file.data.FileBackupRecordStatus
import com.velveza.aidata.plus.task.backup.media.data.RecordData
import com.velveza.aidata.plus.transfer.download.service.DownloadService
import com.velveza.aidata.plus.transfer.upload.service.UploadService
import com.velveza.aidata.plus.utilities.media.ImageInformation
import com.velveza.aidata.plus.utilities.media.VideoInformation
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase
import com.velveza.library.asustorfileaccess.login.LoginInformation
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import java.io.File
import java.io.FileInputStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal object FetchTaskPendingCases {
    /**
     * Fixes id 1, so this instance always runs openShareFile and needs the File passed as the
     * invoke argument.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(owner: ShareFileOpener, continuation: Continuation<*>?) : this(owner, null, 1)


    // cases of invoke's when
    // 0 -> downloadShareFile()
    // 1 -> openShareFile(argument as File)
    // 2 -> (owner as suspend (Context) -> Any?).invoke(target as Context)
    // 4 -> (owner as EzSyncUploader).upload(target as EzSyncFile)
    // 5 -> checkFeatureCombination()
    // 9 -> saveBackupSettings()
    // 10 -> publishBackupList()
    // 12 -> forwardFlow()
    // 17 -> loadFileList()
    // 19 -> loadLoginList()
    // 26 -> detectTaps(argument as PointerScope)
    // 27 -> awaitPress(argument as CoroutineScope)
    // 28 -> trackDrag(argument as CoroutineScope)
    // else -> scrollByUser()

    private suspend fun downloadShareFile(): Any? {
        val callback = target as StreamCallback
        val opener = owner as ShareFileOpener
        val context = opener.context as Context
        val request = opener.request as ShareFileRequest
        val file = request.file
        val mode = request.mode
        val progress = DownloadProgressTask(opener, callback, null, 5)
        val update = MainUpdateTask(16, callback, null)
        // Progress and the final main-thread update are passed as callbacks; the download does not
        // return the file here.
        FileHelper.instance.download(context, file, mode, progress, update, 70)
        return Unit
    }

    private suspend fun openShareFile(file: File): Any? {
        val opener = owner as ShareFileOpener
        // Viewable types are opened straight from the local file; anything else goes through a
        // download whose success or failure is handled by the two OpenFileTask callbacks.
        if (FileUtils.isViewable(FileNames.extensionOf(file))) {
            val stream = FileInputStream(file)
            opener.inputStream = stream
            // The stream is kept on the opener before the callback fires, so the opener can close
            // it later even if no callback is set.
            opener.callback?.onOpened(stream)
        } else {
            val context = opener.context as Context
            val request = opener.request as ShareFileRequest
            val shareFile = request.file
            val mode = request.mode
            val opened = OpenFileTask(opener, null, 0)
            val failed = OpenFileTask(opener, null, 1)
            FileHelper.instance.download(context, shareFile, mode, opened, failed, 70)
        }
        return Unit
    }

    private suspend fun checkFeatureCombination(): Any? {
        val session = (owner as CombinationQuery).session as CameraSession
        val request = target as CombinationRequest
        val config = request.config
        // The checker is read under the session lock so a concurrent close cannot happen between
        // the closed check and reading the graph state; check throws IllegalStateException on a
        // closed session.
        val checker = synchronized(session.lock) {
            check(!session.closed)
            (session.graph.state.get() as GraphState).checker
        }
        // checkNotNull throws if the graph state has no checker yet.
        val result = checkNotNull(checker).check(config) as CheckResult
        val status = result.status
        // The stream description is built only when debug logging is enabled, so the mapping cost
        // is skipped otherwise.
        if (CameraLog.isLoggable(3, "CXCP")) {
            val streams = request.config.outputs.map { output ->
                output.streams.map { stream ->
                    "size=" + stream.size + ", format=" + ImageFormats.nameOf(stream.format) + ", dynamicRangeProfile" +
                        stream.dynamicRangeProfile
                }
            }
            Log.d(
                "CXCP",
                "FeatureCombinationQueryImpl#isSupported: result = " +
                    (if (status == 1) "SUPPORTED" else if (status == 2) "UNSUPPORTED" else "UNKNOWN") +
                    " for sessionParameters = " + request.config.sessionParameters + " and streams = " + streams
            )
        }
        // Only status 1 counts as supported; 2 and any other value both give false.
        return result.status == 1
    }

    private suspend fun saveBackupSettings(): Any? {
        val databases = FileBackupDatabase.holder
        val viewModel = owner as FileBackupViewModel
        val application = viewModel.getApplication<Application>()
        // Old backup data is cleared in its own transaction before the new remote path is saved in
        // a second one, so the two steps are not atomic together.
        databases.getInstance(application).withTransaction(ClearBackupTask(application, null, 1))
        val currentApplication = viewModel.getApplication<Application>()
        val remotePath = (target as FileBackupSettings).remotePath
        databases.getInstance(currentApplication)
            .withTransaction(SaveRemotePathTask(currentApplication, remotePath, null))
        withContext(Dispatchers.Main, ActionTask(13, viewModel, null))
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun publishBackupList(): Any? {
        // The new list is emitted as a success resource; on a StateFlow, an equal value does not
        // notify collectors again.
        val flow = (owner as FileBackupViewModel).resultFlow.value as MutableStateFlow<Any?>
        val resource = Resource.success(target as ArrayList<*>)
        flow.emit(resource)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun forwardFlow(): Any? {
        val flow = owner as Flow<Any?>
        flow.collect(FlowForwarder(target as ValueSink, 1))
        return Unit
    }

    private suspend fun loadFileList(): Any? {
        val viewModel = owner as OfflineListViewModel
        val repository = viewModel.repository.value as OfflineRepository
        val path = target as String
        val resource = repository.listDirectory(path)
        val data = resource.data
        if (resource.isSuccess()) {
            val listing = data as DirectoryListing
            // Folders and files are sorted apart with the same comparator, so folders always come
            // before files.
            val folders = listing.folders.sortedWith(LocalFileComparator(viewModel.sortType()))
            val files = listing.files.sortedWith(LocalFileComparator(viewModel.sortType()))
            val items = ArrayList<Any?>()
            items.addAll(folders)
            // The section marker separating folders from files is added only when files are shown
            // as well.
            if (!viewModel.foldersOnly) {
                val section = LocalFile("section")
                section.setType("section")
                items.add(section)
                items.addAll(files)
            }
            withContext(Dispatchers.Main, ListResultTask(viewModel, items, null, 0))
        } else if (resource.isError()) {
            withContext(Dispatchers.Main, ListErrorTask(viewModel, resource, null, 2))
        }
        return Unit
    }

    private suspend fun loadLoginList(): Any? {
        val context: Context = (owner as LoginListViewModel).getApplication<Application>()
        var database = LoginDatabaseKt.instance
        if (database == null) {
            database = Room.databaseBuilder(
                context.applicationContext,
                LoginDatabaseKt::class.java,
                "velvezaNasLoginInfo.db"
            )
                .allowMainThreadQueries()
                .addMigrations(LoginDatabaseKt.migration1, LoginDatabaseKt.migration2, LoginDatabaseKt.migration3)
                .build()
            LoginDatabaseKt.instance = database
        }
        val logins = database.loginDao().getAll()
        withContext(Dispatchers.Main, LoginListTask(target as LoginListCallback, logins, null, 0))
        return Unit
    }

    private suspend fun detectTaps(scope: PointerScope): Any? {
        val listener = TapListener(1, target as TapCallback)
        coroutineScope(TapDetectTask(scope, TapDefaults.noPress, null, null, listener, null, 7))
        return Unit
    }

    private suspend fun awaitPress(scope: CoroutineScope): Any? {
        // The helper job lives only while waiting for the press; finally cancels it on both a
        // result and a cancellation.
        val job = scope.launch(block = PressTask(2, null, 0))
        try {
            return (target as PendingPress).await() as PressEvent
        } finally {
            job.cancel()
        }
    }

    private suspend fun trackDrag(scope: CoroutineScope): Any? {
        val handler = target as DragHandler
        try {
            // The loop ends when the scope is cancelled; receive also throws on cancellation, and
            // finally clears the job field so a new drag can start tracking.
            while (scope.coroutineContext.isActive) {
                val event = (handler.events as EventChannel).receive() as PressEvent
                // Both thresholds are converted on every event, so a density change is picked up
                // on the next event.
                val start = (handler.density as PixelDensity).toPx(DragThresholds.slop)
                val end = (handler.density as PixelDensity).toPx(DragThresholds.limit)
                val controller = handler.controller as ScrollController
                DragHandler.handle(handler, controller, event, start, end)
            }
        } finally {
            handler.trackingJob = null
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun scrollByUser(): Any? {
        val controller = owner as ScrollController
        val block = target as suspend (Any?) -> Unit
        // The scroll runs with user-input priority, which lets it take over from scrolls started
        // with a lower priority.
        controller.scroll(InputPriority.UserInput, block)
        return Unit
    }
}
