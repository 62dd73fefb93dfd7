/*
 * Runs one of sixteen background jobs for several view models and the NAS session code, choosing
 * the job by an integer id when an instance is invoked as a suspend function. Most jobs do
 * database, repository, file or network work and then pass the outcome to a task run on
 * Dispatchers.Main through withContext, which suspends until that block finishes. Every branch
 * returns Unit. Jobs can chain: kind 24 builds a kind 23 instance to relay a database Flow, and
 * kind 22 launches a kind 21 instance for each saved session every three minutes. State shared
 * with other code lives in singletons (FileAccessDatabase, LoginDatabaseKt.instance,
 * AppLockManager.INSTANCE) and in view-model fields that some branches write.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.AndroidViewModel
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
import com.velveza.libraryasustorlogin.cgi.LoginService
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt
import com.velveza.libraryasustorlogin.utilities.RetrofitFactory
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
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.awaitResponse

/**
 * Implements the one-argument suspend function type, so an instance can be passed wherever such a
 * block is expected. owner and target are untyped and each branch casts them to the types it
 * needs. An id paired with objects of the wrong types therefore fails with a cast exception at run
 * time rather than at compile time.
 */
class FetchTask private constructor(
    private val owner: Any?,
    private val target: Any?,
    private val id: Int,
) : suspend (Any?) -> Any? {

    /**
     * The continuation is ignored and owner stays null. Casting null to a non-null type throws, so
     * this form only suits kinds that never read owner, such as 11, 23, 24 and 25. Kind 24 uses it
     * to build kind 23.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(id: Int, target: Any?, continuation: Continuation<*>?) : this(null, target, id)

    /**
     * The continuation is dropped. The id comes last here, unlike in the primary constructor, so
     * arguments must be given in this order.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(owner: Any?, target: Any?, continuation: Continuation<*>?, id: Int) : this(owner, target, id)

    // The id selects which suspend block this instance runs.
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(argument: Any?): Any? = when (id) {
        // Any id not listed, for example 0 or 9, throws IllegalArgumentException instead of
        // returning.
        3 -> syncEzSyncFile()
        6 -> updateTransferStatus()
        7 -> restartTransfer()
        8 -> loadRecordInformation()
        11 -> loginFromFileBackup()
        13 -> loadFolderInformation()
        14 -> lookupAddress()
        15 -> loadImageInformation()
        16 -> openPreviewFile()
        18 -> loadVideoInformation()
        // Only kinds 23 and 22 read the invocation argument. Kind 23 needs a FlowCollector and
        // kind 22 a CoroutineScope. The cast to FlowCollector is unchecked, so its element type is
        // not verified.
        23 -> collectFlowInto(argument as FlowCollector<Any?>)
        24 -> readSettingsAndFolders()
        25 -> loginFromMediaBackup()
        20 -> handleLockInput()
        21 -> loginRevive()
        22 -> loginAll(argument as CoroutineScope)
        else -> throw IllegalArgumentException("FetchTask kind $id")
    }

    /**
     * The upload path runs FailureNotificationTask kind 2 with the current status. When the status
     * is "wait" and the check below passes, it restarts the upload queue with a fresh
     * QueuedUploadTask and starts UploadService. The download path first stops a waiting or paused
     * entity, then runs kind 1, and may reset the manager and start DownloadService. Both paths
     * end with the Main-thread callback.
     */
    private suspend fun updateTransferStatus(): Any? {
        val downloads = DownloadTaskManager.Companion
        val viewModel = owner as TransferTaskViewModel
        // The comparison is exact. Any other access type, null included, takes the download path.
        if (viewModel.getAccessType() == "TASK_ACCESS_STATUS_UPLOAD") {
            val application = (viewModel as AndroidViewModel).getApplication<Application>()
            val status = viewModel.getTaskStatus()
            val database = FileAccessDatabase.getInstance(application)
            // runInTransaction runs the task synchronously on the current thread, and its return
            // value is not used.
            database.runInTransaction(SwitchedTask(1, FailureNotificationTask(application, status, 2)))
            // The status is read again instead of reusing the local status, so if the two reads
            // differ, the later one decides whether the queue restarts.
            if (viewModel.getTaskStatus() == "wait") {
                val uploads = UploadManager
                // A running queue (isNetworkAvailable: its job is active) is restarted, which
                // cancels the row it is sending, just removed, as removing one waiting row does.
                if (uploads.isNetworkAvailable()) {
                    uploads.restartUpload(application, QueuedUploadTask())
                    val context: Context = (viewModel as AndroidViewModel).getApplication<Application>()
                    // startForegroundService can throw, for instance when the platform refuses a
                    // foreground start from the background. The exception is printed and
                    // swallowed, so the callback below still runs.
                    try {
                        val intent = Intent(context.applicationContext, UploadService::class.java)
                        context.applicationContext.startForegroundService(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } else {
            val manager = downloads.instance
            val application = (viewModel as AndroidViewModel).getApplication<Application>()
            val status = viewModel.getTaskStatus()
            // For "wait" or "pause", the matching entity is looked up with TaskQuery kind 3 and
            // stopped before the status transaction runs. A null result skips the stop.
            if (status == "wait" || status == "pause") {
                val database = FileAccessDatabase.getInstance(application)
                val entity = database.runInTransaction(
                    SwitchedTask(2, TaskQuery(application, 3))
                ) as DownloadTaskEntity?
                if (entity != null) {
                    manager.stopTask(application, entity)
                }
            }
            val database = FileAccessDatabase.getInstance(application)
            database.runInTransaction(SwitchedTask(1, FailureNotificationTask(application, status, 1)))
            // The reset and the service start happen only when the manager reports it is not
            // running, so a running manager keeps its state.
            if (viewModel.getTaskStatus() == "wait" && !downloads.instance.running) {
                downloads.instance.reset()
                val context: Context = (viewModel as AndroidViewModel).getApplication<Application>()
                try {
                    val intent = Intent(context.applicationContext, DownloadService::class.java)
                    context.applicationContext.startForegroundService(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Hands the view model to the callback on Main. withContext suspends here, so invoke
        // returns only after the UI-side block has finished.
        withContext(Dispatchers.Main, MainUpdateTask(target as StatusChangedCallback, viewModel, null, 27))
        return Unit
    }

    /**
     * Takes the repository singleton for the application, syncs the given file with the overwrite
     * flag read from the view model, and posts the result to Main as kind 20.
     */
    private suspend fun syncEzSyncFile(): Any? {
        val viewModel = owner as EzSyncViewModel
        val repository = EzSyncFileRepository.getInstance((viewModel as AndroidViewModel).getApplication<Application>())
        val application = (viewModel as AndroidViewModel).getApplication<Application>()
        val file = target as EzSyncFile
        // From the recycle bin while the view model is in it (isBusy, the view model's one such flag).
        val overwrite = viewModel.isBusy
        // The repository result must be an ActionResult. Any other type throws before anything is
        // posted.
        val result = repository.syncFile(application, file, overwrite) as ActionResult<*>
        withContext(Dispatchers.Main, MainUpdateTask(viewModel, result, null, 20))
        return Unit
    }

    /**
     * Runs TaskQuery kind 6 for uploads or kind 4 for downloads in a transaction, starts the
     * matching foreground service, then notifies the callback on Main. The transaction must return
     * a Number; null or another type throws before the service starts.
     */
    private suspend fun restartTransfer(): Any? {
        val viewModel = owner as TransferTaskViewModel
        if (viewModel.getAccessType() == "TASK_ACCESS_STATUS_UPLOAD") {
            val application = (viewModel as AndroidViewModel).getApplication<Application>()
            val database = FileAccessDatabase.getInstance(application)
            (database.runInTransaction(SwitchedTask(2, TaskQuery(application, 6))) as Number).toInt()
            val context: Context = (viewModel as AndroidViewModel).getApplication<Application>()
            try {
                val intent = Intent(context.applicationContext, UploadService::class.java)
                context.applicationContext.startForegroundService(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            val application = (viewModel as AndroidViewModel).getApplication<Application>()
            val database = FileAccessDatabase.getInstance(application)
            (database.runInTransaction(SwitchedTask(2, TaskQuery(application, 4))) as Number).toInt()
            val context: Context = (viewModel as AndroidViewModel).getApplication<Application>()
            try {
                val intent = Intent(context.applicationContext, DownloadService::class.java)
                context.applicationContext.startForegroundService(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        withContext(Dispatchers.Main, MainUpdateTask(target as TransferRestartCallback, viewModel, null, 28))
        return Unit
    }

    /**
     * A directory record delegates to loadDirectoryInformation. A file record builds four label
     * and value rows from its task. A missing directory or task yields an empty list, so the Main
     * update always receives a list.
     */
    private suspend fun loadRecordInformation(): Any? {
        val viewModel = target as FileBackupRecordViewModel
        val record = owner as FileBackupRecordStatus
        val information: List<*>? = if (record.isDirectory()) {
            val directory = record.directory
            if (directory != null) {
                FileBackupRecordViewModel.loadDirectoryInformation(viewModel, directory) as List<*>
            } else {
                null
            }
        } else {
            val task = record.task
            if (task != null) {
                // For example, targetPath "/Backup" and fileName "a.jpg" give "/Backup/a.jpg". No
                // separator check is made, so the parts are joined exactly as stored.
                val remotePath = task.targetPath + "/" + task.fileName
                val localPath = task.path
                // The time the result was stored; a missing, empty or non-numeric value counts as 0.
                val elapsed = task.accessTime
                    ?.takeIf { it.isNotEmpty() && TextUtils.isDigitsOnly(it) }
                    ?.toLong() ?: 0L
                // Only a status of exactly "success" uses the elapsed value. If formatElapsed
                // returns "5 min", the label becomes the completed text plus " (5 min)". An empty
                // result shows the plain label. Any other status, null included, shows the
                // backing-up label.
                val status = if (task.status == "success") {
                    val elapsedText = FileBackupRecordViewModel.formatElapsed(elapsed)
                    if (elapsedText.length == 0) {
                        viewModel.getApplication<Application>().getString(R.string.backup_label_completed)
                    } else {
                        viewModel.getApplication<Application>().getString(R.string.backup_label_completed) +
                            " (" + elapsedText + ")"
                    }
                } else {
                    viewModel.getApplication<Application>().getString(R.string.backup_label_backing_up)
                }
                // Uses the same parse rule as the elapsed time. "2048" gives 2048.0, while "1.5"
                // and "-1" give 0.0 because isDigitsOnly rejects '.' and '-'. The length check
                // rejects an empty value before isDigitsOnly is called.
                val size = task.fileSize
                    ?.takeIf { it.length > 0 && TextUtils.isDigitsOnly(it) }
                    ?.toDouble() ?: 0.0
                val sizeText = FileSizeFormatter.formatFileSize(viewModel.getApplication<Application>(), size)
                // Rows appear in insertion order: status, local path, remote path, size.
                val list = ArrayList<FileBackupInformation>()
                list.add(FileBackupInformation(R.string.backup_title_status, status))
                list.add(
                    FileBackupInformation(
                        R.string.backup_title_local_path,
                        FileUtils.getDisplayPath(viewModel.getApplication<Application>(), localPath)
                    )
                )
                list.add(FileBackupInformation(R.string.backup_title_remote_path, remotePath))
                list.add(FileBackupInformation(R.string.backup_title_size, sizeText))
                list
            } else {
                null
            }
        }
        // Kind 0 tells MainUpdateTask which update to apply. Here it receives either the rows or
        // an empty list.
        val items = information ?: emptyList<Any>()
        withContext(Dispatchers.Main, MainUpdateTask(viewModel, items, null, 0))
        return Unit
    }

    /**
     * connectionDevice is split on "/". "h/a" gives host "h" and account "a". "h/a/b" also gives
     * account "a", because later parts are ignored. A value with no "/" makes device[1] throw
     * IndexOutOfBoundsException.
     */
    private suspend fun loginFromFileBackup(): Any? {
        val viewModel = target as FileBackupSettingsViewModel
        val device = viewModel.settings.connectionDevice.split("/")
        val host = device[0]
        val account = device[1]
        val context: Context = viewModel.getApplication<Application>()
        // Reuses the shared login database. When none exists yet, one is built with the three
        // migrations and stored, so later calls, the media-backup login among them, reuse it.
        var database = LoginDatabaseKt.instance
        if (database == null) {
            database = Room.databaseBuilder(
                context.applicationContext,
                LoginDatabaseKt::class.java,
                "velvezaNasLoginInfo.db"
            )
                .allowMainThreadQueries()
                .addMigrations(LoginDatabaseKt.firstMigration, LoginDatabaseKt.secondMigration, LoginDatabaseKt.thirdMigration)
                .build()
            LoginDatabaseKt.instance = database
        }
        var result: ActionResult<*>? = null
        // A login is attempted only when a saved row matches both host and account. Otherwise the
        // fixed error result below is posted.
        if (database.loginDao().find(host, account) != null) {
            val options = LoginStrategy()
            options.downLoadProfilePhoto = false
            options.saveLoginInfo = false
            // The uploads' non-interactive login: no photo, nothing saved, both route modes 4.
            options.primaryMode = 4
            options.updateServerList = true
            options.secondaryMode = 4
            options.checkLoginStatus = false
            options.extraConfig = null
            val application = viewModel.getApplication<Application>()
            result = NasSessionManager().performLogin(application, host, account, options)
        }
        val loginResult = result ?: ErrorResult2(9372, "Login info not found!")
        // Posts the login result or the error result to Main. withContext waits for that block to
        // finish.
        withContext(Dispatchers.Main, BackupLoginResultTask(viewModel, loginResult, null, 1))
        return Unit
    }

    /**
     * Reads the view model's lazily held repository, scans the folder behind the LocalFile's path,
     * and posts the DirectoryInformation to Main as kind 3.
     */
    private suspend fun loadFolderInformation(): Any? {
        val viewModel = owner as LocalFileDetailViewModel
        val repository = viewModel.repository.value as LocalFileRepository
        val path = (target as LocalFile).path
        // coroutineScope keeps the caller's dispatcher, so the scan runs wherever this FetchTask
        // was invoked, and it returns only after DirectoryInfoTask and any children finish.
        val information = coroutineScope(DirectoryInfoTask(repository, path, null, 7)) as DirectoryInformation
        withContext(Dispatchers.Main, MainUpdateTask(viewModel, information, null, 3))
        return Unit
    }

    /**
     * Looks up an address for the location. A null address posts nothing, so the view keeps
     * whatever it showed before.
     */
    private suspend fun lookupAddress(): Any? {
        val viewModel = owner as ImageDetailViewModel
        val lookup = viewModel.geocoder.value as AddressLookup
        val application = (viewModel as AndroidViewModel).getApplication<Application>()
        val location = target as LatLng
        val latitude = location.latitude
        val longitude = location.longitude
        val address = lookup.findAddress(application, latitude, longitude) as String?
        if (address != null) {
            withContext(Dispatchers.Main, MainUpdateTask(viewModel, address, null, 4))
        }
        return Unit
    }

    /**
     * If a cached thumbnail exists, it is handed to FileRemovalCoroutine on Main. Otherwise
     * generateThumbnail is given two FileErrorCoroutine callbacks, kinds 0 and 1, and this branch
     * returns without waiting for them.
     */
    private suspend fun openPreviewFile(): Any? {
        val file = target as LocalFile
        val viewModel = owner as LocalFileViewerViewModel
        val store = OfflineFileStore
        if (OfflineFileStore.getCachedThumbnail((viewModel as AndroidViewModel).getApplication<Application>(), file) != null) {
            // The cache is read a second time. A null here returns without posting anything.
            val cached = OfflineFileStore.getCachedThumbnail((viewModel as AndroidViewModel).getApplication<Application>(), file) ?: return Unit
            withContext(Dispatchers.Main, FileRemovalCoroutine(viewModel, cached, null, 0) as suspend CoroutineScope.() -> Any?)
        } else {
            val application = (viewModel as AndroidViewModel).getApplication<Application>()
            val downloaded = FileErrorCoroutine(viewModel, null, 0)
            val failed = FileErrorCoroutine(viewModel, null, 1)
            // With no cached copy, a preview is made and the result arrives through the two
            // callbacks instead of being returned here.
            store.generateThumbnail(application, file, downloaded, failed)
        }
        return Unit
    }

    /**
     * Loads image details on Dispatchers.IO. When they are non-null, they are stored on the view
     * model before the Main update runs, so code reading imageInformation during that update sees
     * the new value. A null result changes nothing.
     */
    private suspend fun loadImageInformation(): Any? {
        val viewModel = owner as ImageDetailViewModel
        val repository = viewModel.mediaRepository.value as MediaRepository
        val file = target as LocalFile
        val information = withContext(Dispatchers.IO, ImageInfoTask(file, repository, null, 20)) as ImageInformation?
        if (information != null) {
            viewModel.imageInformation = information
            withContext(Dispatchers.Main, MainUpdateTask(viewModel, information, null, 5))
        }
        return Unit
    }

    /**
     * Loads video details with SuspendedTask kind 24 on Dispatchers.IO and posts them to Main as
     * kind 11 only when non-null.
     */
    private suspend fun loadVideoInformation(): Any? {
        val viewModel = owner as FileDetailViewModel
        // Makes sure the lazily created repository exists before loading.
        viewModel.repositoryHolder.value
        val file = target as LocalFile
        val information = withContext(Dispatchers.IO, SuspendedTask(24, file, null) as suspend CoroutineScope.() -> Any?) as VideoInformation?
        if (information != null) {
            withContext(Dispatchers.Main, MainUpdateTask(viewModel, information, null, 11))
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun collectFlowInto(collector: FlowCollector<Any?>): Any? {
        val flow = target as Flow<Any?>
        flow.collect(CollectorAdapter(collector, 4))
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun readSettingsAndFolders(): Any? {
        val viewModel = target as MediaBackupRecordViewModel
        val json = SettingsHolder.getInstance(viewModel.getApplication<Application>()).getMediaBackupSettingsJson()
        // A null JSON string skips Gson. A parse that yields null also takes the missing-settings
        // path, and malformed JSON throws from Gson.
        val settings = if (json == null) null else Gson().fromJson(json, MediaBackupSettings::class.java)
        if (settings == null) {
            withContext(Dispatchers.Main, SettingsMissingTask(viewModel, null, 1))
            return Unit
        }
        // A fresh list replaces the old one, so entries from an earlier run are dropped instead of
        // appended.
        viewModel.sourceList = ArrayList()
        for ((key, value) in settings.remoteFolderNameMap) {
            // Each remote folder name is kept at most once, first come first served. Take map
            // entries "1" to "Camera" and "2" to "Camera": if key "1" has a local path, "2" is
            // skipped. If "1" has no local path, "2" may add "Camera". The duplicate check only
            // compares against entries already added.
            if (viewModel.sourceList.firstOrNull { it.remoteFolder == value } != null) {
                continue
            }
            val path = settings.localPath.firstOrNull { it.identify == key } ?: continue
            // The remote path joins settings.remotePath and the folder name with "/", and the
            // three numeric fields start at 0.
            val data = RecordData(value, settings.remotePath + "/" + value, path, 0L, 0L, 0L)
            viewModel.sourceList.add(data)
        }
        val application = viewModel.getApplication<Application>()
        val folders = FileAccessDatabase.getInstance(application)
            .withTransaction(CameraSuspendTask(0, application, null) as suspend () -> Any?) as Flow<Any?>
        // A capacity of -1 is Channel.CONFLATED, so a slow collector only receives the latest
        // emission and earlier ones are dropped.
        val buffered = folders.buffer(-1)
        // Relays the buffered flow through kind 23, passing this flow's FlowCollector as the
        // argument. collect suspends for as long as the database flow emits, so this branch
        // returns only when that flow completes or the coroutine is cancelled.
        val flow = flow<Any?> { FetchTask(23, buffered, null).invoke(this) }
        flow.collect(FolderCollector(6, viewModel))
        return Unit
    }

    /**
     * Follows the same steps as loginFromFileBackup, but takes the device from savedSettings and
     * posts through MediaLoginResultTask. A value without "/" also throws here.
     */
    private suspend fun loginFromMediaBackup(): Any? {
        val viewModel = target as MediaBackupSettingsViewModel
        val device = viewModel.savedSettings.connectionDevice.split("/")
        val host = device[0]
        val account = device[1]
        val context: Context = (viewModel as AndroidViewModel).getApplication<Application>()
        var database = LoginDatabaseKt.instance
        if (database == null) {
            database = Room.databaseBuilder(
                context.applicationContext,
                LoginDatabaseKt::class.java,
                "velvezaNasLoginInfo.db"
            )
                .allowMainThreadQueries()
                .addMigrations(LoginDatabaseKt.firstMigration, LoginDatabaseKt.secondMigration, LoginDatabaseKt.thirdMigration)
                .build()
            LoginDatabaseKt.instance = database
        }
        var result: ActionResult<*>? = null
        if (database.loginDao().find(host, account) != null) {
            val options = LoginStrategy()
            options.downLoadProfilePhoto = false
            options.saveLoginInfo = false
            options.primaryMode = 4
            options.updateServerList = true
            options.secondaryMode = 4
            options.checkLoginStatus = false
            options.extraConfig = null
            val application = (viewModel as AndroidViewModel).getApplication<Application>()
            result = NasSessionManager().performLogin(application, host, account, options)
        }
        val loginResult = result ?: ErrorResult2(9372, "Login info not found!")
        withContext(Dispatchers.Main, MediaLoginResultTask(viewModel, loginResult, null, 1))
        return Unit
    }

    /**
     * Waits 100 ms, then acts on the entrance state and step, posting a Boolean to events through
     * postValue. Reset checks the old passcode at step 0, stores the first entry at step 1 and
     * confirms it at step 2. Enable stores at step 0 and confirms at step 2. Revoke and Verify
     * check the passcode. Unlisted states or steps post nothing.
     */
    private suspend fun handleLockInput(): Any? {
        delay(100L)
        val viewModel = owner as LockedVerifyViewModel
        val input = target as String
        when (viewModel.entranceState) {
            "LOCK_ENTRANCE_STATUS_RESET" -> {
                when (viewModel.step) {
                    0 -> {
                        // Creates the lock manager singleton on first use and stores it in
                        // INSTANCE, so later calls share it.
                        val lock = AppLockManager.INSTANCE ?: AppLockManager().also { AppLockManager.INSTANCE = it }
                        val verified = lock.verifyPasscode(input)
                        viewModel.events.postValue(verified)
                        viewModel.resetState()
                    }
                    1 -> {
                        viewModel.firstInput = input
                        viewModel.events.postValue(true)
                        viewModel.resetState()
                    }
                    2 -> {
                        // Confirmation compares the two entries exactly. "1234" then "1234" saves
                        // the passcode and posts true. Any difference resets the state and posts
                        // false, and nothing is saved.
                        val matched = viewModel.firstInput == input
                        if (matched) {
                            if (AppLockManager.INSTANCE == null) {
                                AppLockManager.INSTANCE = AppLockManager()
                            }
                            AppLockManager.savePasscodeKey(viewModel.firstInput)
                        } else {
                            viewModel.resetState()
                        }
                        viewModel.events.postValue(matched)
                    }
                }
            }
            "LOCK_ENTRANCE_STATUS_ENABLE" -> {
                when (viewModel.step) {
                    0 -> {
                        viewModel.firstInput = input
                        viewModel.events.postValue(true)
                        viewModel.resetState()
                    }
                    2 -> {
                        val matched = viewModel.firstInput == input
                        if (matched) {
                            // On a match, the lock is enabled first and the first entry is then
                            // saved as the passcode.
                            val lock = AppLockManager.INSTANCE ?: AppLockManager().also { AppLockManager.INSTANCE = it }
                            lock.setLockEnabled(true)
                            if (AppLockManager.INSTANCE == null) {
                                AppLockManager.INSTANCE = AppLockManager()
                            }
                            AppLockManager.savePasscodeKey(viewModel.firstInput)
                        } else {
                            viewModel.resetState()
                        }
                        viewModel.events.postValue(matched)
                    }
                }
            }
            "LOCK_ENTRANCE_STATUS_REVOKE" -> {
                // A correct passcode turns the lock off. A wrong one resets the state, and the
                // verification result is posted in both cases.
                val lock = AppLockManager.INSTANCE ?: AppLockManager().also { AppLockManager.INSTANCE = it }
                val verified = lock.verifyPasscode(input)
                if (verified) {
                    val current = AppLockManager.INSTANCE ?: AppLockManager().also { AppLockManager.INSTANCE = it }
                    current.setLockEnabled(false)
                } else {
                    viewModel.resetState()
                }
                viewModel.events.postValue(verified)
            }
            "LOCK_ENTRANCE_STATUS_VERIFY" -> {
                val lock = AppLockManager.INSTANCE ?: AppLockManager().also { AppLockManager.INSTANCE = it }
                val verified = lock.verifyPasscode(input)
                if (!verified) {
                    viewModel.resetState()
                }
                viewModel.events.postValue(verified)
            }
        }
        return Unit
    }

    /**
     * Builds a LoginService on the session's ipUrl with the manager's lazily created HTTP client
     * and sends the revive call with the stored sid. The response is awaited but not inspected. A
     * network failure makes awaitResponse throw into the launching coroutine.
     */
    private suspend fun loginRevive(): Any? {
        val login = owner as LoginInformation
        val ipUrl = login.information.ipUrl
        val client = (target as NasSessionManager).httpClient.value
        val api = RetrofitFactory.createRetrofit(ipUrl, LoginService::class.java, client)
        val sid = login.information.sid
        api.reviveSession(LoginService.REVIVE, sid).awaitResponse()
        return Unit
    }

    /**
     * Runs the first round at once, then repeats every 180000 ms, which is three minutes, until
     * the given scope stops being active. Because delay is cancellable, cancelling the scope also
     * ends the wait.
     */
    private suspend fun loginAll(scope: CoroutineScope): Any? {
        val keeper = target as NasSessionManager
        while (scope.isActive) {
            // toList takes a snapshot of the sessions, so changes to the map during the launches
            // do not disturb this round. With two sessions, two revive coroutines start each
            // round.
            for (information in keeper.sessions.values.toList()) {
                // Each revive runs in the manager's own loginScope, not in the given scope.
                // Cancelling the loop therefore leaves revives that have already started running.
                keeper.loginScope.launch { FetchTask(information, keeper, null, 21).invoke(this) }
            }
            delay(180000L)
        }
        return Unit
    }
}
