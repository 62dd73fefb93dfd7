/*
 * Runs one of six suspend routines, picked by a mode number fixed at construction. The
 * constructors fill the shared fields receiver, owner, captured and offset, and each routine casts
 * them to the types it needs. The routines emit press and release events, poll copy/move progress
 * into a flow collector, upload a stream, animate a scroll, or rebuild a backup status and post it
 * on the main dispatcher. If the mode does not match what the fields hold, the routine fails at
 * its first cast.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.backup.file.database.FileBackupDatabase
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupTask
import com.velveza.aidata.plus.sharefolder.data.ShareFolderCopyMoveProgressResultData
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile
import com.velveza.aidata.plus.task.data.FileBackupStatus
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Several small suspend blocks that share one class; [mode] selects the block that [invoke] runs.
 */
class FileBackupCoroutine2 private constructor(
  private val mode: Int,
  private val receiver: Any?,
  private val owner: Any?,
  private val captured: Any?,
  private val offset: Long,
) {

  /**
   * Mode 2 stores the task id in offset, and collectProgress sends it as the id of each progress
   * request.
   */
  constructor(viewModel: CopyMoveViewModel, taskId: Long) : this(2, null, null, viewModel, taskId)

  /**
   * Mode 5 falls to the else branch of invoke, so any mode outside 0 to 4 runs refreshStatus;
   * offset is not used there.
   */
  constructor(viewModel: FileBackupViewModel, task: FileBackupTask?, error: BackupError?) :
    this(5, task, viewModel, error, 0L)

  /**
   * Leaves owner null, so it only suits modes 0 to 4, which read receiver, captured and offset but
   * never owner.
   */
  constructor(target: Any?, offset: Long, captured: Any?, mode: Int) : this(mode, target, null, captured, offset)

  /**
   * Only modes 2 and 4 use input: as a flow collector and as a scroll target.
   */
  public suspend fun invoke(input: Any?) {
    when (mode) {
      0 -> emitPress()
      1 -> emitPressAndRelease()
      2 -> collectProgress(input)
      3 -> upload()
      4 -> animateScroll(input)
      else -> refreshStatus()
    }
  }

  private suspend fun emitPress() {
    val node = receiver as PressNode
    if (node.isPressDelayed()) {
      delay(PressTiming.TAP_DELAY)
    }
    val press = PressEvent(offset)
    (captured as EventSink).emit(press)
    // The press is stored on the node only after it has been emitted.
    node.pressEvent = press
  }

  private suspend fun emitPressAndRelease() {
    val sink = captured as EventSink
    val job = (receiver as ReleaseNode).pressJob
    // Cancels any earlier press job and waits for it to end, so that job's output cannot mix with
    // the pair emitted below.
    if (job != null) {
      job.cancel(null)
      job.join()
    }
    val press = PressEvent(offset)
    // The release wraps the same press object, which links the two events.
    val release = ReleaseEvent(press)
    sink.emit(press)
    sink.emit(release)
  }

  // Polls the copy/move progress until it is finished or the request fails.
  private suspend fun collectProgress(input: Any?) {
    @Suppress("UNCHECKED_CAST")
    val collector = input as FlowCollector<Any?>
    // Each pass sends a new request with no pause. Every ApiSuccess is emitted, and the loop ends
    // only when the finished flag is set or an ApiError comes back; any other result type starts
    // another pass.
    while (true) {
      val application: Application = (captured as CopyMoveViewModel).getApplication()
      val result = ShareFolderRepository.getInstance(application).getCopyMoveProgress(offset)
      when (result) {
        is ApiSuccess<*> -> {
          collector.emit(result)
          if ((result.data as ShareFolderCopyMoveProgressResultData).finished) {
            return
          }
        }
        is ApiError -> {
          collector.emit(result)
          return
        }
      }
    }
  }

  private suspend fun upload() {
    val request = captured as UploadRequest
    try {
      val stream: InputStream = (receiver as StreamSource).openStream()
      // use closes the wrapped stream whether the upload returns or throws.
      LengthInputStream(stream, offset).use { body ->
        val context = request.context as Context
        val file: ShareFolderFile = (request.target as UploadTarget).file
        ShareFolderUploader.upload(
          context,
          file,
          body,
          UploadProgressCallback(request, null),
          UploadResultCallback(request, null, 2),
        )
      }
    } catch (e: Exception) {
      // Also catches failures from openStream; when errorHandler is null the exception is dropped.
      request.errorHandler?.onError(e)
    }
  }

  private suspend fun animateScroll(input: Any?) {
    val scrollLogic = receiver as ScrollLogic
    val target = input as ScrollTarget
    val distance = scrollLogic.distanceOf(offset)
    val progress = captured as ScrollProgress
    // Animates from 0 to the distance with a starting velocity of 0.
    Animations.animateFloat(
      0.0f,
      distance,
      0.0f,
      AnimationSpecs.defaultSpring(),
      ScrollAnimationStep(progress, scrollLogic, target, 5),
    )
  }

  private suspend fun refreshStatus() {
    val viewModel = owner as FileBackupViewModel
    val waitApplication: Application = viewModel.getApplication()
    // The wait and fail counts are both read before the status is checked, so they are wasted when
    // the status is null.
    val waitCount = (DatabaseRunner.run(
      FileBackupDatabase.getInstance(waitApplication),
      TaskCountQuery(waitApplication, "wait", null, 0),
    ) as Number).toLong()
    val failApplication: Application = viewModel.getApplication()
    val failCount = (DatabaseRunner.run(
      FileBackupDatabase.getInstance(failApplication),
      TaskCountQuery(failApplication, "fail", null, 0),
    ) as Number).toLong()
    val status = (viewModel.statusSource.value as StatusHolder).current() as FileBackupStatus?
    if (status != null) {
      val task = receiver as FileBackupTask?
      val fileName = task?.fileName ?: ""
      // With no task, the file name is empty and the unknown-file thumbnail is used.
      val icon = if (task != null) {
        FileIcons.iconOf(FileIcons.extensionOf(task.filePath))
      } else {
        R.drawable.ic_file_thumbnail_unknown
      }
      val isConnected = NetworkState.isConnected(viewModel.getApplication())
      val isWifi = NetworkState.isWifi(viewModel.getApplication())
      val isWifiOnly = BackupSettings.getInstance(viewModel.getApplication()).isWifiOnly()
      val error = captured as BackupError?
      // Error code 5016 is not reported in the status.
      val newStatus = status.copy(
        fileName = fileName,
        fileIcon = icon,
        isConnected = isConnected,
        isWifi = isWifi,
        isWifiOnly = isWifiOnly,
        waitCount = waitCount,
        failCount = failCount,
        error = if (error != null) (if (error.code() == 5016) null else error) else null,
      )
      // The new status is applied in a launch on the main dispatcher, while this coroutine carries
      // on without waiting for it.
      viewModel.viewModelScope.launch(Dispatchers.Main, block = StatusUpdateAction(viewModel, newStatus, null, 1))
    }
  }
}
