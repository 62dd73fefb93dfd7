/*
 * Cases of MultiStepCoroutine waiting for their host classes to come into the build; each goes back
 * into MultiStepCoroutine's create and invokeSuspend when its host comes in. Moved verbatim; not
 * built (stays out). Every case also calls ResultUtils.throwOnFailure (Kotlin's Result
 * getOrThrow; invokeSuspend now takes a Result<Any?>). What each kind waits on (names that exist
 * nowhere unless said):
 *   0: (its caller FolderScanViewModelPendingMembers) ShareStateHolder, Token, Fetcher, Initializer,
 *      AppPreferences, PreferencesFileProducer, FileStorage, StorageFactory, DataProvider,
 *      MigrationsInitializer, DataStoreWrapper, DataStoreCore, SuspendBlock, EditTransform
 *   1: StateCollector, CollectorTarget
 *   2: KeepAliveState, ScopeState, SessionService, LoginSession, MainDispatchers, KeepAliveNotifier,
 *      CoroutineBuilders, SuspendBlock, CallResult, CallSuccess, CallFailure,
 *      ResetTask, Delays
 *   3: EventSource, EventHandler, SharedEventFlow (CollectorAdapter has no kind 8)
 *   5, 6: PageState, EventFlow, PageController, PageStateCollector, PageEvent
 *   7: ShareFolderManager
 *   8: DataProvider, CallResult
 *   12: ShareFolderManager, JobGate, JobHandle, SharedRegistry
 *   13: EventQueue, SuspendLock, SuspendMutex
 *   15, 16: FileBackupManager has no runBackup/tasks/isRunning/getJobs/scopeLazy/isNotified (another
 *       version of it); BackupStatusAction, RoomTransactions, LoadTasksBlock, CoroutineBuilders
 *   17: TaskStatusHolder, TaskRepository
 */
package unnamed

import android.content.Context
import android.os.Build

import androidx.work.impl.model.WorkSpec

import com.velveza.aidata.plus.backup.file.database.FileBackupDatabase
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupTask
import com.velveza.aidata.plus.sharefolder.data.IndexContentData
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile
import com.velveza.aidata.plus.sharelink.data.Data
import com.velveza.aidata.plus.sharelink.data.InternetOption
import com.velveza.aidata.plus.sharelink.data.ShareLinkResult
import com.velveza.aidata.plus.task.data.Task
import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.libraryasustorlogin.login.database.LoginInfo
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import org.json.JSONObject

