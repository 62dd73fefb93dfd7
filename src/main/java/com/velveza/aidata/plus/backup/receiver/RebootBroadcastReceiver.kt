package com.velveza.aidata.plus.backup.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.velveza.aidata.plus.backup.file.database.FileBackupDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.Callable
import unnamed.CacheClearer
import unnamed.SettingsHolder

class RebootBroadcastReceiver : BroadcastReceiver() {
	override fun onReceive(context: Context?, intent: Intent?) {
		if (intent?.action == Intent.ACTION_BOOT_COMPLETED) {
			CoroutineScope(Dispatchers.IO).launch {
				// Runs on the IO dispatcher because the check reads the database and preferences;
				// it only fires for boot completed.
				if (context != null && shouldRestrictBackup(context)) {
					CacheClearer.startBackupService(context)
				}
			}
		}
	}

	private suspend fun shouldRestrictBackup(context: Context): Boolean {
		val appContext = context.applicationContext ?: return false
		// Count the backup tasks that are still waiting
		val waitTaskCount = FileBackupDatabase.getDatabase(appContext)
			.runInTransaction(Callable {
				FileBackupDatabase.getDatabase(appContext).fileBackupDao().countByStatus("wait")
			})
		val isWifiRestricted = SettingsHolder
			.getInstance(appContext)
			.isBackupSuppressed
		// Resumes only when tasks are still waiting, transfers are not paused and the backup may
		// run now (switched on, Wi-Fi and charging rules met); zero waiting tasks means no resume.
		return waitTaskCount > 0 && !isWifiRestricted && CacheClearer.canRunBackup(appContext)
	}
}
