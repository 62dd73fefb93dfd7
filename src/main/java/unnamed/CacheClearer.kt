/*
 * Keeps a file backup feature's shared state and steps in one singleton: checking storage
 * permission, Wi-Fi and charging conditions, scanning folders into a Room database, scheduling
 * hourly WorkManager runs and launching one backup coroutine. runBackup scans, writes the results
 * into two task tables (Backup and Scan), then tells finishListeners. refreshBackup can first
 * clear both tables, then launches FileBackupRunner under a mutex and an isActive check so a
 * second job is not started while one runs. Settings parsed by loadSettings are kept in
 * cachedSettings, and most checks read that cache before falling back to the stored JSON.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.room.withTransaction
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.backup.data.BackupStatus
import com.velveza.aidata.plus.backup.file.data.FileBackupSettings
import com.velveza.aidata.plus.backup.file.database.FileBackupDatabase
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupTask
import com.velveza.aidata.plus.backup.file.service.FileBackupService
import com.velveza.aidata.plus.backup.file.work.FileBackupWork
import com.velveza.connection.kt.VelvezaConnectionException
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.TimeUnit

object CacheClearer {

    /**
     * Private and only ever set to true, so the permission notice is posted at most once for the
     * life of this object.
     */
    private var permissionNotified = false

    private val fileBackupManager by lazy { FileBackupManager() }

    private val backupRepository by lazy { FileBackupScanner() }

    private val workerScope by lazy { FileBackupWork.workerScope }

    /**
     * Scope that owns backupJob; refreshBackup launches FileBackupRunner in it.
     */
    private val backupCoroutineContext by lazy { FileBackupWork.coroutineContext }

    /** Set when a backup run starts; the completion notice is shown once per run. */
    @JvmField
    var started = false

    /** Set while the user has stopped the backup (BackupStateHandler); no completion notice then. */
    @JvmField
    var paused = false

    /**
     * Most recently launched backup coroutine; cancelBackup and refreshBackup(clearData = true)
     * cancel it, and refreshBackup skips while it is active.
     */
    private var backupJob: Job? = null

    /**
     * Filled by loadSettings when parsing succeeds; canRunBackup, isPowerConditionMet and
     * schedulePeriodicBackup use it before reloading.
     */
    var cachedSettings: FileBackupSettings? = null

    /** Told when a scan changed the waiting tasks (the task screen's status). */
    val finishListeners by lazy { ArrayList<WaitingCountListener>() }

    /**
     * Makes the isActive check and the launch in refreshBackup one step, so two concurrent callers
     * cannot both launch a job.
     */
    private val backupMutex = Mutex()

    /**
     * Throws VelvezaConnectionException with the scanner's code and message when the scan fails;
     * listeners are then not told.
     */
    @Throws(VelvezaConnectionException::class)
    suspend fun runBackup(context: Context, settings: FileBackupSettings) {
        var applicationContext = context.applicationContext

        // Check storage permission
        if (!hasStoragePermission(applicationContext)) {
            // Returns without scanning; the notice itself is posted only on the first denial.
            showPermissionNotification(applicationContext, 9375)
            return
        }

        when (val backupFiles = backupRepository.scanFolderTask(settings, applicationContext)) {
            is BackupScanResult.Success -> {
                // Every scanned file is stored in the Backup table, with no filtering.
                FileBackupDatabase.getDatabase(applicationContext).withTransaction {
                    FileBackupDatabase.getDatabase(applicationContext).fileBackupDao().saveBackupTasks(backupFiles.data.files, BackupTable.Backup.ordinal)
                }

                // With backupOnlyOnce, files already recorded as successfully backed up with
                // unchanged name, size and time are dropped from the tasks.
                val filteredTasks = (if (!settings.backupOnlyOnce) {
                        backupFiles.data.tasks
                    } else {
                        filterNewTasks(applicationContext, backupFiles.data.tasks)
                    })

                FileBackupDatabase.getDatabase(applicationContext).withTransaction {
                    FileBackupDatabase.getDatabase(applicationContext).fileBackupDao().saveBackupTasks(filteredTasks, BackupTable.Scan.ordinal)
                }

                // Checks the unfiltered tasks, so three scanned tasks that are all filtered out
                // still set the refresh flag.
                if (backupFiles.data.tasks.isNotEmpty()) {
                    SettingsHolder.getInstance(applicationContext).setNeedsRefresh(true)
                }
            }

            is BackupScanResult.Error -> {
                throw VelvezaConnectionException(backupFiles.code, backupFiles.message)
            }
        }

        // Reached only after a successful scan, since the permission and error branches leave
        // earlier.
        finishListeners.forEach {
            it.refreshWaitingCount()
        }
    }

    /**
     * A refresh that keeps existing data and reports to no listener.
     */
    suspend fun startBackup(context: Context) { refreshBackup(context, false, null) }

    @JvmStatic
    fun getBackupManager(): FileBackupManager { return fileBackupManager }

    @JvmStatic
    fun hasStoragePermission(context: Context): Boolean {
        var permissionGranted: Boolean

        val sDKInt = Build.VERSION.SDK_INT


        permissionGranted = true

        if (sDKInt >= 30) {

            if (!Environment.isExternalStorageManager()) {

                permissionGranted = false
            }
        } else {

            val writePermission = ContextCompat.checkSelfPermission(context.applicationContext, "android.permission.WRITE_EXTERNAL_STORAGE")

            val readPermission = ContextCompat.checkSelfPermission(context.applicationContext, "android.permission.READ_EXTERNAL_STORAGE")

            if (writePermission != 0) {
                permissionGranted = false
            } else {

                if (readPermission != 0) {
                    permissionGranted = false
                }
            }
        }

        return permissionGranted
    }

    @JvmStatic
    fun canRunBackup(context: Context): Boolean {
        // False when no settings can be found; otherwise the open flag, the Wi-Fi rule and the
        // charging rule must all hold.
        return (cachedSettings ?: loadSettings(context))?.let { settings ->
            settings.open && isWifiConditionMet(context) && isPowerConditionMet(context)
        } ?: false
    }

    /**
     * True when no settings exist or charging is not required; registerReceiver with a null
     * receiver only returns the last sticky battery intent.
     */
    fun isPowerConditionMet(context: Context): Boolean {
        return (cachedSettings ?: loadSettings(context))?.let { settings ->
            if (settings.onlyWhenCharging) {
                val applicationContext = context.applicationContext
                val intent = applicationContext.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

                // A missing intent or status gives -1, which fails the check below.
                val status = intent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1

                status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
            } else true
        } ?: true
    }

    /**
     * Reads the Wi-Fi-only flag from SettingsHolder, not from cachedSettings; with it off the
     * result is always true.
     */
    fun isWifiConditionMet(context: Context): Boolean {
        val applicationContext = context.applicationContext
        return if (SettingsHolder.getInstance(applicationContext).isWifiOnly()) {
            // With no active network or no capabilities the result is false, so mobile data alone
            // never passes.
            return context.applicationContext?.let { applicationContext ->
                (applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.let { connectivityManager ->
                    return connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
                }
            } ?: false
        }

        else { true }
    }

    @JvmStatic
    fun loadSettings(context: Context): FileBackupSettings? {
        val applicationContext = context.applicationContext
        val settingsJson = SettingsHolder.getInstance(applicationContext).getFileBackupSettingsJson()

        return if (settingsJson != null) {
            // A failed parse returns null but leaves any earlier cachedSettings in place.
            ApiServiceFactory.fromJson(FileBackupSettings::class.java, Gson(), settingsJson)?.also { cachedSettings = it }
        } else null
    }

    @JvmStatic
    fun schedulePeriodicBackup(context: Context, settings: FileBackupSettings?) {
        val applicationContext = context.applicationContext
        val isWifiOnly = SettingsHolder.getInstance(applicationContext).isWifiOnly()

        (settings ?: cachedSettings ?: loadSettings(applicationContext))?.let { backupSettings ->
            val networkType = if (isWifiOnly) {
                NetworkType.UNMETERED
            } else {
                NetworkType.CONNECTED
            }

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(networkType)
                .setRequiresCharging(backupSettings.onlyWhenCharging)
                .build()

            // Runs FileBackupWork about every hour once the network and charging constraints hold.
            val backupWork = PeriodicWorkRequest.Builder(FileBackupWork::class.java, 1L, TimeUnit.HOURS)
                .setConstraints(constraints)
                .addTag("file_backup")
                .build()

            // KEEP leaves an already queued "file_backup" work as it is, so new constraints apply
            // only after that work is cancelled, e.g. by cancelBackup.
            WorkManager.getInstance(applicationContext).enqueueUniquePeriodicWork(
                "file_backup",
                ExistingPeriodicWorkPolicy.KEEP, backupWork
            )
        }
    }

    @JvmStatic
    fun showPermissionNotification(context: Context, resultCode: Int) {
        if (!permissionNotified) {
            permissionNotified = true

            val applicationContext = context.applicationContext

            // The text is looked up from resultCode, so callers pick the message by code.
            val message = ErrorMessages.getErrorMessage(context.applicationContext, resultCode)
            postNotification(applicationContext, message)
        }
    }

    @JvmStatic
    fun postNotification(
        context: Context,
        message: String
    ) {
        val applicationContext = context.applicationContext
        val title = context.getString(R.string.file_backup_title_backup_files)
        // Uses fixed id 1016 and the "file_backup" channel for every backup notice.
        FileUtils.showNotification(
            applicationContext,
            1016,
            title,
            message,
            "TARGET_TASK",
            "file_backup"
        )
    }

    @JvmStatic
    fun startBackupService(context: Context) {
        val applicationContext = context.applicationContext
        // A suppressed backup starts nothing and posts no notice.
        val isBackupSuppressed = SettingsHolder.getInstance(applicationContext).isBackupSuppressed

        if (isBackupSuppressed) {
            return
        }

        if (!hasStoragePermission(applicationContext)) {
            showPermissionNotification(applicationContext, 9375)
            return
        }

        // Failures to start the foreground service are printed and not rethrown.
        try {
            applicationContext.startForegroundService(Intent(applicationContext, FileBackupService::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun cancelBackup(context: Context) {
        backupJob?.cancel()

        WorkManager.getInstance(context.applicationContext).cancelAllWorkByTag("file_backup")

        if (fileBackupManager.pending) {
            fileBackupManager.reset()
        }
    }

    /**
     * The listener hears Skip when backup is suppressed, the manager is pending or a job is
     * active, and Successful once a job is launched, not when it ends.
     */
    suspend fun refreshBackup(context: Context, clearData: Boolean, listener: ((BackupStatus) -> Unit)?) {
        val applicationContext = context.applicationContext

        // Clearing runs before the suppression check, so data is wiped even when the backup is
        // then skipped.
        if (clearData) {
            WorkManager.getInstance(applicationContext).cancelAllWorkByTag("file_backup")

            backupJob?.cancel()

            if (fileBackupManager.pending) {
                fileBackupManager.reset()
            }

            // Empties the Backup and Scan tables, each in its own transaction, then marks no
            // backup data available.
            FileBackupDatabase.getDatabase(applicationContext).withTransaction {
                FileBackupDatabase.getDatabase(applicationContext).fileBackupDao().clearBackupData("%", BackupTable.Backup.ordinal)
            }

            FileBackupDatabase.getDatabase(applicationContext).withTransaction {
                FileBackupDatabase.getDatabase(applicationContext).fileBackupDao().clearBackupData(
                    "%",
                    BackupTable.Scan.ordinal)
            }

            SettingsHolder.getInstance(applicationContext).setBackupDataAvailable(false)
        }

        if (SettingsHolder.getInstance(applicationContext).isBackupSuppressed) {
            listener?.invoke(BackupStatus.Skip.INSTANCE)
            return
        }

        if (fileBackupManager.pending) {
            listener?.invoke(BackupStatus.Skip.INSTANCE)
            return
        }

        backupMutex.lock()
        try {
            if (backupJob?.isActive == true) {
                listener?.invoke(BackupStatus.Skip.INSTANCE)
                return
            }

            // Passes both the caller's context and the application context, plus clearData, to the
            // runner.
            backupJob = backupCoroutineContext.launch { FileBackupRunner(context, applicationContext, listener, clearData).run() }

            listener?.invoke(BackupStatus.Successful.INSTANCE)
        } finally {
            backupMutex.unlock()
        }
    }

    /**
     * A scanned task is kept unless a "success" Backup row at the same location has the same name,
     * size and modify time; e.g. a file grown from 100 to 120 bytes is kept.
     */
    suspend fun filterNewTasks(context: Context, tasks: List<FileBackupTask>): List<FileBackupTask> {
        val existingBackupTaskList = FileBackupDatabase.getDatabase(context).withTransaction {
            FileBackupDatabase.getDatabase(context).fileBackupDao().loadBackupTasks(
                "success",
                BackupTable.Backup.ordinal
            )
        }

        val backupTaskList = ArrayList<FileBackupTask>()

        tasks.forEach { scanTask ->

            val existingBackupTask = existingBackupTaskList.firstOrNull {
                it.isSameLocation(scanTask)
            }

            if (existingBackupTask == null ||
                scanTask.fileName != existingBackupTask.fileName ||
                scanTask.fileSize != existingBackupTask.fileSize ||
                scanTask.fileModifyTime != existingBackupTask.fileModifyTime) {

                backupTaskList.add(scanTask)
            }
        }

        return backupTaskList
    }
}
