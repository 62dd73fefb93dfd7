package unnamed

import android.content.Context
import android.provider.MediaStore
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.gson.Gson
import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.backup.media.data.MediaBackupSettings
import com.velveza.aidata.plus.backup.media.data.MediaFile
import com.velveza.aidata.plus.backup.media.work.MediaBackupRestrictionWork
import com.velveza.aidata.plus.backup.media.work.MediaBackupWork
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase
import com.velveza.library.asustorfileaccess.kt.database.entity.BackupTaskEntity
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The photo (media) backup's coordinator: its settings (MediaBackupSettings as JSON in
 * SettingsHolder), the scan of the phone's media in the chosen folders into table_backup (one
 * task per photo or video not queued before), the start of the upload strategy, the background
 * work (MediaBackupWork while the rules are met, MediaBackupRestrictionWork to wait for Wi-Fi or
 * charging) and its notices (notification 1014 on the "mediaBackup" channel).
 */
object ConfigSync {
    /** Settings read last; loadSettings fills it, saveSettings replaces it. */
    @JvmField
    var cachedSettings: MediaBackupSettings? = null

    /** True while a scan runs; a task reset clears it. */
    @JvmField
    var running = false

    /** The upload strategy of the media backup tasks, made once. */
    @JvmField
    val uploadTask: kotlin.Lazy<FileUploadTask> = lazy { FileUploadTask() }

    /** Told when a scan queued new tasks (the task screen's status). */
    @JvmField
    val listeners = ArrayList<CountChangeListener>()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val syncLock = Mutex()

    private const val WORK_NAME = "mediaBackup"

    @JvmStatic
    fun loadSettings(context: Context): MediaBackupSettings? {
        val json = SettingsHolder.getInstance(context.applicationContext).getMediaBackupSettingsJson() ?: return null
        return ApiServiceFactory.fromJson(MediaBackupSettings::class.java, Gson(), json)?.also { cachedSettings = it }
    }

    /** Stores the settings, keeps them as the cached ones and plans the background work anew. */
    @JvmStatic
    fun saveSettings(context: Context, settings: MediaBackupSettings) {
        SettingsHolder.getInstance(context.applicationContext).setMediaBackupSettingsJson(Gson().toJson(settings))
        cachedSettings = settings
        reschedule(context)
    }

    /**
     * Whether the media backup may run now: switched on, and its Wi-Fi and charging rules met.
     */
    @JvmStatic
    fun isEnabled(context: Context): Boolean {
        val settings = cachedSettings ?: loadSettings(context) ?: return false
        return settings.open && isWifiConditionMet(context, settings) && isPowerConditionMet(context, settings)
    }

    private fun isWifiConditionMet(context: Context, settings: MediaBackupSettings): Boolean {
        if (!settings.onlyWhenWifi) return true
        return DeviceConditions.isWifiConnected(context)
    }

    private fun isPowerConditionMet(context: Context, settings: MediaBackupSettings): Boolean {
        if (!settings.onlyWhenCharging) return true
        return DeviceConditions.isCharging(context)
    }

    /** At process start: plans the background work for the stored settings. */
    @JvmStatic
    fun initialize(context: Context) {
        reschedule(context)
    }

    /** Starts a backup run now, off the caller's thread. */
    @JvmStatic
    fun start(context: Context) {
        val appContext = context.applicationContext
        scope.launch { sync(appContext, null, false) }
    }

    /** After the task list changed (records cleared or retried): a new run picks the rest up. */
    @JvmStatic
    fun refresh(context: Context) {
        start(context)
    }

    /** Runs a backup (scan, then uploads) and returns when the scan is done. */
    @JvmStatic
    suspend fun awaitReady(context: Context?) {
        sync(context, null, false)
    }

    /**
     * One run: scans the chosen folders for photos and videos not queued before, stores them in
     * table_backup as waiting tasks and starts the upload strategy. Nothing runs when the backup
     * is off, its rules are not met, no NAS is set or a run is already going. Returns the number
     * of tasks queued.
     */
    suspend fun sync(context: Context?, settingsOverride: MediaBackupSettings?, silent: Boolean): Int {
        val appContext = context?.applicationContext ?: return 0
        if (!syncLock.tryLock()) return 0
        try {
            val settings = settingsOverride ?: cachedSettings ?: loadSettings(appContext) ?: return 0
            if (!isEnabled(appContext)) return 0
            val device = settings.connectionDevice.split("/")
            if (device.size < 2) {
                if (!silent) showError(appContext, 9003)
                return 0
            }
            running = true
            val found = withContext(Dispatchers.IO) { scanMedia(appContext, settings, device[0], device[1]) }
            val queued = withContext(Dispatchers.IO) { queueTasks(appContext, found) }
            running = false
            if (queued > 0) ArrayList(listeners).forEach { it.onWaitingCountChanged() }
            BackupTaskManager.launchStrategy(appContext, uploadTask.value)
            return queued
        } finally {
            running = false
            syncLock.unlock()
        }
    }

    /** The NAS folder a phone folder's media go to. */
    private fun targetPathOf(settings: MediaBackupSettings, localPath: com.velveza.aidata.plus.backup.media.data.LocalPath, folder: File): String {
        if (settings.mergeRemoteFolderName) return settings.remotePath
        val name = settings.remoteFolderNameMap[localPath.identify] ?: folder.name
        return ApiServiceFactory.join(settings.remotePath, "/", name)
    }

