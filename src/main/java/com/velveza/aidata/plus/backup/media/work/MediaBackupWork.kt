/*
 * WorkManager coroutine worker that calls ConfigSync.awaitReady and then ConfigSync.reschedule, in
 * that order, and reports success; no row count gates the wait.
 */
package com.velveza.aidata.plus.backup.media.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import unnamed.ConfigSync

class MediaBackupWork(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {
	override suspend fun doWork(): Result {
		val context = applicationContext
		ConfigSync.awaitReady(context)
		ConfigSync.reschedule(context)
		return Result.success()
	}
}