/*
            // create() branches
            0 -> return MultiStepCoroutine(arg1, arg2, completion, 0)
            1 -> {
                val coroutine = MultiStepCoroutine(arg1, arg2, completion, 1)
                coroutine.arg0 = value
                return coroutine
            }
            2 -> {
                val coroutine = MultiStepCoroutine(arg1, arg2, completion, 2)
                coroutine.arg0 = value
                return coroutine
            }
            3 -> {
                val coroutine = MultiStepCoroutine(arg1, arg2, completion, 3)
                coroutine.arg0 = value
                return coroutine
            }
            5 -> {
                val coroutine = MultiStepCoroutine(arg1, arg2, completion, 5)
                coroutine.arg0 = value
                return coroutine
            }
            6 -> {
                val coroutine = MultiStepCoroutine(arg1, arg2, completion, 6)
                coroutine.arg0 = value
                return coroutine
            }
            // These cases keep arg0 from this instance instead of taking the call value.
            7 -> return MultiStepCoroutine(arg0, arg1, arg2, completion, 7)
            8 -> return MultiStepCoroutine(arg1, arg2, completion, 8)
            12 -> {
                val coroutine = MultiStepCoroutine(arg1, arg2, completion, 12)
                coroutine.arg0 = value
                return coroutine
            }
            // Only arg2 is copied; the queue is read from it when the block runs.
            13 -> return MultiStepCoroutine(13, arg2, completion)
            15 -> return MultiStepCoroutine(arg0, arg1, arg2, completion, 15)
            16 -> return MultiStepCoroutine(arg1, arg2, completion, 16)
            17 -> return MultiStepCoroutine(arg1, arg2, completion, 17)

            // invokeSuspend cases
            0 -> {
                val eventObserver = arg2 as AppConfig
                val gatherResult = arg1 as ShareStateHolder
                val target: ShareStateHolder
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    val isReady = gatherResult.state.isReady
                    // When the state is already ready, only the observer is swapped and the store
                    // is not touched.
                    if (isReady) {
                        gatherResult.state = ShareStateEvent(isReady, eventObserver)
                        gatherResult.mutableState.emit(gatherResult.state)
                        return Unit
                    }
                    // Token goes back without the preferences write, keeping the current ready
                    // flag.
                    if (eventObserver == Token.INSTANCE) {
                        gatherResult.state = ShareStateEvent(gatherResult.state.isReady, eventObserver)
                        gatherResult.mutableState.emit(gatherResult.state)
                        return Unit
                    }
                    // Only these four observers lead to the preferences write; any other value is
                    // rejected.
                    if (eventObserver != FileSourceContract.INSTANCE &&
                        eventObserver != Fetcher.INSTANCE &&
                        eventObserver != Initializer.INSTANCE &&
                        eventObserver != ListenerHolder.INSTANCE
                    ) {
                        throw NoWhenBranchMatchedException()
                    }
                    val context = gatherResult.context()
                    val delegate = AppPreferences.dataStoreDelegate
                    // Lazily builds the preferences store once, guarded by the delegate's lock
                    val dataStore = delegate.instance ?: synchronized(delegate.lock) {
                        // Checked again inside the lock so two callers racing past the first null
                        // test build only one store.
                        if (delegate.instance == null) {
                            val applicationContext = context.applicationContext
                            val produceMigrations = delegate.produceMigrations
                            val migrations = produceMigrations.invoke(applicationContext!!) as List<*>
                            val scope = delegate.scope
                            val fileProducer = PreferencesFileProducer(applicationContext, delegate)
                            val storage = FileStorage(StorageFactory(22, fileProducer))
                            val corruptionHandler = DataProvider(17)
                            val initTasks = listOf(MigrationsInitializer(25, migrations, null))
                            val core = DataStoreWrapper(28, DataStoreCore(storage, initTasks, corruptionHandler, scope))
                            delegate.instance = DataStoreWrapper(28, core)
                        }
                        delegate.instance!!
                    }
                    val editBlock = SuspendBlock(2, null, 12)
                    arg0 = gatherResult
                    label = 1
                    // Holder is parked in arg0 with label 1 so the state update can finish after
                    // the store write resumes.
                    if (dataStore.updateData(EditTransform(8, editBlock, null), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    target = gatherResult
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    target = arg0 as ShareStateHolder
                    ResultUtils.throwOnFailure(result)
                }
                // After the write the state is marked ready whatever flag it had before.
                target.state = ShareStateEvent(true, eventObserver)
                gatherResult.mutableState.emit(gatherResult.state)
                return Unit
            }

            1 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultUtils.throwOnFailure(result)
                    return Unit
                }
                ResultUtils.throwOnFailure(result)
                val scope = arg0 as CoroutineScope
                val collector = arg1 as StateCollector
                val target = arg2 as CollectorTarget
                label = 1
                // Collection runs with this continuation; resume at label 1 just checks the
                // result.
                collector.run(scope, target, this)
                return COROUTINE_SUSPENDED
            }

            2 -> {
                val keepAlive = arg2 as KeepAliveState
                val scope = arg0 as CoroutineScope
                var loginResponse: Any? = null
                var parseResult: Any? = null
                var step: Int
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        step = 0
                    }
                    // On resume each label maps to the loop step that follows the finished call;
                    // any exception in the result sends the loop to step 1, the failure path.
                    1 -> step = try {
                        ResultUtils.throwOnFailure(result)
                        loginResponse = result
                        3
                    } catch (e: Exception) {
                        1
                    }
                    2 -> step = try {
                        ResultUtils.throwOnFailure(result)
                        parseResult = result
                        4
                    } catch (e: Exception) {
                        1
                    }
                    3 -> step = try {
                        ResultUtils.throwOnFailure(result)
                        6
                    } catch (e: Exception) {
                        1
                    }
                    4 -> step = try {
                        ResultUtils.throwOnFailure(result)
                        0
                    } catch (e: Exception) {
                        1
                    }
                    5 -> step = try {
                        ResultUtils.throwOnFailure(result)
                        5
                    } catch (e: Exception) {
                        1
                    }
                    // Label 6 is the return from the failure notifier, which always goes on to
                    // restart the cycle.
                    6 -> {
                        ResultUtils.throwOnFailure(result)
                        step = 2
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Keeps the session alive: revive, then wait three minutes; failures are counted and reported
                loop@ while (true) {
                    when (step) {
                        0 -> {
                            // The loop ends only when the scope is no longer active; otherwise it
                            // runs until cancelled.
                            if (!ScopeState.isActive(scope)) {
                                return Unit
                            }
                            try {
                                val sessionService = arg1 as SessionService
                                val loginInfo: LoginInfo? = LoginSession.current
                                val sid = loginInfo?.sid
                                arg0 = scope
                                label = 1
                                // Passes the current session id, which is null when no login info
                                // is present.
                                loginResponse = sessionService.request("revive", sid, this)
                                if (loginResponse === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                                step = 3
                                continue@loop
                            } catch (e: Exception) {
                            }
                        }
                        1 -> {
                            keepAlive.failureCount++
                            val mainDispatcher = MainDispatchers.main
                            val notifier = KeepAliveNotifier(keepAlive, null, 1)
                            arg0 = scope
                            label = 6
                            if (CoroutineBuilders.withContext(mainDispatcher, notifier, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            step = 2
                            continue@loop
                        }
                        2 -> {
                            step = 0
                            continue@loop
                        }
                        3 -> try {
                            val response = loginResponse as ActionResult
                            val parser = ResponseParser.INSTANCE
                            val block = SuspendBlock(2, null, 14)
                            arg0 = scope
                            label = 2
                            parseResult = parser.parse(response, block, this)
                            if (parseResult === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            step = 4
                            continue@loop
                        } catch (e: Exception) {
                        }
                        4 -> try {
                            val callResult = parseResult as CallResult
                            if (callResult is CallSuccess) {
                                // A successful revive resets the failure count before the reset
                                // task runs on the main dispatcher.
                                keepAlive.failureCount = 0
                                val mainDispatcher = MainDispatchers.main
                                val reset = ResetTask(27, keepAlive, null)
                                arg0 = scope
                                label = 3
                                if (CoroutineBuilders.withContext(mainDispatcher, reset, this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                                step = 6
                                continue@loop
                            }
                            // Only success and failure results are expected; anything else is
                            // treated as an error and routed to step 1.
                            if (callResult !is CallFailure) {
                                throw NoWhenBranchMatchedException()
                            }
                            keepAlive.failureCount++
                            val mainDispatcher = MainDispatchers.main
                            val notifier = KeepAliveNotifier(keepAlive, null, 0)
                            arg0 = scope
                            label = 5
                            if (CoroutineBuilders.withContext(mainDispatcher, notifier, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            step = 5
                            continue@loop
                        } catch (e: Exception) {
                        }
                        5 -> {
                            step = 0
                            continue@loop
                        }
                        else -> try {
                            arg0 = scope
                            label = 4
                            // 180000 ms is three minutes between revive attempts; this step is
                            // reached after a successful reset.
                            if (Delays.delay(180000L, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            step = 0
                            continue@loop
                        } catch (e: Exception) {
                        }
                    }
                    // Reached only when a try block above caught an exception; the failure is then
                    // counted and reported.
                    step = 1
                }
            }

            3 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultUtils.throwOnFailure(result)
                    return Unit
                }
                ResultUtils.throwOnFailure(result)
                val scope = arg0 as CoroutineScope
                val events = (arg1 as EventSource).events
                val collector = CollectorAdapter(8, arg2 as EventHandler, scope)
                label = 1
                // Collection runs with this continuation; resume at label 1 only checks the
                // result.
                SharedEventFlow.collect(events, collector, this)
                return COROUTINE_SUSPENDED
            }

            5 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val pageState = arg0 as PageState
                    val events = arg1 as EventFlow
                    val controller = arg2 as PageController
                    // Events are collected until the flow ends; the coroutine returns only after
                    // that.
                    val collector = PageStateCollector(18, pageState, controller)
                    label = 1
                    if (events.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            6 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val event = arg0 as PageEvent
                    val controller = arg1 as PageController
                    // The event is recorded on the controller before the block runs against its
                    // state.
                    controller.lastEvent = event
                    val block = arg2 as Function2
                    val state = controller.state
                    label = 1
                    if (block.invoke(state, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            7 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val manager = arg0 as ShareFolderManager
                    val file = arg1 as ShareFolderFile
                    val path = arg2 as String
                    label = 1
                    if (manager.openFile(file, path, 0, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            8 -> {
                // A resume with label 1 falls through to the try below, where the failure check on
                // the result is done.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                }
                // Any failure while fetching favourites is only printed; the data keeps its
                // previous favourite result.
                try {
                    val data: IndexContentData
                    val favoriteResult: Any?
                    if (label != 0) {
                        data = arg0 as IndexContentData
                        ResultUtils.throwOnFailure(result)
                        favoriteResult = result
                    } else {
                        data = arg1 as IndexContentData
                        val provider = arg2 as DataProvider
                        arg0 = data
                        label = 1
                        favoriteResult = DataProvider.fetch(provider, this)
                        if (favoriteResult === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    data.favoriteResult = favoriteResult as CallResult
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return Unit
            }

            12 -> {
                val gate = (arg1 as ShareFolderManager).jobGate as JobGate
                val job: JobHandle
                var failure: Throwable? = null
                when (label) {
                    // Labels 0 and 1 share this branch: 0 acquires the gate, 1 resumes after
                    // acquire with the job restored from arg0.
                    0, 1 -> {
                        val acquired: Any?
                        if (label == 1) {
                            job = arg0 as JobHandle
                            ResultUtils.throwOnFailure(result)
                            acquired = result
                        } else {
                            ResultUtils.throwOnFailure(result)
                            // The scope's context must carry a job under the shared key; without
                            // one the gate cannot be keyed and the step fails at once.
                            val element = (arg0 as CoroutineScope).coroutineContext.get(SharedRegistry.JOB_KEY)
                                ?: throw IllegalStateException("Internal error. coroutineScope should've created a job.")
                            job = element as JobHandle
                            arg0 = job
                            label = 1
                            acquired = gate.acquire(job, this)
                            if (acquired === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        // A false from acquire means the gate was not taken; the block never runs
                        // and release is not called.
                        if (!(acquired as Boolean)) {
                            return Unit
                        }
                        try {
                            val block = arg2 as Function1
                            arg0 = job
                            label = 2
                            if (block.invoke(this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    2 -> {
                        job = arg0 as JobHandle
                        try {
                            ResultUtils.throwOnFailure(result)
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    // Resumed after a normal release; nothing is left to do.
                    3 -> {
                        ResultUtils.throwOnFailure(result)
                        return Unit
                    }
                    // Resumed after releasing the gate on the failure path; the stored failure is
                    // rethrown only now, after release.
                    4 -> {
                        val pending = arg0 as Throwable
                        ResultUtils.throwOnFailure(result)
                        throw pending
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The gate is always released; a failure of the block is rethrown afterwards
                if (failure != null) {
                    arg0 = failure
                    label = 4
                    // When the block failed, the failure is parked in arg0 with label 4 so it can
                    // still be rethrown after a suspended release resumes.
                    if (gate.release(job, this) !== COROUTINE_SUSPENDED) {
                        throw failure
                    }
                    return COROUTINE_SUSPENDED
                }
                arg0 = null
                label = 3
                if (gate.release(job, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }

            13 -> {
                val queue: EventQueue
                val lock: SuspendLock
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    queue = arg1 as EventQueue
                    // On resume the lock and queue come back from arg0 and arg1, where they were
                    // stored before suspending.
                    lock = arg0 as SuspendMutex
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    queue = arg2 as EventQueue
                    val mutex = queue.mutex
                    arg0 = mutex
                    arg1 = queue
                    label = 1
                    if (mutex.lock(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    lock = mutex
                }
                // Drains the pending events while holding the lock
                try {
                    // Pending events are dropped, not processed; the lock is released even if
                    // polling throws.
                    while (!queue.pending.isEmpty()) {
                        queue.pending.poll()
                    }
                } finally {
                    lock.unlock(null)
                }
                return Unit
            }

            15 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val manager = arg0 as FileBackupManager
                    val context = arg1 as Context
                    val task = arg2 as FileBackupTask
                    label = 1
                    if (FileBackupManager.runBackup(manager, context, task, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            16 -> {
                val context = arg2 as Context
                val manager = arg1 as FileBackupManager
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    val owner = arg0 as FileBackupManager
                    ResultUtils.throwOnFailure(result)
                    owner.tasks = result as List<FileBackupTask>
                } else {
                    ResultUtils.throwOnFailure(result)
                    // Only one run is started at a time; when already running, this reuses the
                    // tasks list as it stands.
                    if (!manager.isRunning) {
                        manager.isRunning = true
                        CoroutineBuilders.launch(manager.getScope(), null, null, BackupStatusAction(manager, null, 1), 3)
                        arg0 = manager
                        label = 1
                        val tasks = RoomTransactions.withTransaction(
                            FileBackupDatabase.getInstance(context),
                            LoadTasksBlock(context, null, 0),
                            this,
                        )
                        if (tasks === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        manager.tasks = tasks as List<FileBackupTask>
                    }
                }
                // With no tasks the running flag is cleared, so a later call can load tasks again.
                if (manager.tasks.isEmpty()) {
                    CoroutineBuilders.launch(manager.getScope(), null, null, BackupStatusAction(manager, null, 0), 3)
                    manager.isRunning = false
                } else {
                    // More than one task is rejected; at most one backup job runs.
                    if (manager.tasks.size > 1) {
                        throw Exception("out of task limit size!")
                    }
                    for (task in manager.tasks as List<FileBackupTask>) {
                        // New jobs are started only while the jobs map is empty.
                        if (manager.getJobs().size < 1) {
                            // Jobs are keyed by server and task id so the same task is not
                            // launched twice.
                            val key = "${task.serverId}:${task.taskId}"
                            if (!manager.getJobs().containsKey(key)) {
                                // The start notice is sent once, until isNotified is reset
                                // elsewhere.
                                if (!manager.isNotified) {
                                    manager.isNotified = true
                                    CoroutineBuilders.launch(manager.getScope(), null, null, BackupStatusAction(manager, null, 3), 3)
                                }
                                manager.getJobs().put(
                                    key,
                                    CoroutineBuilders.launch(
                                        manager.scopeLazy.value as CoroutineScope, null, null,
                                        MultiStepCoroutine(manager, context, task, null, 15), 3,
                                    ),
                                )
                            }
                        }
                    }
                }
                return Unit
            }

            17 -> {
                val holder: TaskStatusHolder
                val running: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    holder = arg0 as TaskStatusHolder
                    ResultUtils.throwOnFailure(result)
                    running = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    holder = arg1 as TaskStatusHolder
                    val repository = TaskRepository.INSTANCE
                    val task = arg2 as Task
                    arg0 = holder
                    label = 1
                    // The holder is kept in arg0 across the suspension so the result can be
                    // written to it on resume.
                    running = repository.isTaskRunning(task, this)
                    if (running === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                holder.isRunning = running as Boolean
                return Unit
            }

*/
