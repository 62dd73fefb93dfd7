package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Environment

/**
 * The app's settings, kept in shared preferences: download folder, list sort and view mode, the
 * conflict policy of transfers, Wi-Fi only, loading original images, the first-run flags. One
 * instance per process, reached through Companion.getInstance.
 */
class SettingsHolder private constructor(context: Context) {
    @JvmField
    val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    /** Markers of the task list (resets done, new-task badges), apart from the user's settings. */
    @JvmField
    val taskPreferences: SharedPreferences =
        context.applicationContext.getSharedPreferences("app_task_state", Context.MODE_PRIVATE)

    /** Screens that follow the settings while they are shown; created on first use. */
    @JvmField
    val listeners: kotlin.Lazy<ArrayList<Any>> = kotlin.lazy { ArrayList<Any>() }

    fun addListener(listener: Any) {
        val list = listeners.value
        if (!list.contains(listener)) list.add(listener)
    }

    fun removeListener(listener: Any) {
        listeners.value.remove(listener)
    }

    /** The folder downloads go to and the local files tab opens; the phone's download folder by default. */
    fun getDownloadDirectory(): String {
        return preferences.getString(KEY_DOWNLOAD_PATH, null)
            ?: Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
    }

    fun getDownloadToPathSetting(): String = getDownloadDirectory()

    fun setDownloadToPath(path: String) {
        preferences.edit().putString(KEY_DOWNLOAD_PATH, path).apply()
    }

    /** Sort order of file lists (0 name ascending, 1 name descending, 2/3 date, 4/5 size). */
    fun getSortType(): Int = preferences.getInt(KEY_SORT_TYPE, 0)

    fun setSortType(sortType: Int) {
        preferences.edit().putInt(KEY_SORT_TYPE, sortType).apply()
    }

    /** What to do when a transfer meets a file of the same name: 1 overwrite, 0 skip, 2 ask. */
    fun getConflictMode(): Int = preferences.getInt(KEY_CONFLICT_MODE, 2)

    fun setConflictMode(conflictMode: Int) {
        preferences.edit().putInt(KEY_CONFLICT_MODE, conflictMode).apply()
    }

    fun isWifiOnly(): Boolean = preferences.getBoolean(KEY_WIFI_ONLY, false)

    fun setWifiOnly(wifiOnly: Boolean) {
        preferences.edit().putBoolean(KEY_WIFI_ONLY, wifiOnly).apply()
    }

    /** List (0) or grid (1) view of the file lists. */
    fun getViewMode(): Int = preferences.getInt(KEY_VIEW_MODE, 0)

    fun setViewMode(viewMode: Int) {
        preferences.edit().putInt(KEY_VIEW_MODE, viewMode).apply()
    }

    fun isLoadOriginalImages(): Boolean = preferences.getBoolean(KEY_LOAD_ORIGINAL_IMAGE, false)

    fun setLoadOriginalImages(loadOriginal: Boolean) {
        preferences.edit().putBoolean(KEY_LOAD_ORIGINAL_IMAGE, loadOriginal).apply()
    }

    /** The EzSync device sign-in (device_login's device_info) of this phone, "" when none. */
    /** Whether a download to the phone's download folder asks first (its "don't ask again"). */
    fun setPromptEnabled(enabled: Boolean) {
        preferences.edit().putBoolean(KEY_DOWNLOAD_CONFIRM, enabled).apply()
    }

    fun getDeviceInformationJson(): String = preferences.getString(KEY_DEVICE_INFORMATION, "") ?: ""

    fun setDeviceInformationJson(json: String) {
        preferences.edit().putString(KEY_DEVICE_INFORMATION, json).apply()
    }

    /** Whether the launcher shows the instruction screen; it does until the user went through it once. */
    fun shouldShowInstruction(): Boolean = preferences.getBoolean(KEY_INSTRUCTION, true)

    fun setShowInstruction(show: Boolean) {
        preferences.edit().putBoolean(KEY_INSTRUCTION, show).apply()
    }

