// Library-internal roles merged into ValueFilter that nothing in the app constructs; kept aside, not built.
// (Case 5, AppBarHelper.startElevationSync's app bar lifecycle block, cases 7-10, the EzSync
// create folder, download, rename and restore, and cases 11/12, the local tab's create folder and
// rename, are back in ValueFilter.kt.)
package unnamed

import android.app.Application
import android.util.Log

import com.velveza.aidata.plus.ezsync.data.EzSyncFile
import com.velveza.aidata.plus.offline.data.LocalFile
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile
import com.google.android.material.appbar.AppBarLayout

import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlinx.coroutines.channels.ClosedSendChannelException

/**
 * Suspend lambda whose body is selected by [tag]; captured values are kept in [arg1], [arg2] and [arg3].
 */
class ValueFilter : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * The state machine's resume point: 0 before the first run, then the number of the suspension
     * point last passed. Any label a branch does not expect throws "call to 'resume' before
     * 'invoke'".
     */
    var label = 0
    /**
     * Picks both the copy that create builds and the body that invokeSuspend runs; it is set only
     * in the constructors.
     */
    val tag: Int
    /**
     * The one capture fixed at construction. arg1 and arg2 are mutable because create writes the
     * lambda's argument into one of them, and several bodies save loop state in them across
     * suspensions.
     */
    val arg3: Any?
    var arg2: Any? = null
    var arg1: Any? = null

    /**
     * Form with the tag and one capture, used for tags 16, 17 and 23, which keep arg1 and arg2
     * free for the argument and loop state.
     */
    constructor(tag: Int, arg3: Any?, continuation: Continuation<*>?) : super(2, continuation) {
        this.tag = tag
        this.arg3 = arg3
    }

    /**
     * Fixes tag 24, with the store in arg2 and the update block in arg3; arg1 later receives the
     * caller's scope.
     */
    constructor(store: PersistentStore, block: Function2<Any?, Any?, Any?>, continuation: Continuation<*>?) : super(2, continuation) {
        this.tag = 24
        this.arg2 = store
        this.arg3 = block as SuspendLambda
    }

    /**
     * Places the session in arg1, where tags 27 and 28 read it, and the other two captures in arg2
     * and arg3.
     */
    constructor(session: CameraGraphSession, continuation: Continuation<*>?, second: Any?, third: Any?, tag: Int) : super(2, continuation) {
        this.tag = tag
        this.arg1 = session
        this.arg2 = second
        this.arg3 = third
    }

    /**
     * Fixes tag 6: the flow is in arg2, the forwarding target in arg3, and arg1 is left for the
     * collector.
     */
    constructor(flow: ValueFlow, continuation: Continuation<*>?, target: ForwardingTarget) : super(2, continuation) {
        this.tag = 6
        this.arg2 = flow
        this.arg3 = target
    }

    /**
     * Fixes tag 20: the job is in arg2, the block in arg3, and arg1 is left for the send scope.
     */
    constructor(job: JobHandle, block: Function2<Any?, Any?, Any?>, continuation: Continuation<*>?) : super(2, continuation) {
        this.tag = 20
        this.arg2 = job
        this.arg3 = block as SuspendLambda
    }

    /**
     * Form with all three captures, which create uses for tags whose body ignores the lambda's
     * argument.
     */
    constructor(first: Any?, second: Any?, third: Any?, continuation: Continuation<*>?, tag: Int) : super(2, continuation) {
        this.tag = tag
        this.arg1 = first
        this.arg2 = second
        this.arg3 = third
    }

    /**
     * Form that leaves arg1 null so that create can store the lambda's argument in it.
     */
    constructor(second: Any?, third: Any?, continuation: Continuation<*>?, tag: Int) : super(2, continuation) {
        this.tag = tag
        this.arg2 = second
        this.arg3 = third
    }

    /**
     * Each call builds a fresh copy bound to cont through create and runs it at once with Unit as
     * its first resume value. Every run therefore starts at label 0 and shares no label or loop
     * state with this instance or with other runs.
     */
    override fun invoke(value: Any?, cont: Any?): Any? {
        return (create(value, cont as Continuation<*>) as ValueFilter).invokeSuspend(Unit)
    }

    /**
     * Copies the captures into a new instance bound to completion. Tags whose body reads the
     * argument store value in arg1, or in arg2 for 16 and 23. Tags 0, 1, 5, 15, 17 to 19 and 26 to
     * 28 drop it. Any tag without a branch here is rebuilt as tag 29.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        return when (tag) {
            0 -> ValueFilter(this.arg1, this.arg2, this.arg3, completion, 0)
            1 -> ValueFilter(this.arg1, this.arg2, this.arg3, completion, 1)
            2 -> {
                val lambda = ValueFilter(this.arg2, this.arg3, completion, 2)
                lambda.arg1 = value
                lambda
            }
            3 -> {
                val lambda = ValueFilter(this.arg2, this.arg3, completion, 3)
                lambda.arg1 = value
                lambda
            }
            4 -> {
                val lambda = ValueFilter(this.arg2, this.arg3, completion, 4)
                lambda.arg1 = value
                lambda
            }
            5 -> ValueFilter(this.arg1, this.arg2, this.arg3, completion, 5)
            6 -> {
                val lambda = ValueFilter(this.arg2 as ValueFlow, completion, this.arg3 as ForwardingTarget)
                lambda.arg1 = value
                lambda
            }
            15 -> ValueFilter(this.arg1, this.arg2, this.arg3, completion, 15)
            16 -> {
                val lambda = ValueFilter(16, this.arg3, completion)
                lambda.arg2 = value
                lambda
            }
            // Only arg3, the backend, is copied, because arg1 and arg2 hold the iterator and the
            // current camera while the body runs.
            17 -> ValueFilter(17, this.arg3, completion)
            18 -> ValueFilter(this.arg1, this.arg2, this.arg3, completion, 18)
            19 -> ValueFilter(this.arg1, this.arg2, this.arg3, completion, 19)
            20 -> {
                val lambda = ValueFilter(this.arg2 as JobHandle, this.arg3 as Function2<Any?, Any?, Any?>, completion)
                lambda.arg1 = value
                lambda
            }
            21 -> {
                val lambda = ValueFilter(this.arg2, this.arg3, completion, 21)
                lambda.arg1 = value
                lambda
            }
            22 -> {
                val lambda = ValueFilter(this.arg2, this.arg3, completion, 22)
                lambda.arg1 = value
                lambda
            }
            23 -> {
                val lambda = ValueFilter(23, this.arg3, completion)
                lambda.arg2 = value
                lambda
            }
            24 -> {
                val lambda = ValueFilter(this.arg2 as PersistentStore, this.arg3 as Function2<Any?, Any?, Any?>, completion)
                lambda.arg1 = value
                lambda
            }
            25 -> {
                val lambda = ValueFilter(this.arg2, this.arg3, completion, 25)
                lambda.arg1 = value
                lambda
            }
            26 -> ValueFilter(this.arg1, this.arg2, this.arg3, completion, 26)
            27 -> ValueFilter(this.arg1 as CameraGraphSession, completion, this.arg2, this.arg3, 27)
            28 -> ValueFilter(this.arg1 as CameraGraphSession, completion, this.arg2, this.arg3, 28)
            else -> {
                // Every tag not listed above becomes 29, whose body is invokeSuspend's else
                // branch.
                val lambda = ValueFilter(this.arg2, this.arg3, completion, 29)
                lambda.arg1 = value
                lambda
            }
        }
    }

    /**
     * Every branch follows one pattern. At label 0 it rethrows a failure carried in obj, sets the
     * next label and calls its suspending step, returning COROUTINE_SUSPENDED if that step
     * suspends. On resume the label selects the code after that step, and obj holds its result or
     * failure.
     */
    override fun invokeSuspend(obj: Any?): Any? {
        return when (tag) {
            // Tag 0 waits the throttle delay, emits the pending value to the emitter in arg1, and
            // only then records it as lastValue of the throttled emitter in arg3. The record
            // happens after the emit on both the direct path and the label 2 resume.
            0 -> {
                val pending = this.arg2 as PendingValue
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ResultHelpers.throwOnFailure(obj)
                        (this.arg3 as ThrottledEmitter).lastValue = pending
                        return Unit
                    }
                    ResultHelpers.throwOnFailure(obj)
                } else {
                    ResultHelpers.throwOnFailure(obj)
                    label = 1
                    // Label 1 is set before the delay so that resuming from it skips the delay and
                    // goes straight to the emit.
                    if (DelayUtils.delay(ThrottleConfig.delayMillis, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val emitter = this.arg1 as ValueEmitter
                label = 2
                if (emitter.emit(pending, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                (this.arg3 as ThrottledEmitter).lastValue = pending
                Unit
            }
            // Tag 1 runs the block in arg1 with arg2, then cancels the scope in arg3 with a
            // P2pRequests cause, whether the block returned at once or resumed later. If the block
            // throws, the cancel is never reached.
            1 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultHelpers.throwOnFailure(obj)
                } else {
                    ResultHelpers.throwOnFailure(obj)
                    val block = this.arg1 as Function2<Any?, Any?, Any?>
                    label = 1
                    if (block.invoke(this.arg2, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                ScopeUtils.cancel(this.arg3 as CoroutineScope, P2pRequests())
                Unit
            }
            // Tag 2 collects a flow built around the block in arg2. Each value goes to a collector
            // that holds a fresh ValueRef, the scope from arg1 and the handler in arg3, and the
            // lambda finishes when that flow completes.
            2 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultHelpers.throwOnFailure(obj)
                } else {
                    ResultHelpers.throwOnFailure(obj)
                    val scope = this.arg1 as CoroutineScope
                    val ref = ValueRef()
                    val blockFlow = BlockFlow(this.arg2 as FlowBlock, null)
                    val flow = ChainedFlow(blockFlow)
                    val collector = ScopedCollector(ref, scope, this.arg3 as Function2<Any?, Any?, Any?>, 0)
                    label = 1
                    if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            // Tag 3 passes the owner's current state and the payload argument to the
            // three-argument function in arg2.
            3 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultHelpers.throwOnFailure(obj)
                } else {
                    ResultHelpers.throwOnFailure(obj)
                    val payload = this.arg1 as Payload
                    val function = this.arg2 as ThreeArgFunction
                    val state = (this.arg3 as StateOwner).state as OwnedState
                    label = 1
                    if (function.invoke(state, payload, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            // Tag 4 splits the pair argument into a payload and a second value and hands both to
            // the four-argument function, together with the owner's current state.
            4 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultHelpers.throwOnFailure(obj)
                } else {
                    ResultHelpers.throwOnFailure(obj)
                    val pair = this.arg1 as PayloadPair
                    val payload = pair.first as Payload
                    val second = pair.second
                    val function = this.arg2 as FourArgFunction
                    val state = (this.arg3 as StateOwner).state as OwnedState
                    label = 1
                    if (function.invoke(state, payload, second, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            // Tag 6 collects the flow in arg2, forwarding each value through a ForwardingCollector
            // that joins the collector argument with the target in arg3.
            6 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultHelpers.throwOnFailure(obj)
                } else {
                    ResultHelpers.throwOnFailure(obj)
                    val collector = this.arg1 as ValueCollector
                    val flow = this.arg2 as ValueFlow
                    val forwarding = ForwardingCollector(collector, this.arg3 as ForwardingTarget)
                    label = 1
                    if (flow.collect(forwarding, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            // Tag 15 returns Unit at once when the requested bounds are null or already fully
            // visible in the viewport. Otherwise it queues a request and suspends until that
            // request's continuation resumes.
            15 -> {
                var outcome: Any? = Unit
                val responder = this.arg1 as ScrollResponder
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultHelpers.throwOnFailure(obj)
                } else {
                    ResultHelpers.throwOnFailure(obj)
                    val node = responder.contentNode
                    val bounds = RequestedBounds(responder, this.arg2 as LayoutTarget, this.arg3 as BoundsSupplier)
                    label = 1
                    val initialRect = bounds.invoke() as BoundsRect?
                    val result: Any?
                    if (initialRect != null && !node.isFullyVisible(initialRect, node.viewportSize)) {
                        // The continuation is cancellable; cancelling it runs PairedAction 19,
                        // which is given the queue and the request.
                        val continuation = CancellableResume(1, ContinuationUtils.intercepted(this))
                        continuation.initCancellability()
                        val request = ViewRequest(bounds, continuation)
                        val queue = node.requestQueue
                        val vector = queue.requests as RequestVector
                        val requestedRect = bounds.invoke() as BoundsRect?
                        if (requestedRect == null) {
                            continuation.resumeWith(Unit)
                        } else {
                            continuation.invokeOnCancellation(PairedAction(19, queue, request))
                            // Places the request among pending ones by comparing their bounds, newest first.
                            val range = RangeUtils.until(0, vector.size)
                            val first = range.first
                            var index = range.last
                            placement@ do {
                                if (first <= index) {
                                    while (true) {
                                        val existing = (vector.content[index] as ViewRequest).currentBounds.invoke() as BoundsRect?
                                        if (existing != null) {
                                            // Example: requested (0,0,10,10) inside pending
                                            // (0,0,100,100) makes the intersection equal the
                                            // request, so it goes right after that one and the
                                            // search stops. A pending rectangle that is not fully
                                            // inside the request is cancelled, along with every
                                            // newer request after it, and the search moves on to
                                            // older ones.
                                            val intersection = requestedRect.intersect(existing)
                                            if (intersection == requestedRect) {
                                                vector.add(index + 1, request)
                                                break@placement
                                            }
                                            if (intersection != existing) {
                                                val cancellation = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                                var cancelIndex = vector.size - 1
                                                if (index <= cancelIndex) {
                                                    while (true) {
                                                        (vector.content[cancelIndex] as ViewRequest).continuation.cancel(cancellation)
                                                        if (cancelIndex == index) {
                                                            break
                                                        }
                                                        cancelIndex--
                                                    }
                                                }
                                            }
                                        }
                                        if (index == first) {
                                            break
                                        }
                                        index--
                                    }
                                }
                                // Reached when no pending request contains the new one, or when
                                // the queue is empty: it goes to the front.
                                vector.add(0, request)
                            } while (false)
                            // An animation that is already running is left as is; only an idle
                            // node starts one.
                            if (!node.isAnimating) {
                                node.startAnimation()
                            }
                        }
                        // A result other than COROUTINE_SUSPENDED means the continuation has
                        // already resumed, as on the null-bounds path, so the branch finishes with
                        // Unit without suspending.
                        result = if (continuation.getResult() !== COROUTINE_SUSPENDED) Unit else COROUTINE_SUSPENDED
                    } else {
                        result = Unit
                    }
                    if (result === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                outcome
            }
            // Tag 16 loads the list through the source's loader (label 1), starts the source's
            // job, then emits each item to the collector (label 2). The iterator and collector are
            // saved in arg1 and arg2 before each emit, so a resume at label 2 continues from the
            // next item.
            16 -> {
                val source = this.arg3 as ItemSource
                val iterator: Iterator<*>
                val collector: ValueCollector
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        iterator = this.arg1 as Iterator<*>
                        collector = this.arg2 as ValueCollector
                        ResultHelpers.throwOnFailure(obj)
                    } else {
                        collector = this.arg2 as ValueCollector
                        ResultHelpers.throwOnFailure(obj)
                        val items = obj as List<*>
                        (source.job as StartableJob).start()
                        iterator = items.iterator()
                    }
                } else {
                    ResultHelpers.throwOnFailure(obj)
                    collector = this.arg2 as ValueCollector
                    val loader = source.loader as ItemLoader
                    this.arg2 = collector
                    label = 1
                    val loaded = loader.load(this)
                    if (loaded === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    val items = loaded as List<*>
                    (source.job as StartableJob).start()
                    iterator = items.iterator()
                }
                while (iterator.hasNext()) {
                    val item = iterator.next() as ListItem
                    this.arg2 = collector
                    this.arg1 = iterator
                    label = 2
                    if (collector.emit(item, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            // Tag 17 waits for each camera to close in turn, logging a warning when a close
            // reports false. It then completes the closed signal, sends a close-all request and
            // awaits its completion. If the send fails, the completion is completed right away so
            // the final await does not hang.
            17 -> {
                val iterator: Iterator<*>
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ResultHelpers.throwOnFailure(obj)
                        return Unit
                    }
                    val camera = this.arg2 as CameraHandle
                    iterator = this.arg1 as Iterator<*>
                    ResultHelpers.throwOnFailure(obj)
                    if (!(obj as Boolean)) {
                        Log.w("CXCP", "Failed to await closure from $camera!")
                    }
                } else {
                    ResultHelpers.throwOnFailure(obj)
                    val backend = this.arg3 as CameraBackend
                    // Only the list reference is read under the backend's lock; the iteration that
                    // follows runs outside it.
                    val cameras = synchronized(backend.lock) {
                        backend.cameras
                    }
                    iterator = cameras.iterator()
                }
                while (iterator.hasNext()) {
                    val camera = iterator.next() as CameraHandle
                    Log.d("CXCP", "Camera2Backend#shutdownAsync: Awaiting closure from $camera")
                    this.arg1 = iterator
                    this.arg2 = camera
                    label = 1
                    val closed = camera.awaitClosed(this)
                    if (closed === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    if (!(closed as Boolean)) {
                        Log.w("CXCP", "Failed to await closure from $camera!")
                    }
                }
                Log.d("CXCP", "Camera2Backend#shutdownAsync: Closing all cameras (if any)")
                val coordinator = (this.arg3 as CameraBackend).coordinator
                (coordinator.deviceState.closeTracker.closedSignal as CompletableSignalImpl).complete(Unit)
                val request = CloseAllRequest()
                val completion = request.completion
                if ((coordinator.requestQueue.channel as MessageChannel).trySend(request) is SendFailed) {
                    Log.e("CXCP", "Camera close all request failed!")
                    completion.complete(Unit)
                }
                // The loop state is cleared before the last suspension so it does not keep the
                // iterator or a camera alive.
                this.arg1 = null
                this.arg2 = null
                label = 2
                if (completion.await(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                Unit
            }
            // Tag 18 builds a CameraEvent from the id in arg2 and the info in arg3 and dispatches
            // it through the session's dispatcher.
            18 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultHelpers.throwOnFailure(obj)
                } else {
                    ResultHelpers.throwOnFailure(obj)
                    val dispatcher: EventDispatcher = (this.arg1 as CameraSession).dispatcher as CameraEventSink
                    val event = CameraEvent(this.arg2 as String, this.arg3 as CameraInfo)
                    label = 1
                    if (dispatcher.dispatch(event, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            19 -> {
                // Returns null instead of Unit on every path.
                val listener = this.arg3 as CameraStateListener
                // Tag 19 opens the camera. An exception from openCamera, or a failure delivered on
                // resume, is logged and, when its code is not 0, reported to the listener as an
                // error state. Code 0 reports nothing.
                val cameraId = this.arg2 as String
                val error: Exception
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        ResultHelpers.throwOnFailure(obj)
                        return null
                    } catch (e: Exception) {
                        error = e
                    }
                } else {
                    ResultHelpers.throwOnFailure(obj)
                    try {
                        val device = (this.arg1 as CameraOpener).device as CameraDeviceApi
                        label = 1
                        device.openCamera(cameraId, listener)
                        return null
                    } catch (e: Exception) {
                        error = e
                    }
                }
                Log.w("CXCP", "Failed to open " + CameraIds.format(cameraId), error)
                val errorCode = CameraErrors.codeFor(error)
                if (errorCode != 0) {
                    listener.onStateChanged(null, CameraErrorState(CameraErrorSource.CAMERA2_EXCEPTION, CameraErrorCode(errorCode), error, 2))
                }
                CameraErrors.codeFor(error)
                null
            }
            // Tag 20 registers TaggedCallback 8 with the send scope on the job before running the
            // block, so the callback is in place even if the block never returns.
            20 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultHelpers.throwOnFailure(obj)
                } else {
                    ResultHelpers.throwOnFailure(obj)
                    val scope = this.arg1 as SendScope
                    (this.arg2 as JobHandle).invokeOnCompletion(TaggedCallback(8, scope))
                    val block = this.arg3 as SuspendLambda
                    label = 1
                    if ((block as Function2<Any?, Any?, Any?>).invoke(scope, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            // Tag 21 opens a channel from the dispatcher in arg3, within the scope in arg1, and
            // emits everything it receives into the collector in arg2.
            21 -> {
                var outcome: Any? = Unit
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultHelpers.throwOnFailure(obj)
                } else {
                    ResultHelpers.throwOnFailure(obj)
                    val scope = this.arg1 as CoroutineScope
                    val collector = this.arg2 as ValueCollector
                    val channel = (this.arg3 as EventDispatcher).openChannel(scope)
                    label = 1
                    val emitted = FlowEmitters.emitAll(collector, channel, true, this)
                    if (emitted === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                outcome
            }
            // Tag 22 sends the element in arg3 to the target and turns any Throwable, thrown
            // directly or delivered on resume, into a failure. The SendResult holds Unit on
            // success and SendClosed with that exception on failure, so the caller gets a value
            // rather than an exception.
            22 -> {
                var value: Any? = Unit
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    outcome = try {
                        ResultHelpers.throwOnFailure(obj)
                        Unit
                    } catch (e: Throwable) {
                        ResultHelpers.createFailure(e)
                    }
                } else {
                    ResultHelpers.throwOnFailure(obj)
                    val target = this.arg2 as SendTarget
                    val element = this.arg3
                    outcome = try {
                        label = 1
                        if (target.send(element, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        Unit
                    } catch (e: Throwable) {
                        ResultHelpers.createFailure(e)
                    }
                }
                if (outcome is FailureResult) {
                    value = SendClosed(ResultInspector.exceptionOrNull(outcome))
                }
                SendResult(value)
            }
            // Tag 23 reads the store's state in the store's own context (label 1). A data state
            // emits its value (label 2) and then follows the cache's state flow through the
            // filter, match and completion chain into the collector (label 3). A read error
            // rethrows its error, a final state ends with Unit, and an uninitialized or pending
            // state throws.
            23 -> {
                var outcome: Any? = Unit
                val store = this.arg3 as PersistentStore
                val collector: ValueCollector
                val state: StoreState
                // Label 2 is the resume after the first emit; it skips the read and restores the
                // state and the collector from arg1 and arg2.
                if (label != 2) {
                    val read: Any?
                    if (label != 0) {
                        if (label != 1) {
                            if (label != 3) {
                                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            }
                            ResultHelpers.throwOnFailure(obj)
                            return Unit
                        }
                        collector = this.arg2 as ValueCollector
                        ResultHelpers.throwOnFailure(obj)
                        read = obj
                    } else {
                        ResultHelpers.throwOnFailure(obj)
                        collector = this.arg2 as ValueCollector
                        this.arg2 = collector
                        label = 1
                        read = CoroutineBuilders.withContext(store.scope.coroutineContext, StoreReadBlock(store, null, 2), this)
                        if (read === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    val current = read as StoreState
                    if (current !is DataState) {
                        if (current is UninitializedState) {
                            throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                        }
                        if (current is ReadErrorState) {
                            throw current.error
                        }
                        if (current is FinalState) {
                            return Unit
                        }
                        if (current is PendingState) {
                            throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                        }
                        throw NoWhenBranchMatchedException()
                    }
                    val currentValue = current.value
                    this.arg2 = collector
                    this.arg1 = current
                    label = 2
                    if (collector.emit(currentValue, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    state = current
                } else {
                    state = this.arg1 as DataState
                    collector = this.arg2 as ValueCollector
                    ResultHelpers.throwOnFailure(obj)
                }
                val stateFlow = store.cache.stateFlow
                val readBlock = StoreReadBlock(store, null, 0)
                val started = FlowOperator(readBlock, stateFlow)
                val filterBlock = StateFilterBlock(2, null, 5)
                val filtered = FlowOperator(started, filterBlock, 2)
                // The match step gets the state already emitted above.
                val matchBlock = StateMatchBlock(12, state, null)
                val matched = FlowOperator(filtered, matchBlock, 1)
                val chained = ChainedFlow(2, matched)
                val completionBlock = StoreCompletionBlock(store, null)
                val flow = CompletionFlow(chained, completionBlock)
                this.arg2 = null
                this.arg1 = null
                label = 3
                // An aborted collector makes this throw its cause before any collection starts.
                if (collector is AbortedCollector) {
                    throw collector.cause
                }
                val collected = flow.collect(collector, this)
                if (collected === COROUTINE_SUSPENDED) {
                    outcome = COROUTINE_SUSPENDED
                }
                outcome
            }
            // Tag 24 builds an update message from the block, an ack signal, the last state and
            // the caller's context. A data state is passed on as a PendingState with the same
            // version. It offers the message to the write actor's queue and suspends on the ack,
            // whose value is returned.
            24 -> {
                val store = this.arg2 as PersistentStore
                val result: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultHelpers.throwOnFailure(obj)
                    result = obj
                } else {
                    ResultHelpers.throwOnFailure(obj)
                    val scope = this.arg1 as CoroutineScope
                    val ack = CompletableSignalImpl()
                    val current = store.cache.currentState()
                    val lastState = if (current is DataState) PendingState(current.version) else current
                    val message = UpdateMessage((this.arg3 as SuspendLambda) as Function2<Any?, Any?, Any?>, ack, lastState, scope.coroutineContext)
                    val actor = store.writeActor
                    val sendResult = (actor.messageQueue as MessageChannel).trySend(message)
                    // A closed queue rethrows its cause, or a ClosedSendChannelException when it
                    // closed normally; any other send failure fails the check.
                    if (sendResult is SendClosed) {
                        val cause = sendResult.cause
                        throw cause ?: ClosedSendChannelException("Channel was closed normally")
                    }
                    if (sendResult is SendFailed) {
                        throw IllegalStateException("Check failed.")
                    }
                    // Only the sender that moves the counter from 0 launches the consumer.
                    // Example: at 0 this message launches it and the counter becomes 1; a second
                    // message while it is 1 only raises it to 2.
                    if (((actor.remainingMessages as CounterHolder).counter as AtomicInteger).getAndIncrement() == 0) {
                        CoroutineBuilders.launch(actor.scope as CoroutineScope, null, null, ActorConsumeBlock(27, actor, null), 3)
                    }
                    label = 1
                    result = ack.await(this)
                }
                result
            }
            // Tag 25 sets the controller's active state to true while the block runs and back to
            // false when the block completes, throws, or fails on resume.
            25 -> {
                val activeState = (this.arg2 as InteractionController).activeState as MutableValueState
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        ResultHelpers.throwOnFailure(obj)
                    } catch (e: Throwable) {
                        (activeState as SnapshotValueState).setValue(false)
                        throw e
                    }
                } else {
                    ResultHelpers.throwOnFailure(obj)
                    val scope = this.arg1 as InteractionScope
                    (activeState as SnapshotValueState).setValue(true)
                    try {
                        val block = this.arg3 as Function2<Any?, Any?, Any?>
                        label = 1
                        if (block.invoke(scope, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        activeState.setValue(false)
                        throw e
                    }
                }
                (activeState as SnapshotValueState).setValue(false)
                Unit
            }
            // Tag 26 wraps the block in arg3 in a tag 25 lambda and runs it under the controller's
            // mutation guard with the priority in arg2, inside a new coroutineScope.
            26 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultHelpers.throwOnFailure(obj)
                } else {
                    ResultHelpers.throwOnFailure(obj)
                    val controller = this.arg1 as InteractionController
                    val guard = controller.mutationGuard as MutationGuard
                    val scope = controller.mutationScope as MutationScope
                    val priority = this.arg2 as MutationPriority
                    val block = ValueFilter(controller, this.arg3 as Function2<Any?, Any?, Any?>, null, 25)
                    label = 1
                    if (ScopeUtils.coroutineScope(GuardedMutationBlock(priority, guard, block, scope, null), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            // Tag 27 submits the parameter map and options in arg2 and arg3 through the session's
            // controller, then awaits the pending result; the awaited value is the lambda's
            // result.
            27 -> {
                val result: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultHelpers.throwOnFailure(obj)
                    result = obj
                } else {
                    ResultHelpers.throwOnFailure(obj)
                    val pending: PendingResult = CameraGraphSession.controllerOf(this.arg1 as CameraGraphSession)
                        .submitParameters(this.arg2 as Map<*, *>, this.arg3 as RequestOptions)
                    label = 1
                    result = (pending as CompletableSignalImpl).await(this)
                }
                result
            }
            // Tag 28 submits the request spec in arg2 with the map in arg3 the same way and
            // returns the awaited value.
            28 -> {
                val result: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultHelpers.throwOnFailure(obj)
                    result = obj
                } else {
                    ResultHelpers.throwOnFailure(obj)
                    val pending: PendingResult = CameraGraphSession.controllerOf(this.arg1 as CameraGraphSession)
                        .submitRequest(this.arg2 as CaptureRequestSpec, this.arg3 as Map<*, *>)
                    label = 1
                    result = (pending as CompletableSignalImpl).await(this)
                }
                result
            }
            else -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultHelpers.throwOnFailure(obj)
                } else {
                    ResultHelpers.throwOnFailure(obj)
                    val sink = this.arg1 as EventSink
                    val handler = this.arg2 as SuspendHandler
                    val target = this.arg3 as HandlerTarget
                    val action = PairedAction(22, sink, target)
                    label = 1
                    if (handler.invoke(action, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
        }
    }
}
