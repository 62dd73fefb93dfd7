package unnamed

import android.app.Application

import com.velveza.aidata.plus.backup.file.database.FileBackupDatabase
import com.google.gson.Gson

class FileBackupSettingsCoroutine(private val settingsHolder: FileBackupSettingsViewModel) {

    suspend fun run() {
        val a = settingsHolder
        // The full save path runs unless backup was on and is now being switched off.
        if (!a.originalSettings.open || a.editedSettings.open) {
            val json = Gson().toJson(a.editedSettings)
            val preferences = SettingsStore.settingsStore.getSettings(a.app()).preferences
            // The edited settings are stored as JSON in preferences only when preferences exist.
            preferences?.edit()?.putString("KEY_FILE_BACKUP_SETTINGS", json)?.apply()
            SettingsStore.settingsStore.getSettings(a.app()).setFileBackupWifiOnly(a.editedSettings.onlyWhenWifi)
            // Any pending schedule is cancelled before a new one is made, so only one stays
            // active.
            BackupScheduler.shared.cancelScheduled()
            BackupScheduler.reschedule(a.app())
            // A restart is needed when backup was off before, or when the view model reports one.
            val restart = !a.originalSettings.open || a.shouldRestart()
            val application: Application = a.app()
            FileBackupController.applySettings(application, restart, SettingsCallback(22, a))
            return
        }
        // Backup is being switched off: store the disabled settings and clear backup data.
        a.originalSettings.open = false
        // The edited settings become a copy of the original settings, which now have open set to
        // false.
        a.editedSettings = a.originalSettings.duplicate()
        val json = Gson().toJson(a.editedSettings)
        val preferences = SettingsStore.settingsStore.getSettings(a.app()).preferences
        preferences?.edit()?.putString("KEY_FILE_BACKUP_SETTINGS", json)?.apply()
        FileBackupController.stopBackup(a.app())
        var application: Application = a.app()
        // Folder data and record data are cleared in separate transactions on the same database.
        TransactionRunner.execute(FileBackupDatabase.lock.getInstance(application), BackupFolderTask(application, null, 1))
        application = a.app()
        TransactionRunner.execute(FileBackupDatabase.lock.getInstance(application), BackupRecordTask(application, null, 2))
        SettingsStore.settingsStore.getSettings(a.app()).setFileBackupEnabled(false)
        CoroutineBuilders.runInContext(MainDispatcherHolder.main, SettingsMainTask(14, a, null))
    }
}