    /** The file backup's settings (FileBackupSettings as JSON); null until they are first saved. */
    fun getFileBackupSettingsJson(): String? = preferences.getString(KEY_FILE_BACKUP_SETTINGS, null)

    fun setFileBackupSettingsJson(json: String?) {
        preferences.edit().putString(KEY_FILE_BACKUP_SETTINGS, json).apply()
    }

    /** The photo backup's settings (MediaBackupSettings as JSON); null until they are first saved. */
    fun getMediaBackupSettingsJson(): String? = preferences.getString(KEY_MEDIA_BACKUP_SETTINGS, null)

    fun setMediaBackupSettingsJson(json: String?) {
        preferences.edit().putString(KEY_MEDIA_BACKUP_SETTINGS, json).apply()
    }

    /**
     * Backups pause with the uploads: true while the user has switched the upload intention off
     * (the key TransferIntentionManager keeps).
     */
    val isBackupSuppressed: Boolean
        get() = !preferences.getBoolean("KEY_UPLOAD_TRANSFER_INTENTION", true)

    /** Marks that a file backup scan queued new tasks, so the task list reloads them. */
    fun setNeedsRefresh(needsRefresh: Boolean) {
        taskPreferences.edit().putBoolean(KEY_FILE_BACKUP_DATA, needsRefresh).apply()
    }

    /** Whether the file backup has tasks to show; cleared when its data is wiped. */
    fun setBackupDataAvailable(available: Boolean) {
        taskPreferences.edit().putBoolean(KEY_FILE_BACKUP_DATA, available).apply()
    }

    /**
     * The task badge's flag of the current account (new transfer tasks since the task tab was last
     * opened); the screens that show the badge are told.
     */
    fun setTaskBadgeShown(shown: Boolean) {
        val key = DatabaseFactory.getPreferenceKey(AppConfig.getAccountId(), KEY_NEW_TASK_STATUS)
        preferences.edit().putBoolean(key, shown).apply()
        notifyTaskBadge()
    }

    /** The task badge's flag of the backup tasks (updated since the task tab was last opened). */
    fun setTaskUpdated(updated: Boolean) {
        preferences.edit().putBoolean(KEY_NEW_BACKUP_TASK_STATUS, updated).apply()
        notifyTaskBadge()
    }

    private fun notifyTaskBadge() {
        for (listener in ArrayList(listeners.value)) {
            if (listener is ActivityCallbacks) listener.updateTaskBadge()
        }
    }

    companion object {
        const val KEY_NEW_TASK_STATUS = "KEY_NEW_TASK_STATUS"
        const val KEY_NEW_BACKUP_TASK_STATUS = "KEY_NEW_BACKUP_TASK_STATUS"
        const val KEY_FILE_BACKUP_DATA = "KEY_FILE_BACKUP_DATA"
        const val KEY_FILE_BACKUP_SETTINGS = "KEY_FILE_BACKUP_SETTINGS"
        const val KEY_MEDIA_BACKUP_SETTINGS = "KEY_MEDIA_BACKUP_SETTINGS"
        const val KEY_DOWNLOAD_PATH = "download_to_path"
        const val KEY_SORT_TYPE = "sort_type"
        const val KEY_CONFLICT_MODE = "conflict_mode"
        const val KEY_WIFI_ONLY = "KEY_WIFI_ONLY"
        const val KEY_VIEW_MODE = "KEY_VIEW_MODE"
        const val KEY_LOAD_ORIGINAL_IMAGE = "KEY_LOAD_ORIGINAL_IMAGE"
        const val KEY_DOWNLOAD_CONFIRM = "KEY_DOWNLOAD_CONFIRM"
        const val KEY_INSTRUCTION = "KEY_INSTRUCTION"
        const val KEY_DEVICE_INFORMATION = "KEY_DEVICE_INFORMATION"

        @Volatile
        private var instance: SettingsHolder? = null

        @JvmStatic
        fun getInstance(context: Context): SettingsHolder {
            return instance ?: synchronized(this) {
                instance ?: SettingsHolder(context).also { instance = it }
            }
        }
    }
}
