@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "UNCHECKED_CAST")

// Library-internal roles merged into MultiCaseSuspendLambda that nothing in the app constructs; kept aside, not built.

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

// Constructors and invokeSuspend cases cut verbatim from MultiCaseSuspendLambda.
/*
    /**
     * Always selects case 29. That id is outside 0..28, so create() sends it to its last branch
     * and the queue and item list are copied across again.
     
    // create() branches of the cases above
            // These blocks receive their owner as the invoke argument.
            2, 15, 17, 18, 19, 20, 21, 25, 28 -> {
                val created = MultiCaseSuspendLambda(caseId, capturedValue, completion)
                created.capturedOwner = value
                created
            }
            27 -> MultiCaseSuspendLambda(capturedOwner as Function2<Any?, Continuation<Any?>, Any?>, capturedValue as StoreData, completion)
            else -> MultiCaseSuspendLambda(capturedOwner as TaskQueue, completion, capturedValue as List<*>)
*/
    public constructor(queue: TaskQueue, completion: Continuation<*>?, items: List<*>?) : super(2, completion as Continuation<Any?>?) {
        this.caseId = 29
        this.capturedOwner = queue
        this.capturedValue = items
    }

    /**
     * Always selects case 27. The block is kept as capturedOwner and the data as capturedValue, so
     * create() can rebuild it through this same constructor.
     
    // create() branches of the cases above
            // These blocks receive their owner as the invoke argument.
            2, 15, 17, 18, 19, 20, 21, 25, 28 -> {
                val created = MultiCaseSuspendLambda(caseId, capturedValue, completion)
                created.capturedOwner = value
                created
            }
            27 -> MultiCaseSuspendLambda(capturedOwner as Function2<Any?, Continuation<Any?>, Any?>, capturedValue as StoreData, completion)
            else -> MultiCaseSuspendLambda(capturedOwner as TaskQueue, completion, capturedValue as List<*>)
*/
    public constructor(block: Function2<Any?, Continuation<Any?>, Any?>, data: StoreData, completion: Continuation<*>?) : super(2, completion as Continuation<Any?>?) {
        this.caseId = 27
        this.capturedOwner = block as SuspendLambda
        this.capturedValue = data
    }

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

    // create() branches of the cases above
            // These blocks receive their owner as the invoke argument.
            2, 15, 17, 18, 19, 20, 21, 25, 28 -> {
                val created = MultiCaseSuspendLambda(caseId, capturedValue, completion)
                created.capturedOwner = value
                created
            }
            27 -> MultiCaseSuspendLambda(capturedOwner as Function2<Any?, Continuation<Any?>, Any?>, capturedValue as StoreData, completion)
            else -> MultiCaseSuspendLambda(capturedOwner as TaskQueue, completion, capturedValue as List<*>)
*/
