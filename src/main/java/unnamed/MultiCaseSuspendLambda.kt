@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "UNCHECKED_CAST")

package unnamed

import android.app.Application
import android.content.Context
import android.hardware.camera2.CameraManager
import android.widget.EditText
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.datastore.core.DataStore
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import com.velveza.aidata.plus.ezsync.data.EzSyncFile
import com.velveza.aidata.plus.offline.data.LocalFile
import com.velveza.aidata.plus.search.BaseSearchActivity
import com.velveza.aidata.plus.search.database.RecordDatabase
import com.velveza.aidata.plus.search.database.RecordEntity
import com.velveza.aidata.plus.sharefolder.data.ShareFolderCompressConfig
import com.velveza.aidata.plus.sharefolder.data.ShareFolderExtractConfig
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile
import com.velveza.libraryasustorlogin.login.database.LoginDatabase
import java.io.File
import java.util.ArrayList
import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Several suspend lambdas merged into one class; caseId selects the block that runs.
public class MultiCaseSuspendLambda : SuspendLambda, Function2<Any?, Continuation<Any?>, Any?> {

    /**
     * Resume point. 0 is the first run and every other value is the step after a suspension. An
     * unknown value means the block was resumed without being started, and it throws.
     */
    public var label: Int = 0
    public val caseId: Int
    public val capturedValue: Any?
    public var capturedOwner: Any? = null

    // The owner is filled in afterwards by create() for the cases that receive it as invoke argument.
    public constructor(caseId: Int, capturedValue: Any?, completion: Continuation<*>?) : super(2, completion as Continuation<Any?>?) {
        this.caseId = caseId
        this.capturedValue = capturedValue
    }

    /**
     * Always selects case 29. That id is outside 0..28, so create() sends it to its last branch
     * and the queue and item list are copied across again.
     */
    public constructor(queue: TaskQueue, completion: Continuation<*>?, items: List<*>?) : super(2, completion as Continuation<Any?>?) {
        this.caseId = 29
        this.capturedOwner = queue
        this.capturedValue = items
    }

    /**
     * Always selects case 27. The block is kept as capturedOwner and the data as capturedValue, so
     * create() can rebuild it through this same constructor.
     */
    public constructor(block: Function2<Any?, Continuation<Any?>, Any?>, data: StoreData, completion: Continuation<*>?) : super(2, completion as Continuation<Any?>?) {
        this.caseId = 27
        this.capturedOwner = block as SuspendLambda
        this.capturedValue = data
    }

