/*
 * WorkManager coroutine worker that counts rows through FileAccessDatabaseUtil inside a database
 * transaction, waits on ConfigSync only when that count is positive, then pauses five seconds,
 * asks ConfigSync to reschedule and always reports success.
 */
package com.velveza.aidata.plus.backup.media.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.delay
import unnamed.ConfigSync
import unnamed.FileAccessDatabaseUtil

class MediaBackupRestrictionWork(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {
	override suspend fun doWork(): Result {
		val context = applicationContext
		// A null context gives a count of 0, so the wait below is skipped.
		val fileCount = if (context == null) {
			0L
		} else {
			FileAccessDatabase.getDatabase(context).runInTransaction(Callable { FileAccessDatabaseUtil.count(context) })
		}
		// Only wait if not empty
		if (fileCount > 0L) {
			ConfigSync.awaitReady(context)
		}
		// Add a break
		delay(5000L)
		ConfigSync.reschedule(context)
		return Result.success()
	}
}
