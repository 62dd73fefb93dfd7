/*
 * Cases of AppSuspendLambda that copy library internals and that no built file constructs: moved
 * aside verbatim (stays out of the build). 1: WorkManager's network constraint timeout; 3: a flow
 * chain into a producer; 8: DataStore's Preferences edit; 10: CameraX's pruning processing queue;
 * 16: Room's transaction block (built only by RoomTransactionsKt, a Room copy that stays out);
 * 27: DataStore's message actor; 28: a channel-producing block, with the constructor that selects
 * it; else (29): a shared-flow collect (built only by ImageCodecHelper, a library copy that stays out).
 */
package unnamed

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/*
    /**
     * This form always selects the channel-producing block (kind 28); the channel is the receiver
     * and the block is the capture.
     */
    constructor(channel: Channel<Any?>, block: (Any?, Continuation<Any?>) -> Any?, completion: Continuation<*>?) {
        this.kind = 28
        this.receiver = channel
        this.capture = block
    }

            1 -> {
                delay(1000L)
                WorkLogger.get().debug(
                    ConstraintsTrackerLog.TAG,
                    "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms"
                )
                (capture as ProducerScope<Any?>).trySend(ConstraintsNotMetState(7))
                Unit
            }
            3 -> {
                val producer = argument as ProducerScope<Any?>
                val source = capture as FlowSource
                val upstream = source.store.flow as BlockFlow
                val transformed = BlockFlow(
                    ChainLambda(FlowTransform(SuspendStep(2, null, 1), upstream), SourceLambda(source, null), null, 8)
                )
                // The transformed upstream is chained and every value is forwarded to the
                // producer. The block returns once that collection completes.
                FlowOperators.chain(FlowWrapper(transformed, 0), SourceLambda(3, source, null))
                    .collect(ProducerCollector(producer))
                Unit
            }
            8 -> {
                // The block edits a mutable copy, and the copy is returned as the new preferences
                // value.
                val preferences = (argument as Preferences).toMutablePreferences()
                (capture as suspend (MutablePreferences) -> Unit)(preferences)
                preferences
            }
            10 -> {
                Log.d("CXCP", "PruningProcessingQueue: Processing $capture")
                val processor = (receiver as ProcessingQueue).processor as AppSuspendLambda
                // Runs the processor on this coroutine's continuation. If the processor completes
                // without suspending, its result comes back directly here.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> processor.invoke(capture, continuation) }
                Unit
            }
            16 -> {
                val element = (argument as CoroutineScope).coroutineContext[TransactionContextElement.Key]!!
                element.referenceCount.incrementAndGet()
                try {
                    (capture as TransactionBlock).run()
                } finally {
                    if (element.referenceCount.decrementAndGet() < 0) {
                        throw IllegalStateException("Transaction was never started or was already released.")
                    }
                }
            }
            27 -> {
                val actor = capture as MessageActor
                check(actor.remainingMessages.counter.get() > 0)
                do {
                    actor.scope.coroutineContext.ensureActive()
                    actor.consumeMessage(actor.messageQueue.receive())
                } while (actor.remainingMessages.counter.decrementAndGet() != 0)
                Unit
            }
            28 -> {
                val channel = receiver as Channel<Any?>
                try {
                    coroutineScope(ChannelProducerBlock(channel, capture as (Any?, Continuation<Any?>) -> Any?, null))
                    channel.close()
                } catch (e: Throwable) {
                    channel.close(e)
                }
                Unit
            }
            else -> {
                // Collecting a shared flow never completes normally, so this branch only ends by
                // cancellation.
                val collector = argument as FlowCollector<Any?>
                (capture as MutableSharedFlow<Any?>).collect(CapturingCollector(10, ValueHolder(), collector))
            }
*/
