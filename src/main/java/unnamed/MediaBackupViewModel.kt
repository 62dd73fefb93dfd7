package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.task.data.FileBackupStatus
import com.velveza.aidata.plus.task.data.MediaBackupStatus
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase
import com.velveza.library.asustorfileaccess.kt.database.entity.BackupTaskEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList

/**
 * The task screen's backup cards (TaskFragment): the file backup's status (fileBackupState) and
 * the media backup's (mediaBackupState), kept up to date from the file-backup coordinator
 * (CacheClearer, its FileBackupManager) and the media backup (ConfigSync, BackupTaskManager)
 * while the screen shows (resumeMonitoring / pauseMonitoring).
 */
class MediaBackupViewModel(application: Application) : AndroidViewModel(application),
    EventListener, FileBackupTaskListener, TaskObserver, CountChangeListener, WaitingCountListener {

    /** The application (AndroidViewModel's). */
    val app: Application
        get() = (this as AndroidViewModel).getApplication()

    @JvmField
    val fileBackupStateLazy: kotlin.Lazy<MutableLiveData<FileBackupStatus>> = lazy { MutableLiveData<FileBackupStatus>() }

    @JvmField
    val fileBackupState: MutableLiveData<FileBackupStatus> = fileBackupStateLazy.value

    @JvmField
    val mediaBackupStateLazy: kotlin.Lazy<MutableLiveData<MediaBackupStatus>> = lazy { MutableLiveData<MediaBackupStatus>() }

    @JvmField
    val mediaBackupState: MutableLiveData<MediaBackupStatus> = mediaBackupStateLazy.value

    /**
     * A run event of the file backup (FileBackupManager's run listeners: started, completed,
     * cancelled) or of the media backup queue, or a media backup task's result (BackupTaskManager's
     * observers).
     */
    override fun onEvent(event: BackupEvent) {
        when (event) {
            is StartEvent, is CompleteEvent, is BackupCancelledEvent -> {
                refreshWaitingCount()
                refreshFailedCount()
            }
            is BackupTaskReader -> {
                // A task that went up is published with status code -1 instead of an error code.
                updateStatus(event.task as BackupTaskEntity?, -1)
            }
            is ResultStatus -> {
                // Code 5016 leaves the status unchanged.
                if (event.code != 5016) {
                    updateStatus(event.task as BackupTaskEntity?, event.code)
                }
            }
            is IndexedValueHolder -> {
                if (event.index != 5016) {
                    updateStatus(event.task as BackupTaskEntity?, event.index)
                }
            }
        }
    }

    /** A media backup task's state changed: its counts are read again. */
    override fun onStateChanged(event: TaskEvent) {
        refreshFailedCount()
    }

    override fun onWaitingCountChanged() {
        refreshFailedCount()
    }

    override fun onFailedCountChanged() {
        refreshFailedCount()
    }

    /** A file backup task went up, failed or waits again (FileBackupManager's task listeners). */
    override fun onEvent(event: FileBackupTaskBase) {
        viewModelScope.launch(Dispatchers.IO) { updateBackupStatus() }
    }

    override fun refreshWaitingCount() {
        viewModelScope.launch(Dispatchers.IO) { updateBackupStatus() }
    }

    fun refreshFailedCount() {
        viewModelScope.launch(Dispatchers.IO) { TaskCoroutineLambda(12, this@MediaBackupViewModel).invoke(this) }
    }

    fun setFileBackupStatus(status: FileBackupStatus) {
        fileBackupState.value = status
    }

    fun setMediaBackupStatus(status: MediaBackupStatus) {
        mediaBackupState.value = status
    }

    fun resumeMonitoring() {
        refreshWaitingCount()
        refreshFailedCount()
        val manager = CacheClearer.getBackupManager()
        // Every list is checked before adding, so calling resumeMonitoring repeatedly leaves this
        // model listed once per list.
        if (!manager.getRunningTasks().contains(this)) {
            manager.getRunningTasks().add(this)
        }
        val manager2 = CacheClearer.getBackupManager()
        if (!manager2.getListeners().contains(this)) {
            manager2.getListeners().add(this)
        }
        val coordinatorListeners = CacheClearer.finishListeners
        if (!coordinatorListeners.contains(this)) {
            coordinatorListeners.add(this)
        }
        val settingsListeners = ConfigSync.listeners
        if (!settingsListeners.contains(this)) {
            settingsListeners.add(this)
        }
        // The counts are refreshed first so the status is filled in before any listener event
        // arrives.
        BackupTaskManager.addObserver(this)
    }

    /**
     * pauseMonitoring mirrors resumeMonitoring list by list and is harmless when the model was
     * never registered.
     */
    fun pauseMonitoring() {
        val manager = CacheClearer.getBackupManager()
        if (manager.getRunningTasks().contains(this)) {
            manager.getRunningTasks().remove(this)
        }
        val manager2 = CacheClearer.getBackupManager()
        if (manager2.getListeners().contains(this)) {
            manager2.getListeners().remove(this)
        }
        val coordinatorListeners = CacheClearer.finishListeners
        if (coordinatorListeners.contains(this)) {
            coordinatorListeners.remove(this)
        }
        val settingsListeners = ConfigSync.listeners
        if (settingsListeners.contains(this)) {
            settingsListeners.remove(this)
        }
        BackupTaskManager.removeObserver(this)
    }

    fun updateStatus(entity: BackupTaskEntity?, code: Int) {
        // With no entity the generic unknown-file icon is used and the file name becomes empty.
        val fileIcon = if (entity != null) {
            FileUtils.getFileIconResource(FileUtils.getFileExtension(entity.fileName))
        } else {
            R.drawable.ic_file_thumbnail_unknown
        }
        val context = app
        val waitDb = FileAccessDatabase.getDatabase(context)
        // Both counts are read synchronously from the database, so this method must be called off
        // the main thread, as the background task handlers do.
        val waitCount = (SqliteConnection.performBlocking(waitDb, true, false, TransferTaskQuery("wait", 1)) as Number).toLong()
        val failDb = FileAccessDatabase.getDatabase(context)
        val failCount = (SqliteConnection.performBlocking(failDb, true, false, TransferTaskQuery("fail", 1)) as Number).toLong()
        val mediaBackupStatus = mediaBackupState.value
        val updated = mediaBackupStatus?.copy(
            icon = entity?.fileName ?: "",
            thumbnail = fileIcon,
            isWifiMatch = DeviceConditions.isWifiConnected(context),
            isChargingMatch = DeviceConditions.isCharging(context),
            waitCount = waitCount,
            failedCount = failCount,
            errorCode = code,
        )
        // If no status has been published yet, copy yields null and nothing is published, so the
        // first status value comes from refreshFailedCount.
        if (updated != null) {
            viewModelScope.launch(Dispatchers.Main) { setMediaBackupStatus(updated) }
        }
    }
}
