package com.velveza.aidata.plus.backup.file.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import unnamed.CacheClearer

/**
 * The hourly file backup run (scheduled by CacheClearer.schedulePeriodicBackup): starts a backup
 * (scan of the chosen phone folders, then the uploads) and always reports success.
 */
class FileBackupWork(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        CacheClearer.startBackup(applicationContext)
        return Result.success()
    }

    companion object {
        /** The scope backup runs are launched in; it outlives the worker that started one. */
        @JvmStatic
        val workerScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        @JvmStatic
        val coroutineContext: CoroutineScope
            get() = workerScope
    }
}
