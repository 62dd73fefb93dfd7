/*
 * Cases of TaskCoroutineLambda waiting for their host classes to come into the build; each goes back
 * into TaskCoroutineLambda's when when its host comes in. Moved verbatim; not built (stays out).
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

private class TaskCoroutineLambdaPendingCases(val kind: Int, val captured: Any?, val label: Int) {
    suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
                        // kind 0: waits on FolderListViewModel, FolderListLoader, ListResultLambda (no such classes in the tree yet)
            0 -> {
                val task = captured as FolderListViewModel
                val localIds = FolderListLoader.load(task.getApplication())
                withContext(Dispatchers.Main, ListResultLambda(task, localIds, null, 20))
                return Unit
            }

            // kind 1: waits on PathTaskViewModel, TaskQuery, CallableAdapter, ListResultLambda (no such classes in the tree yet)
            1 -> {
                val task = captured as PathTaskViewModel
                val context = task.getApplication()
                val targetPath = task.targetPath
                val db = FileAccessDatabase.getInstance(context)
                val tasks = db.runInTransaction(
                    CallableAdapter(2, TaskQuery(context, targetPath, 0))
                ) as List<*>
                withContext(Dispatchers.Main, ListResultLambda(task, tasks, null, 21))
                return Unit
            }

            // kind 2: waits on ScopeOwner, ScopeHandle, ScopeLambda (no such classes in the tree yet)
            2 -> {
                val parentScope = (captured as ScopeOwner).scopeHandle as ScopeHandle
                return coroutineScope(ScopeLambda(27, parentScope, null))
            }

            // kind 3: waits on UpdateSource (no such class in the tree yet)
            3 -> {
                (captured as UpdateSource).collectUpdates()
                return Unit
            }

            // kind 4: waits on WatchTarget, WatchLambda (no such classes in the tree yet)
            4 -> {
                val prefs = captured as WatchTarget
                // The watcher runs in a supervisor scope, so the failure of one child does not
                // cancel the others.
                supervisorScope(WatchLambda(29, prefs, null))
                return Unit
            }

            // kind 5: waits on RefreshTarget, RefreshLambda (no such classes in the tree yet)
            5 -> {
                val state = captured as RefreshTarget
                withContext(Dispatchers.Main, RefreshLambda(state, null))
                return Unit
            }

            // kind 6: waits on PageOwner, PageIndex (no such classes in the tree yet)
            6 -> {
                val player = (captured as PageOwner).pageState()
                // label is the page index that is passed to the page state.
                player.update(PageIndex(label))
                return Unit
            }

            // kind 8: waits on ServerInfoViewModel, ServerInfoRepository (no such classes in the tree yet)
            8 -> {
                val source = captured as ServerInfoViewModel
                val context = source.getApplication()
                val path = ServerInfoRepository.loadInfo(context) as String
                withContext(Dispatchers.Main, ViewModelResultLambda(source, path, null, 17))
                return Unit
            }

            // kind 9: waits on ShareTaskObservers, TaskProgress (no such classes in the tree yet)
            9 -> {
                val task = captured as ShareTaskEntity
                for (observer in ShareTaskObservers.observers()) {
                    // Every registered observer receives the same progress value, taken from
                    // label, together with this task.
                    observer.onProgress(TaskProgress(label, task))
                }
                return Unit
            }

            // kind 11: waits on PendingAction (no such class in the tree yet)
            11 -> {
                (captured as PendingAction).perform()
                return Unit
            }

            // kind 14: waits on StateObserver (out), StateCollector, ValueHolder (no such classes in the tree yet)
            14 -> {
                val observer = captured as StateObserver
                val previous = ValueHolder()
                // The holder keeps the previously collected value, so the collector can compare it
                // with each new one; collect returns only when the flow ends.
                observer.source.state.collect(StateCollector(4, previous, observer))
                return Unit
            }

            // kind 16: waits on AwaitableJob (no such class in the tree yet)
            16 -> {
                // The coroutine suspends until the job is complete, and join's own result is
                // returned.
                return (captured as AwaitableJob).join()
            }

            // kind 18: waits on UploadTaskObservers, TaskProgress (no such classes in the tree yet)
            18 -> {
                val task = captured as UploadTaskEntity
                for (observer in UploadTaskObservers.observers()) {
                    observer.onProgress(TaskProgress(label, task))
                }
                return Unit
            }

            // kind else: waits on IdleTimeout, IdleCallback (no such classes in the tree yet)
            else -> {
                // The one-second wait comes before the idle check, so any work that starts during
                // the delay keeps the state from going idle.
                delay(1000L)
                val timeout = captured as IdleTimeout
                synchronized(timeout.lock) {
                    // A timeout that is already idle or still has active work returns here without
                    // calling onIdle, so the callback runs at most once per idle period.
                    if (timeout.isIdle || timeout.activeCount != 0) {
                        return Unit
                    }
                    timeout.pendingJob = null
                    timeout.isIdle = true
                }
                (timeout.callback as IdleCallback).onIdle()
                return Unit
            }
            // kind 17: waits on a SessionTask with execute() (the SessionTask in the tree is the login's session block, another class)
            17 -> {
                val call = captured as SessionTask
                call.execute()
                return Unit
            }

            // @@CASES@@
        }
        return Unit
    }
}
