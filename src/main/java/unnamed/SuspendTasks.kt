/*
 * Holds suspend helpers: runMutation installs a prioritized mutation in a guard, cancels the job
 * it replaces and runs its block under the guard's mutex; emitSnapshotChanges re-emits a block's
 * result whenever applied changes touch state it read, tracked by a ReadSet and a channel of
 * change sets; emitAnimatorDurationScale emits the global animator duration scale per item on a
 * change channel.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.provider.Settings
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector

suspend fun <R> CoroutineScope.runMutation(
    guard: MutationGuard,
    priority: MutationPriority,
    block: suspend () -> R
): R {
    // Needs a Job in the context; without one the !! throws.
    val mutation = Mutation(priority, this.coroutineContext[Job]!!)
    val current = guard.currentMutation
    // Install this mutation, cancelling the previous one unless it outranks us
    outer@ while (true) {
        val previous = current.get()
        // Equal priority still wins, so a new mutation replaces one of the same rank.
        if (previous != null && mutation.priority < previous.priority) {
            throw CancellationException("Current mutation had a higher priority")
        }
        // Retries only while the same predecessor is installed; otherwise the outer loop rechecks
        // priority against the newcomer.
        do {
            if (current.compareAndSet(previous, mutation)) {
                previous?.job?.cancel()
                break@outer
            }
        } while (current.get() === previous)
    }
    val mutex = guard.mutex
    // Lets a replacing block start only after the cancelled one releases the lock.
    mutex.lock()
    try {
        try {
            return block()
        } finally {
            val ref = guard.currentMutation
            // Clears the slot only if it still holds this mutation, leaving a newer one in place.
            while (!ref.compareAndSet(mutation, null) && ref.get() === mutation) {
            }
        }
    } finally {
        mutex.unlock()
    }
}

suspend fun FlowCollector<Any?>.emitSnapshotChanges(block: () -> Any?): Nothing {
    val readSet = ReadSet()
    val readObserver = ReadObserver(23, readSet)
    // Unlimited capacity, so the buffer of change sets never fills.
    val appliedChanges = Channel<Set<Any?>>(Channel.UNLIMITED)
    val applyObserver = ApplyObserver(14, appliedChanges)
    SnapshotGlobals.advance(SnapshotGlobals.advanceAction)
    synchronized(SnapshotGlobals.lock) {
        SnapshotGlobals.applyObservers = SnapshotGlobals.applyObservers + applyObserver
    }
    val handle = ObserverHandle(10, applyObserver)
    try {
        var lastValue = readObserved(readObserver, block)
        emit(lastValue)
        while (true) {
            var found = false
            var changed: Set<Any?>? = appliedChanges.receive()
            // Drain every pending change set before deciding whether to re-read
            while (changed != null) {
                // Once any drained set touches a recorded read, a re-read follows; later sets are
                // still drained.
                found = found || readSet.containsAnyOf(changed)
                changed = appliedChanges.tryReceive().getOrNull()
            }
            if (!found) continue
            // Cleared first so only the reads of the new run are tracked.
            readSet.clear()
            val newValue = readObserved(readObserver, block)
            // Equal results are not re-emitted.
            if (newValue == lastValue) continue
            emit(newValue)
            lastValue = newValue
        }
    } finally {
        handle.dispose()
    }
}

// Runs the block inside a read-only snapshot so every state read is recorded
private fun readObserved(readObserver: ReadObserver, block: () -> Any?): Any? {
    val snapshot = SnapshotGlobals.currentSnapshot().takeReadonly(readObserver)
    try {
        val previous = snapshot.makeCurrent()
        try {
            return block()
        } finally {
            StateSnapshot.restoreCurrent(previous)
        }
    } finally {
        snapshot.dispose()
    }
}

// Walks the slot metadata groups and checks each occupied slot against the changed set
private fun ReadSet.containsAnyOf(changed: Set<Any?>): Boolean {
    val elements = elements
    val metadata = metadata
    val lastIndex = metadata.size - 2
    if (lastIndex >= 0) {
        var i = 0
        while (true) {
            var slot = metadata[i]
            // Enters the group unless every byte has its high bit set and low bit clear.
            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // Every group scans 8 slots except the last, which scans 7: with lastIndex 1, i=0
                // gives 8, i=1 gives 7.
                val count = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until count) {
                    // A byte below 128 marks an occupied slot, whose element sits at index i*8+j.
                    if ((slot and 0xFFL) < 128L) {
                        if (changed.contains(elements[(i shl 3) + j])) {
                            return true
                        }
                    }
                    slot = slot shr 8
                }
                if (count != 8) break
            }
            if (i == lastIndex) break
            i++
        }
    }
    return false
}

suspend fun FlowCollector<Float>.emitAnimatorDurationScale(
    resolver: ContentResolver,
    uri: Uri,
    observer: ContentObserver,
    changes: ReceiveChannel<*>,
    context: Context
) {
    resolver.registerContentObserver(uri, false, observer)
    try {
        // Nothing is emitted until the first item arrives; each item only triggers a fresh read.
        for (change in changes) {
            val scale = Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f)
            emit(scale)
        }
    } finally {
        resolver.unregisterContentObserver(observer)
    }
}