    public constructor(owner: Any?, value: Any?, completion: Continuation<*>?, caseId: Int) : super(2, completion as Continuation<Any?>?) {
        this.caseId = caseId
        this.capturedOwner = owner
        this.capturedValue = value
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            0 -> {
                when (label) {
                    0 -> {
                        // On a resume, getOrThrow() rethrows the failure of the awaited call
                        // instead of going on with a bad value. At label 0 it only checks the
                        // start signal.
                        result.getOrThrow()
                        val bus = capturedOwner as MutableInteractionSource
                        val event = capturedValue as Interaction
                        // The label is set before the call, so a resume after a suspension lands
                        // in branch 1 instead of running the send a second time.
                        label = 1
                        if (suspend { bus.emit(event) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            1 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val bus = capturedOwner as MutableInteractionSource
                        val action = capturedValue as Interaction
                        label = 1
                        if (suspend { bus.emit(action) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            2 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = capturedOwner as ProducerScope<Any?>
                        val tracker = capturedValue as ConstraintTracker<Any?>
                        // Each state the tracker reports goes to the producer scope.
                        val listener = object : ConstraintListener<Any?> {
                            override fun onConstraintChanged(newValue: Any?) {
                                scope.trySend(newValue)
                            }
                        }
                        // The tracker adds the listener under its lock; the first listener reads
                        // the initial state and starts tracking, and a new listener gets the
                        // current state right away.
                        tracker.addListener(listener)
                        // The listener stays registered until the producer scope closes.
                        label = 1
                        if (suspend { scope.awaitClose { tracker.removeListener(listener) } }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            3 -> {
                val viewModel = capturedOwner as EzSyncViewModel
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val file = capturedValue as EzSyncFile
                        // Opening a file: EzSyncFileRepository fetches it (from the recycle bin while the
                        // view model is in it) and the open job posts it on the main thread.
                        val enabled = viewModel.isBusy
                        label = 1
                        val opened = suspend {
                            coroutineScope { EzSyncViewModelCoroutine(6, viewModel, file, null, enabled).invoke(this) }
                        }
                        if (opened.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            4 -> {
                val viewModel = capturedOwner as EzSyncViewModel
                val response: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val repository = EzSyncFileRepository.getInstance(viewModel.getAppContext())
                        // Removing the chosen recycle-bin entries for good.
                        val files = ArrayList(capturedValue as List<EzSyncFile>)
                        label = 1
                        response = suspend { repository.removeRecycleBinFiles(files) }.startCoroutineUninterceptedOrReturn(this)
                        if (response === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> response = result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                label = 2
                // The result is handed to the screen on the main thread (deleteFlow).
                if (suspend { post(viewModel.deleteFlow, response) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            5 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // True when at least one login row exists. The query runs on the thread
                        // this block runs on.
                        val loggedIn = LoginDatabase.getDatabase((capturedOwner as FileListViewModel).getApplication()).loginDao().getAll().size > 0
                        val lambda = LoginResultLambda(capturedValue as LoginCallback, loggedIn, null, 0)
                        label = 1
                        if (CoroutineBuilders.withContext(MainDispatcherHolder.dispatcher, lambda, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            6 -> {
                val viewModel = capturedOwner as FileListViewModel
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        viewModel.localRepository.value as LocalFileRepository
                        val files = capturedValue as List<*>
                        val iterator = files.iterator()
                        var outcome: FileResult
                        // Deletes the files one by one and stops at the first error.
                        do {
                            if (!iterator.hasNext()) {
                                outcome = FileResult("success")
                                break
                            }
                            val path = (iterator.next() as LocalFile).path
                            outcome = try {
                                val file = File(path)
                                // A missing file counts as error 9004 and stops the loop. Files
                                // deleted earlier in the list stay deleted.
                                if (!file.exists()) {
                                    FileResult(9004, "target file not found!")
                                } else if (file.deleteRecursively()) {
                                    FileResult("success")
                                } else {
                                    FileResult(9370, "delete file failed!")
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // Any exception during the delete is reported as the same 9370
                                // failure as a false result from deleteRecursively().
                                FileResult(9370, "delete file failed!")
                            }
                        } while (!outcome.isError())
                        label = 1
                        // The outcome is handed to the screen on the main thread (deleteResults).
                        if (suspend { withContext(Dispatchers.Main) { viewModel.deleteResults.value = outcome } }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            7 -> {
                val activity = capturedOwner as BaseSearchActivity
                val records: List<*>?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val keyword = (activity.getBinding().searchInput as EditText).text.toString()
                        // A non-empty keyword queries by scope and keyword. An empty one lists
                        // every record of the scope. Labels 1 and 2 both resume into the same
                        // branch.
                        if (keyword.length != 0) {
                            val applicationContext: Context = activity.applicationContext
                            val database = RecordDatabase.Companion.getInstance(applicationContext)
                            val scope = activity.getSearchScope()
                            label = 2
                            // An empty search scope skips the query. The null records then mean no
                            // callback is made.
                            records = if (scope.length == 0) {
                                null
                            } else {
                                val dao = database.recordDao()
                                // The Room call runs synchronously and its list is used directly.
                                RoomHelpers.performBlocking(dao.db, true, false, SearchQueryLambda(scope, keyword, 14)) as List<*>?
                            }
                        } else {
                            val applicationContext: Context = activity.applicationContext
                            val database = RecordDatabase.Companion.getInstance(applicationContext)
                            val scope = activity.getSearchScope()
                            label = 1
                            records = if (scope.length == 0) {
                                null
                            } else {
                                RoomHelpers.performBlocking(database.recordDao().db, true, false, ScopeQueryLambda(scope, 17)) as List<*>?
                            }
                        }
                    }
                    1, 2 -> records = result.getOrThrow() as List<*>?
                    3 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null result, from an empty scope, never reaches the callback. An empty list
                // still does.
                if (records != null) {
                    val callback = capturedValue as RecordCallback
                    val lambda = RecordResultLambda(callback, records, null, 5)
                    label = 3
                    if (CoroutineBuilders.withContext(MainDispatcherHolder.dispatcher, lambda, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            8 -> {
                val activity = capturedOwner as BaseSearchActivity
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val applicationContext: Context = activity.applicationContext
                        val database = RecordDatabase.Companion.getInstance(applicationContext)
                        val scope = activity.getSearchScope()
                        val keyword = capturedValue as String
                        label = 1
                        // A record is stored only when both scope and keyword are non-empty. The
                        // time is epoch milliseconds as a string, for example "1700000000000".
                        if (scope.length != 0 && keyword.length != 0) {
                            val entity = RecordEntity()
                            entity.keyword = keyword
                            entity.scope = scope
                            // Stored as text, so the time sorts in the right order only while all
                            // values have the same number of digits.
                            entity.time = System.currentTimeMillis().toString()
                            val dao = database.recordDao()
                            RoomHelpers.performBlocking(dao.db, false, true, InsertRecordLambda(dao, entity, 0))
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            9 -> {
                val viewModel = capturedOwner as ShareFolderViewModel2
                val response: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val repository = ShareFolderRepository.Companion.getInstance(viewModel.getAppContext())
                        val application: Application = viewModel.getAppContext()
                        val files = capturedValue as ArrayList<*>
                        label = 1
                        response = (suspend { repository.downloadFilesToCache(application, files, false) } as (Continuation<Any?>) -> Any?).invoke(this)
                        if (response === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> response = result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val apiResult = response as ActionResult<*>
                // The result is posted on the main thread (ResultPostLambda kind 1: the first file).
                val lambda = ResultPostLambda(apiResult, viewModel, null)
                label = 2
                if ((suspend { kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main, lambda as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) } as (Continuation<Any?>) -> Any?).invoke(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            10 -> {
                val viewModel = capturedOwner as ShareFolderViewModel2
                val config = capturedValue as ShareFolderCompressConfig
                val response: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val repository = ShareFolderRepository.Companion.getInstance(viewModel.getAppContext())
                        // The files come from the shared selection, not from the captured config.
                        // The config supplies only the archive settings.
                        val files = ShareFolderConfigs.entries
                        // The archive goes beside the selected files; format is the text the CGI
                        // takes as "type", level and mode its numbers.
                        val destination = (files.firstOrNull() as ShareFolderFile?)?.parentPath
                        val format = config.format
                        val level = config.level
                        val mode = config.mode
                        val name = config.name
                        val password = config.password
                        label = 1
                        response = (suspend { repository.compressFiles(files, destination, format, level, mode, name, password) } as (Continuation<Any?>) -> Any?).invoke(this)
                        if (response === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> response = result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val apiResult = response as ActionResult<*>
                // The result is posted on the main thread (ResultPostLambda kind 3).
                val lambda = ResultPostLambda(viewModel, apiResult, null, 3)
                label = 2
                if ((suspend { kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main, lambda as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) } as (Continuation<Any?>) -> Any?).invoke(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            11 -> {
                val viewModel = capturedOwner as ShareFolderViewModel2
                val response: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val repository = ShareFolderRepository.Companion.getInstance(viewModel.getAppContext())
                        val files = capturedValue as List<*>
                        label = 1
                        response = (suspend { repository.deleteFiles(files) } as (Continuation<Any?>) -> Any?).invoke(this)
                        if (response === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> response = result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val apiResult = response as ActionResult<*>
                // The result is posted on the main thread (ResultPostLambda kind 6).
                val lambda = ResultPostLambda(viewModel, apiResult, null, 6)
                label = 2
                if ((suspend { kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main, lambda as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) } as (Continuation<Any?>) -> Any?).invoke(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            12 -> {
                val viewModel = capturedOwner as ShareFolderViewModel2
                val config = capturedValue as ShareFolderExtractConfig
                val response: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val repository = ShareFolderRepository.Companion.getInstance(viewModel.getAppContext())
                        val file: ShareFolderFile = config.file
                        val destination = config.destination
                        val overwrite = config.overwrite
                        val password = config.password
                        label = 1
                        response = (suspend { repository.extractFile(file, destination, overwrite, password) } as (Continuation<Any?>) -> Any?).invoke(this)
                        if (response === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> response = result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val apiResult = response as ActionResult<*>
                // The result is posted on the main thread (ResultPostLambda kind 11).
                val lambda = ResultPostLambda(viewModel, apiResult, null, 11)
                label = 2
                if ((suspend { kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main, lambda as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) } as (Continuation<Any?>) -> Any?).invoke(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            13 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val target = capturedOwner as TargetState
                        val value = capturedValue as TargetValue
                        label = 1
                        if (TargetUpdates.applyValue(target, value, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            14 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val events = (capturedOwner as InteractionSource).interactions
                        val interactions = capturedValue as SnapshotStateList<Interaction>
                        label = 1
                        // The list holds the interactions in progress: a start is added, its end
                        // or cancel removes the start. Collecting never completes normally, so
                        // the block always stays suspended here.
                        return suspend {
                            events.collect { interaction ->
                                when (interaction) {
                                    is HoverInteraction.Enter -> interactions.add(interaction)
                                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                                    is FocusInteraction.Focus -> interactions.add(interaction)
                                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                                    is PressInteraction.Press -> interactions.add(interaction)
                                    is PressInteraction.Release -> interactions.remove(interaction.press)
                                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                                    is DragInteraction.Start -> interactions.add(interaction)
                                    is DragInteraction.Stop -> interactions.remove(interaction.start)
                                    is DragInteraction.Cancel -> interactions.remove(interaction.start)
                                }
                            }
                        }.startCoroutineUninterceptedOrReturn(this)
                    }
                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            15 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = capturedOwner as ValueCollector
                        val last = IntBox()
                        // Starts at Int.MIN_VALUE before any value has been collected.
                        last.value = Int.MIN_VALUE
                        val source = (capturedValue as FlowHolder).source as StateSource
                        val filter = FilterLambda(2, null, 3)
                        val flow = FilteredFlow(source, filter, 2)
                        val adapter = CollectingAdapter(last, collector)
                        label = 1
                        if (flow.collect(adapter, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            16 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val flow = capturedOwner as ValueFlow
                        val collector = CollectorLambda(1, capturedValue as FlowHolder)
                        label = 1
                        val box = IntBox()
                        if (flow.collect(CollectingAdapter(collector, box), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            17 -> {
                val deps = capturedValue as CameraDeps
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = capturedOwner as ChannelScope
                        val callback = AvailabilityCallback(scope)
                        val manager = (deps.managerProvider as InstanceProvider).get() as CameraManager
                        val executor = (deps.threads as CameraThreads).executor.value as Executor
                        // The callback is registered before awaiting close, and the same manager
                        // and callback are handed to the unregister action.
                        manager.registerAvailabilityCallback(executor, callback)
                        val unregister = UnregisterAction(5, manager, callback)
                        label = 1
                        if (ProducerHelpers.awaitClose(scope, unregister, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            18 -> {
                val repository = capturedValue as CameraRepository
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = capturedOwner as ChannelScope
                        val callback = CameraAvailabilityCallback(scope, repository)
                        val manager = repository.manager
                        // It is registered on the repository's configured executor, and
                        // unregistered through the repository when the scope closes.
                        manager.registerAvailabilityCallback(repository.config.executor, callback)
                        val unregister = UnregisterAction(6, repository, callback)
                        label = 1
                        if (ProducerHelpers.awaitClose(scope, unregister, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            19 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = capturedOwner as ChannelScope
                        val monitor = capturedValue as CameraMonitor
                        val callback = CameraAvailabilityCallback(monitor, scope)
                        val manager = monitor.managerProvider.get() as CameraManager
                        manager.registerAvailabilityCallback(callback, monitor.handlerSource.getHandler())
                        // The cached ids are read under the monitor lock. The query below runs
                        // outside it.
                        val cached = synchronized(monitor.lock) {
                            monitor.cameraIds
                        }
                        // Sends the cached camera ids, or queries them when none are cached yet.
                        if (cached != null) {
                            CameraMonitor.sendCameraIds(scope, cached)
                        } else {
                            // A null result from the query sends nothing. The block still waits
                            // for close.
                            val ids = monitor.queryCameraIds()
                            if (ids != null) {
                                CameraMonitor.sendCameraIds(scope, ids)
                            }
                        }
                        val unregister = UnregisterAction(7, manager, callback)
                        label = 1
                        if (ProducerHelpers.awaitClose(scope, unregister, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            20 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = capturedOwner as ProducerScope<Any?>
                        val source = capturedValue as Flow<Any?>
                        label = 1
                        // Every value of the source is sent into the producer scope's channel.
                        if (suspend { source.collect { scope.send(it) } }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            21 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = capturedOwner as FlowCollector<Any?>
                        val source = capturedValue as Flow<Any?>
                        label = 1
                        if (suspend { source.collect(collector) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            22 -> {
                val state = capturedOwner as DismissState
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val offset = state.offset
                        label = 1
                        // Animates the offset by the negative of its current value, for example
                        // from 120 to -120. Only after the animation finishes is the UI set to not
                        // visible and the captured Runnable run.
                        if (offset.animateTo(0.0f - offset.current, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (state.uiState.visible as SnapshotValue).setValue(false)
                (capturedValue as Runnable).run()
                return Unit
            }
            23 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val block = capturedOwner as Function2<Any?, Continuation<Any?>, Any?>
                        label = 1
                        // Whatever the block returns, including COROUTINE_SUSPENDED, becomes this
                        // block's result. It resumes at label 1 with the block's value.
                        return block.invoke(capturedValue, this)
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            24 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val block = capturedOwner as Function2<Any?, Continuation<Any?>, Any?>
                        // The block is given the boxed value, not the box itself.
                        val value = (capturedValue as Ref.ObjectRef<*>).element
                        label = 1
                        return block.invoke(value, this)
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            25 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = capturedOwner as TaskScope
                        val tasks = capturedValue as List<*>
                        label = 1
                        if (TaskUtils.runAll(tasks, scope, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            26 -> {
                val transform = capturedValue as suspend (Any?) -> Any?
                val store = capturedOwner as DataStore<Any?>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // The store reads its data when it is not loaded yet, runs the transform
                        // under its update lock and writes the new value; the new value is this
                        // block's result, and a read failure or a failed write is rethrown.
                        return suspend { store.updateData(transform) }.startCoroutineUninterceptedOrReturn(this)
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            27 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val block = capturedOwner as SuspendLambda
                        val value = (capturedValue as StoreData).value
                        label = 1
                        // The block is given the value inside the data, and its result is returned
                        // as this block's result.
                        return (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(value, this)
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            28 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val transform = capturedOwner as suspend (Any?) -> Any?
                        val store = capturedValue as DataStore<Any?>
                        label = 1
                        // Delegates the whole update to the store. This block returns Unit, not
                        // the update's value.
                        if (suspend { store.updateData(transform) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Case 29 queues the captured items on the queue's runner and returns the
                        // awaited result of that task.
                        val task = TaskQueue.getRunner(capturedOwner as TaskQueue).enqueue(capturedValue as List<*>)
                        label = 1
                        return (task as AwaitableTask).await(this)
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }

    /**
     * Builds a fresh instance on each call, so label starts at 0 and no state is shared between
     * runs. Cases 27 and 29 keep their typed constructors. Every other case copies the captured
     * owner unless it is listed just below.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (caseId) {
            // These blocks receive their owner as the invoke argument.
            2, 15, 17, 18, 19, 20, 21, 25, 28 -> {
                val created = MultiCaseSuspendLambda(caseId, capturedValue, completion)
                created.capturedOwner = value
                created
            }
            27 -> MultiCaseSuspendLambda(capturedOwner as Function2<Any?, Continuation<Any?>, Any?>, capturedValue as StoreData, completion)
            in 0..28 -> MultiCaseSuspendLambda(capturedOwner, capturedValue, completion, caseId)
            else -> MultiCaseSuspendLambda(capturedOwner as TaskQueue, completion, capturedValue as List<*>)
        }
    }

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        // Starts the run with a successful Unit result, so the getOrThrow() at label 0 never
        // throws on the first entry.
        return (create(p1, p2) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
    }
}
