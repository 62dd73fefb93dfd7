/*
 * Coroutine helpers for transfers. syncFolders uploads files and queues the result, task polls a
 * SyncController step, and fetchAll races up to two hosts and keeps the first response.
 */
package unnamed

import com.velveza.connection.kt.VelvezaConnectionException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun FileListViewModel.syncFolders(syncFiles: List<Any?>, addr: String, currentTs: Int) {
    var r = ShareFolderRepository.getInstance(context)
        .uploadFiles(addr, syncFiles, currentTs == 1)

    if (r is ActionSuccess) {
        TransferIntentionManager.enqueueUploadTasks(context, r.value)
    }

    // This runs on Main for both success and failure, so the handler receives r either way.
    withContext(Dispatchers.Main, DeviceLoginMapper(this@syncFolders, r, null, 4))
}

suspend fun task(controller: SyncController) {
    coroutineScope {
        // Repeats the current step every 2 seconds until cancelled or a step returns ErrorResult2.
        while (isActive) {
            // controller.step is read on every pass, so a step replaced in the meantime runs on
            // the next loop.
            val r = controller.step.value.run()

            withContext(Dispatchers.Main, StepResultHandler(controller, r, null, 0))

            if (r is ErrorResult2) {
                break
            }

            delay(2000)
        }
    }
}


suspend fun fetchAll(
    host1: String?,
    host2: String?,
    host3: String?
) = coroutineScope {
    val channel = Channel<ApiResponse2>()

    val p = ServiceBuilder.newBuilder().also { p ->
        p.cache = ResponseCache(CachePolicy(10))
    }

    val l = ServiceBuilder.create(
        "https://service.example/v2/ez_connect/",
        Fetcher::class.java, CallFactory(p)
    )

    var count = 0

    if (!host1.isNullOrEmpty()) count++
    if (!host2.isNullOrEmpty()) count++
    if (!host3.isNullOrEmpty() && host1.isNullOrEmpty() && host2.isNullOrEmpty()) count++

    if (count == 0) throw VelvezaConnectionException(9207, null)

    val completedCounter = AtomicInteger(count)

    if (!host1.isNullOrEmpty())
        launch { parallelFetch(l, host1, channel, completedCounter, null,  0) }

    if (!host2.isNullOrEmpty())
        launch { parallelFetch(l, host2, channel, completedCounter, null, 1) }

    if (!host3.isNullOrEmpty() && host1.isNullOrEmpty() && host2.isNullOrEmpty())
        launch { parallelFetch(l, host3, channel, completedCounter, null, 2) }

    // Waits for the first response sent by any fetcher. The remaining children are then cancelled
    // so they cannot deliver a later one.
    val res = channel.receive()

    // 取消所有剩餘的任務
    val remainJobs = coroutineContext[Job.Key]?.children
    remainJobs?.forEach { it.cancel() }

    RequestExecutor.shared.execute(
        res, FetchTaskListArgs(2, null, 1),
        ResponseHandler(2, null)
    )

}