    /** How many of the phone's items the settings back up (the settings screen's item count). */
    fun countMedia(context: Context, settings: MediaBackupSettings): Int = scanMedia(context, settings, "", "").size

    /** The phone's photos (and videos unless onlyPhotos) that lie directly in the chosen folders. */
    private fun scanMedia(context: Context, settings: MediaBackupSettings, hostId: String, account: String): List<BackupTaskEntity> {
        val tasks = ArrayList<BackupTaskEntity>()
        val uris = if (settings.onlyPhotos) {
            listOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        } else {
            listOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        }
        for (localPath in settings.localPath) {
            val folder = File(StoragePaths.resolvePath(context, localPath))
            val targetPath = targetPathOf(settings, localPath, folder)
            for (uri in uris) {
                val video = uri == MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                val projection = arrayOf(
                    MediaStore.MediaColumns._ID,
                    MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.DISPLAY_NAME,
                    MediaStore.MediaColumns.SIZE,
                    MediaStore.MediaColumns.DATE_MODIFIED,
                    MediaStore.MediaColumns.DATE_ADDED,
                ) + if (video) arrayOf(MediaStore.Video.VideoColumns.DURATION) else arrayOf()
                context.contentResolver.query(uri, projection, MediaStore.MediaColumns.DATA + " LIKE ?", arrayOf(folder.path + "/%"), null)?.use { cursor ->
                    while (cursor.moveToNext()) {
                        val path = cursor.getString(1) ?: continue
                        val file = File(path)
                        // Only the folder's own media; subfolders are folders of their own.
                        if (file.parent != folder.path) continue
                        val size = cursor.getLong(3)
                        if (settings.maximumSize > 0 && size > settings.maximumSize * 1048576L) continue
                        val media = MediaFile(
                            id = cursor.getInt(0), name = cursor.getString(2) ?: file.name, path = path, size = size.toString(),
                            addTime = cursor.getLong(5).toString(), modifyTime = (cursor.getLong(4) * 1000L).toString(),
                            duration = if (video) cursor.getString(6) ?: "" else "",
                            mediaType = if (video) MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO else MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE,
                        )
                        // The first commit's row builder; its owner argument is not read.
                        tasks.add(BackupTaskFactory.createBackupTask(null, hostId, account, media, targetPath))
                    }
                }
            }
        }
        return tasks
    }

    /** Stores the tasks whose file is not in table_backup yet; the number stored. */
    private fun queueTasks(context: Context, tasks: List<BackupTaskEntity>): Int {
        val database = FileAccessDatabase.getDatabase(context)
        return SqliteConnection.performBlocking(database, false, true) { connection ->
            val fresh = ArrayList<BackupTaskEntity>()
            for (task in tasks) {
                val statement = (connection as Connection).prepare("SELECT COUNT(*) FROM `table_backup` WHERE `path` = ? AND `targetPath` = ?")
                try {
                    statement.bindText(1, task.path)
                    statement.bindText(2, task.targetPath)
                    if (statement.step() && statement.getLong(0) == 0L) fresh.add(task)
                } finally {
                    statement.close()
                }
            }
            EntityInsertionAdapter(0).insert(connection as Connection, fresh)
            fresh.size
        } as Int
    }

    /**
     * Plans the background work: while the backup is on and may run in the background,
     * MediaBackupWork runs a backup once the network (unmetered with onlyWhenWifi) and charging
     * rules hold; when a rule is not met now, MediaBackupRestrictionWork waits for it first.
     * Otherwise any planned work is cancelled.
     */
    @JvmStatic
    fun reschedule(context: Context?) {
        val appContext = context?.applicationContext ?: return
        val settings = cachedSettings ?: loadSettings(appContext)
        val workManager = WorkManager.getInstance(appContext)
        if (settings == null || !settings.open || !settings.runInBackground) {
            workManager.cancelUniqueWork(WORK_NAME)
            return
        }
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(if (settings.onlyWhenWifi) NetworkType.UNMETERED else NetworkType.CONNECTED)
            .setRequiresCharging(settings.onlyWhenCharging)
            .build()
        val request = if (isEnabled(appContext)) {
            OneTimeWorkRequest.Builder(MediaBackupWork::class.java)
                .setConstraints(constraints)
                .setInitialDelay(15L, TimeUnit.MINUTES)
                .addTag(WORK_NAME)
                .build()
        } else {
            OneTimeWorkRequest.Builder(MediaBackupRestrictionWork::class.java)
                .setConstraints(constraints)
                .addTag(WORK_NAME)
                .build()
        }
        workManager.enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request)
    }

    /** The backup NAS is gone: the backup is switched off and its NAS cleared. */
    @JvmStatic
    fun resetTarget(context: Context) {
        val settings = cachedSettings ?: loadSettings(context) ?: return
        settings.open = false
        settings.connectionDevice = ""
        saveSettings(context, settings)
    }

    @JvmStatic
    fun showError(context: Context, code: Int) {
        showMessage(context, ErrorMessages.getErrorMessage(context, code))
    }

    @JvmStatic
    fun showMessage(context: Context, message: String) {
        val appContext = context.applicationContext
        FileUtils.showNotification(appContext, 1014, appContext.getString(R.string.media_backup_title_photo_backup), message, "TARGET_TASK", "mediaBackup")
    }
}
