/*
 * Saves the file-backup settings held by the view model and then either reschedules backup or
 * shuts it down. Both paths serialize the settings with Gson into preferences under
 * KEY_FILE_BACKUP_SETTINGS and copy them into CacheClearer.cachedSettings. The enable or update
 * path cancels and reschedules the tagged work, then reports its refresh status through the
 * applied LiveData. The disable path cancels backup, clears the Backup and Scan tables in separate
 * transactions and sets Successful on the main thread.
 */
package unnamed

import android.app.Application

import com.velveza.aidata.plus.backup.file.database.FileBackupDatabase
import com.google.gson.Gson
import androidx.room.withTransaction
import androidx.work.WorkManager
import com.velveza.aidata.plus.backup.data.BackupStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileBackupSettingsCoroutine(private val settingsHolder: FileBackupSettingsViewModel) {

    suspend fun run() {
        val a = settingsHolder
        // The disable path runs only when the saved settings were open and the new ones are
        // closed; for example, saved open=false with new open=false still takes this first branch.
        if (!a.savedSettings.open || a.settings.open) {
            val json = Gson().toJson(a.settings)
            val preferences = SettingsHolder.getInstance(a.app()).preferences
            preferences.edit().putString("KEY_FILE_BACKUP_SETTINGS", json).apply()
            CacheClearer.cachedSettings = a.settings
            // The Wi-Fi rule is the app's (CacheClearer reads it from SettingsHolder).
            SettingsHolder.getInstance(a.app()).setWifiOnly(a.settings.onlyWhenWifi)
            // Cancels every WorkManager job tagged file_backup before scheduling again.
            WorkManager.getInstance(a.app()).cancelAllWorkByTag("file_backup")
            CacheClearer.schedulePeriodicBackup(a.app(), a.settings)
            // Restart is forced when backup was previously closed, otherwise only if
            // shouldRestart() says so.
            val restart = !a.savedSettings.open || a.shouldRestart()
            val application: Application = a.app()
            // postValue is used because the status callback may arrive off the main thread.
            CacheClearer.refreshBackup(application, restart) { status -> a.applied.postValue(status) }
            return
        }
        // Backup is being switched off: store the disabled settings and clear backup data.
        a.savedSettings.open = false
        // The stored settings become a copy of the previous saved ones with only open flipped, so
        // other unsaved edits in settings are dropped.
        a.settings = a.savedSettings.clone()
        val json = Gson().toJson(a.settings)
        val preferences = SettingsHolder.getInstance(a.app()).preferences
        preferences.edit().putString("KEY_FILE_BACKUP_SETTINGS", json).apply()
        CacheClearer.cachedSettings = a.settings
        CacheClearer.cancelBackup(a.app())
        var application: Application = a.app()
        FileBackupDatabase.getDatabase(application).withTransaction { FileBackupDatabase.getDatabase(application).fileBackupDao().clearBackupData("%", BackupTable.Backup.ordinal) }
        application = a.app()
        FileBackupDatabase.getDatabase(application).withTransaction { FileBackupDatabase.getDatabase(application).fileBackupDao().clearBackupData("%", BackupTable.Scan.ordinal) }
        SettingsHolder.getInstance(a.app()).setBackupDataAvailable(false)
        // LiveData.value must be set on the main thread, hence the switch to Dispatchers.Main.
        withContext(Dispatchers.Main) { a.applied.value = BackupStatus.Successful.INSTANCE }
    }
}
