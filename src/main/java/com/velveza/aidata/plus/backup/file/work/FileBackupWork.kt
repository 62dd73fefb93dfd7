package com.velveza.aidata.plus.backup.file.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import unnamed.CacheClearer

/**
 * Despite the class name, this worker only clears the cache and then always reports success.
 */
class FileBackupWork(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        CacheClearer.clear(applicationContext)
        return Result.success()
    }
}
