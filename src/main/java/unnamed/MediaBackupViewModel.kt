package unnamed

import android.app.Application
import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupTask
import com.velveza.aidata.plus.task.data.MediaBackupStatus
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase
import com.velveza.library.asustorfileaccess.kt.database.entity.BackupTaskEntity
import java.util.ArrayList

class MediaBackupViewModel(application: Application) : ViewModelBase(application),
    BackupEventListener, TaskEventListener, CountChangeListener, WaitingCountListener {

    @JvmField
    val taskStateLazy: Lazy<Any?> = lazy(StateFactory(29))

    @JvmField
    val taskState: ObservableValue = taskStateLazy.value as ObservableValue

    @JvmField
    val statusLazy: Lazy<Any?> = lazy(StatusFactory(0))

    @JvmField
    val status: ObservableValue = statusLazy.value as ObservableValue

    override fun onEvent(event: BackupEvent) {
        when (event) {
            is SwitchedEvent, is FailedEvent -> {
                // A switched or failed event is published with status code -1 instead of a
                // progress code.
                updateStatus(event.payload as BackupTaskEntity?, -1)
            }
            is ProgressEvent -> {
                // Progress code 5016 leaves the status unchanged.
                if (event.code != 5016) {
                    updateStatus(event.payload as BackupTaskEntity?, event.code)
                }
            }
        }
    }

    override fun onWaitingCountChanged(event: WaitingCountEvent) {
        refreshWaitingCount()
    }

    override fun onFailedCountChanged(event: FailureCountEvent) {
        refreshFailedCount()
    }

    override fun onTaskEvent(event: TaskEvent) {
        when (event) {
            is StartEvent, is EndEvent -> {
                // Start and end events share one update path; only an error event also passes its
                // detail along.
                val task = event.task as FileBackupTask
                CoroutineLaunchers.launchWith(
                    ModelScopes.scopeOf(this),
                    BackgroundDispatcher.shared,
                    block = TaskUpdateBlock(this, task, null, null),
                )
            }
            is ErrorEvent -> {
                val task = event.task as FileBackupTask
                val detail = event.detail
                CoroutineLaunchers.launchWith(
                    ModelScopes.scopeOf(this),
                    BackgroundDispatcher.shared,
                    block = TaskUpdateBlock(this, task, detail, null),
                )
            }
        }
    }

    override fun refreshWaitingCount() {
        CoroutineLaunchers.launchWith(
            ModelScopes.scopeOf(this),
            BackgroundDispatcher.shared,
            block = WaitingCountRefresh(this, null),
        )
    }

    fun refreshFailedCount() {
        CoroutineLaunchers.launchWith(
            ModelScopes.scopeOf(this),
            BackgroundDispatcher.shared,
            block = ViewModelJob(12, this, null),
        )
    }

    fun register() {
        refreshWaitingCount()
        refreshFailedCount()
        val manager = FileBackupCoordinator.backupManager()
        // Every list is checked before adding, so calling register repeatedly leaves this model
        // listed once per list.
        if (!manager.runningTasks.contains(this)) {
            manager.runningTasks.add(this)
        }
        val manager2 = FileBackupCoordinator.backupManager()
        if (!manager2.retryTasks.contains(this)) {
            manager2.retryTasks.add(this)
        }
        val coordinatorListeners = FileBackupCoordinator.listeners
        if (!(coordinatorListeners.value as ArrayList<Any?>).contains(this)) {
            (coordinatorListeners.value as ArrayList<Any?>).add(this)
        }
        val settingsListeners = MediaBackupSettings.listeners
        if (!(settingsListeners.value as ArrayList<Any?>).contains(this)) {
            (settingsListeners.value as ArrayList<Any?>).add(this)
        }
        // The counts are refreshed first so the status is filled in before any listener event
        // arrives.
        ObserverRegistry.shared.register(this)
    }

    /**
     * Unregister mirrors register list by list and is harmless when the model was never
     * registered.
     */
    fun unregister() {
        val manager = FileBackupCoordinator.backupManager()
        if (manager.runningTasks.contains(this)) {
            manager.runningTasks.remove(this)
        }
        val manager2 = FileBackupCoordinator.backupManager()
        if (manager2.retryTasks.contains(this)) {
            manager2.retryTasks.remove(this)
        }
        val coordinatorListeners = FileBackupCoordinator.listeners
        if ((coordinatorListeners.value as ArrayList<Any?>).contains(this)) {
            (coordinatorListeners.value as ArrayList<Any?>).remove(this)
        }
        val settingsListeners = MediaBackupSettings.listeners
        if ((settingsListeners.value as ArrayList<Any?>).contains(this)) {
            (settingsListeners.value as ArrayList<Any?>).remove(this)
        }
        ObserverRegistry.shared.unregister(this)
    }

    fun updateStatus(entity: BackupTaskEntity?, code: Int) {
        // With no entity the generic unknown-file icon is used and the file name becomes empty.
        val fileIcon = if (entity != null) {
            SharedUtils.iconFor(SharedUtils.fileTypeOf(entity.filePath))
        } else {
            R.drawable.ic_file_thumbnail_unknown
        }
        val context = application()
        val provider = FileAccessDatabase.provider
        val waitDb = provider.getDatabase(context)
        val waitQuery = TaskCountQuery(context, "wait", 1)
        // Both counts are read synchronously from the database, so this method must be called off
        // the main thread, as the background task handlers do.
        val waitCount = (waitDb.runQuery(QueryTask(2, waitQuery)) as Number).toLong()
        val context2 = application()
        val failDb = provider.getDatabase(context2)
        val failQuery = TaskCountQuery(context2, "fail", 1)
        val failCount = (failDb.runQuery(QueryTask(2, failQuery)) as Number).toLong()
        val mediaBackupStatus = (statusLazy.value as ObservableValue).currentValue() as MediaBackupStatus?
        val updated = mediaBackupStatus?.copy(
            fileName = entity?.displayName ?: "",
            fileIcon = fileIcon,
            primarySetting = MediaBackupSettings.primarySetting(application()),
            secondarySetting = MediaBackupSettings.secondarySetting(application()),
            connectionLabel = ConnectionStore.shared.forContext(application()).label(),
            waitCount = waitCount,
            failCount = failCount,
            statusCode = code,
        )
        // If no status has been published yet, copy yields null and nothing is published, so the
        // first status value has to come from elsewhere.
        if (updated != null) {
            CoroutineLaunchers.launchWith(
                ModelScopes.scopeOf(this),
                MainDispatcherHolder.dispatcher,
                block = StatusPublishBlock(this, updated, null, 1),
            )
        }
    }
}
