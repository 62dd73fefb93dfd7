/*
 * Cases of MultiStepCoroutine that copy library internals (kotlinx.coroutines' async body (4),
 * channel scope (11) and join-then-run (14), with the constructors that select them; WorkManager's
 * constraints tracking (18, built only by ConstraintsTrackerKt, a WorkManager copy that stays out)
 * and worker launch (else)): moved aside verbatim (stays out of the build).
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

    /**
     * Case 11: channel in arg1, block in arg2.
     */
    constructor(channel: EventChannel, block: Function2, completion: Continuation<*>?) :
        this(null, channel, block, completion, 11)

    /**
     * Case 4: deferred in arg1, block in arg2.
     */
    constructor(deferred: DeferredResult, block: Function2, completion: Continuation<*>?) :
        this(null, deferred, block, completion, 4)

    /**
     * Case 14: job in arg1, block in arg2.
     */
    constructor(job: JobHandle, block: Function2, completion: Continuation<*>?) :
        this(null, job, block, completion, 14)


            // create() branches
            4 -> {
                val coroutine = MultiStepCoroutine(arg1 as DeferredResult, arg2 as Function2, completion)
                coroutine.arg0 = value
                return coroutine
            }
            11 -> {
                val coroutine = MultiStepCoroutine(arg1 as EventChannel, arg2 as Function2, completion)
                coroutine.arg0 = value
                return coroutine
            }
            14 -> {
                val coroutine = MultiStepCoroutine(arg1 as JobHandle, arg2 as Function2, completion)
                coroutine.arg0 = value
                return coroutine
            }
            18 -> return MultiStepCoroutine(arg0, arg1, arg2, completion, 18)
            else -> return MultiStepCoroutine(arg0, arg1, arg2, completion, 19)

            // invokeSuspend cases
            4 -> {
                val outcome: Any?
                val deferred: DeferredResult
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    deferred = arg0 as DeferredResult
                    // An error in the resumed result completes the deferred exceptionally instead
                    // of being thrown out of this coroutine.
                    outcome = try {
                        ResultUtils.throwOnFailure(result)
                        result
                    } catch (e: Throwable) {
                        ResultUtils.createFailure(e)
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = arg0 as CoroutineScope
                    deferred = arg1 as DeferredResult
                    val block = arg2 as Function2
                    outcome = try {
                        arg0 = deferred
                        label = 1
                        val value = block.invoke(scope, this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        value
                    } catch (e: Throwable) {
                        ResultUtils.createFailure(e)
                    }
                }
                // The block's value or thrown error is always handed to the deferred, so waiters
                // on it are never left pending.
                val error = ResultValues.exceptionOrNull(outcome)
                if (error == null) {
                    deferred.complete(outcome)
                } else {
                    deferred.completeExceptionally(error)
                }
                return Unit
            }

            11 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = arg0 as CoroutineScope
                    // The block receives the scope wrapped together with the channel.
                    val channelScope = ChannelScope(scope, arg1 as EventChannel)
                    val block = arg2 as Function2
                    label = 1
                    if (block.invoke(channelScope, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            14 -> {
                val scope: CoroutineScope
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ResultUtils.throwOnFailure(result)
                        return Unit
                    }
                    scope = arg0 as CoroutineScope
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    scope = arg0 as CoroutineScope
                    val job = arg1 as JobHandle
                    arg0 = scope
                    label = 1
                    // Waits for the given job to finish before running the block in the same
                    // scope.
                    if (job.join(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val block = arg2 as Function2
                arg0 = null
                label = 2
                if (block.invoke(scope, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }

            18 -> {
                val spec = arg1 as WorkSpec
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val tracker = arg0 as ConstraintsTracker
                    val controllers = tracker.controllers as List<ConstraintCheck>
                    // One flow per constraint that applies to the spec, combined into a single state flow
                    val flows = controllers
                        .filter { it.hasConstraint(spec) }
                        .map { it.track(spec.constraints) }
                    // With no matching constraints the array is empty and the combined flow
                    // carries no constraint state.
                    val flowArray = (flows.toList() as List<ConstraintFlow>).toTypedArray()
                    // Repeated equal states are filtered so the listener only sees changes.
                    val combined = FlowOperators.distinctUntilChanged(CombinedFlow(7, flowArray))
                    val collector = CollectorAdapter(11, arg2 as ConstraintsListener, spec)
                    label = 1
                    if (combined.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            else -> {
                val worker = arg1 as ListenableWork
                val execution = arg0 as WorkExecution
                val workSpec = execution.workSpec
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ResultUtils.throwOnFailure(result)
                        return result
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val appContext = execution.appContext
                    val foregroundHandler = arg2 as ForegroundHandler
                    val taskExecutor = execution.taskExecutor
                    // The label is set to 1 before the optional foreground step so a resume from
                    // that withContext call skips straight to starting the work.
                    label = 1
                    var outcome: Any? = Unit
                    // Expedited work below Android 12 is moved to the foreground first
                    if (workSpec.expedited && Build.VERSION.SDK_INT < 31) {
                        val executor = taskExecutor.mainThreadExecutor as MainThreadExecutor
                        val value = CoroutineBuilders.withContext(
                            ExecutorDispatchers.asDispatcher(executor),
                            ForegroundInfoTask(worker, workSpec, foregroundHandler, appContext, null, 1),
                            this,
                        )
                        if (value === COROUTINE_SUSPENDED) {
                            outcome = value
                        }
                    }
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                WorkLogger.get().debug(WorkerLauncher.TAG, "Starting work for " + workSpec.workerClassName)
                val future = worker.startWork()
                label = 2
                // Step 2 returns the await result directly; if the future is not yet done this is
                // the suspended marker, and a later resume with label 2 returns the worker's
                // result unchanged.
                return WorkerLauncher.await(future, worker, this)
            }
*/
