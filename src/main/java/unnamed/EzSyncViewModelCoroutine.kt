package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.velveza.aidata.plus.ezsync.data.EmptyRecycleBinProgress
import com.velveza.aidata.plus.ezsync.data.EzSyncFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The EzSync view model's jobs that no case of the first commit in the build does (create folder,
 * download, rename and restore are ValueFilter kinds 7-10, moves TransferTaskCoroutine 0/1): each
 * asks EzSyncFileRepository and posts the result to the channel its screen observes (share is
 * AccountLoadCoroutine 1, delete AccountLoadCoroutine 0, a text file for the reader
 * MultiCaseSuspendLambda 3, the settings checks and the emptying of the recycle bin SyncRemoteState).
 * kind 13 stop the emptying, 14 export to a share folder (first files, second path; flag:
 * overwrite).
 */
class EzSyncViewModelCoroutine(
    private val kind: Int,
    private val viewModel: EzSyncViewModel,
    private val first: Any?,
    private val second: Any?,
    private val flag: Boolean,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val context: Context = viewModel.getAppContext()
        val repository = EzSyncFileRepository.getInstance(context)
        // Runs on the IO dispatcher; each result is handed to its channel on the main thread.
        when (kind) {
            13 -> post(viewModel.uploadFlow, repository.cancelEmptyRecycleBin(viewModel.priority ?: 0))
            14 -> post(viewModel.deleteFlow, repository.exportToShareFolder(second as String, first as List<EzSyncFile>, flag))
            else -> throw IllegalArgumentException("EzSyncViewModelCoroutine kind " + kind)
        }
    }
}

/**
 * Copies the share-folder files the picker chose into the EzSync folder shown (mode 1 overwrites
 * same names); the copy task's id reaches renameFlow, whose handler polls it.
 */
class ImportFilesCoroutine(
    private val mode: Int,
    private val viewModel: EzSyncViewModel,
    private val files: List<*>,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = EzSyncFileRepository.getInstance(viewModel.getAppContext())
        post(viewModel.renameFlow, repository.copyShareFiles(viewModel.viewMode ?: "1", files as List<ShareLinkable>, mode == 1))
    }
}

/** Moves files into the EzSync folder targetPath from the folder shown (the picker's result). */
class GroupCoroutine(
    private val mode: Int,
    private val viewModel: EzSyncViewModel,
    private val files: List<*>,
    private val targetPath: String?,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = EzSyncFileRepository.getInstance(viewModel.getAppContext())
        post(viewModel.errorFlow, repository.moveFiles(files as List<EzSyncFile>, targetPath ?: "1", viewModel.viewMode ?: "1"))
    }
}

/**
 * One poll of the recycle bin emptying (task performAction) after delay ms; the screen polls
 * again while the reply says it is running.
 */
class TimedJobCoroutine(
    private val delay: Long,
    private val viewModel: EzSyncViewModel,
    private val performAction: Int,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        kotlinx.coroutines.delay(delay)
        val repository = EzSyncFileRepository.getInstance(viewModel.getAppContext())
        val result = repository.getRecycleBinProgress(performAction)
        post(viewModel.dialogFlow, if (result is ActionSuccess<*>) ActionSuccess(Gson().fromJson(result.data.toString(), EmptyRecycleBinProgress::class.java)) else result)
    }
}

/** Hands a job's result to the channel its screen observes, on the main thread. */
internal suspend fun post(flow: MutableLiveData<Any>, result: Any?) {
    withContext(Dispatchers.Main) {
        flow.value = result
    }
}
