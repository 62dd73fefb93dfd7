package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velveza.aidata.plus.backup.data.BackupStatus
import com.velveza.aidata.plus.backup.file.data.FileBackupSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The file backup's settings screen model: the stored settings as the screen opened them
 * (savedSettings) and the ones being edited (settings). apply() stores them through
 * FileBackupSettingsCoroutine, which plans the background work and starts (or stops) the backup;
 * its result comes back in [applied].
 */
class FileBackupSettingsViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    var savedSettings: FileBackupSettings = CacheClearer.loadSettings(application)?.clone() ?: createDefaultSettings()
    @JvmField
    var settings: FileBackupSettings = savedSettings.clone()
    /** Whether the edited settings differ from the stored ones (refresh after each edit). */
    @JvmField
    val modified = MutableLiveData<Boolean>()
    val applied = MutableLiveData<BackupStatus>()
    /** The connection check's result (FetchTask 11): the login to the backup's NAS, or its error. */
    val connection = MutableLiveData<ActionResult<*>>()

    fun app(): Application = getApplication()

    /** Closed settings for the current login's NAS: "hostId/account" and its name. */
    fun createDefaultSettings(): FileBackupSettings {
        val login = AppConfig.loginInfo
        return FileBackupSettings(
            connectionDevice = (login?.hostId ?: "") + "/" + AppConfig.getUserName(),
            targetServerName = login?.serverName ?: "",
            onlyWhenWifi = SettingsHolder.getInstance(app()).isWifiOnly(),
        )
    }

    /**
     * The scanned tasks no longer fit when the NAS, its folder, the phone folders or the file
     * rules change: the backup then starts over from a fresh scan.
     */
    fun shouldRestart(): Boolean {
        val old = savedSettings
        val new = settings
        return old.connectionDevice != new.connectionDevice || old.remotePath != new.remotePath ||
            old.localPath != new.localPath || old.fileTypes != new.fileTypes ||
            old.backupSubfolder != new.backupSubfolder || old.maximumSize != new.maximumSize
    }

    /** The run-in-background choice of the edited settings (FileBackupSettingsCallback 5's answer). */
    fun setInheritPrevious(runInBackground: Boolean) {
        settings.runInBackground = runInBackground
        refresh()
    }

    fun refresh() {
        modified.value = settings != savedSettings
    }

    /** Logs in to the NAS the settings name (FetchTask 11) before they are stored. */
    fun checkConnection() {
        viewModelScope.launch(Dispatchers.IO) { FetchTask(11, this@FileBackupSettingsViewModel, null).invoke(this) }
    }

    fun applyChanges() {
        viewModelScope.launch(Dispatchers.IO) { FileBackupSettingsCoroutine(this@FileBackupSettingsViewModel).run() }
    }
}
