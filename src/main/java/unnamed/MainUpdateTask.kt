package unnamed

import com.velveza.aidata.plus.task.backup.file.data.FileBackupInformation
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The main-thread end of a FetchTask job, by kind: 0 a file backup record's information lines
 * reach its view model (the first commit calls this end ResultTask); 3 what a folder holds reaches
 * the folder information page's view model; 4 a picture's address and 5 what the picture says
 * reach the image information page's view model; 11 a video's size and length reach the video
 * information page's view model; 20 an EzSync file brought into the cache to open (FetchTask 3)
 * reaches the view model's selectedFlow after a tap (opened at once), else its pathFlow (open with); 27 the rows of one status were removed, 28 the failed rows
 * were queued again: the transfer task list's callback is told.
 */
class MainUpdateTask(
    private val callback: Any?,
    private val owner: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> (callback as FileBackupRecordViewModel).information.value = owner as List<FileBackupInformation>
            3 -> (callback as LocalFileDetailViewModel).fileDetails.value = owner
            4 -> (callback as ImageDetailViewModel).address.value = owner
            5 -> (callback as ImageDetailViewModel).information.value = owner
            11 -> (callback as FileDetailViewModel).detailData.value = owner
            20 -> (callback as EzSyncViewModel).let { (if (it.openOnTap) it.selectedFlow else it.pathFlow).value = owner }
            27 -> (callback as StatusChangedCallback).onStatusChanged()
            28 -> (callback as TransferRestartCallback).onRestarted()
            else -> throw IllegalArgumentException("MainUpdateTask kind $kind")
        }
        return Unit
    }
}
