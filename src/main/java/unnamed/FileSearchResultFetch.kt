/*
 * Builds one ThumbnailVariants for an image by starting up to three async probes, then awaiting
 * each in turn and copying its image and JSON info into the matching setters. The class is a
 * hand-written suspend state machine: execute gets a fresh copy through create and drives advance
 * with a unit input. Before each await, advance saves its iterator, current entry and partial
 * result in fields, so a later resume with label 1 can continue the loop. Which probes start
 * depends on dst and on whether path matches a raw extension.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap

import java.util.HashMap

import kotlin.coroutines.Continuation

import org.json.JSONObject

// Loads the 256, 1080 and raw variants of an image and collects them into one result.
class ThumbnailFetchTask(
    @JvmField val dst: Int,
    @JvmField val path: String?,
    @JvmField val context: Context,
    @JvmField val filename: String?,
    @JvmField val bpp: Bitmap?,
    continuation: Continuation<*>?
) : SuspendTask(2, continuation), TaskFunction {
    /**
     * Partly filled result, kept across suspensions and restored on resume.
     */
    @JvmField
    var collected: ThumbnailVariants? = null

    /**
     * Iterator over the started jobs that are still to be awaited.
     */
    @JvmField
    var entries: Iterator<*>? = null

    /**
     * Entry whose job is being awaited; its key later picks which setters receive the result.
     */
    @JvmField
    var currentEntry: Map.Entry<*, *>? = null

    @JvmField
    var savedIndex: Int = 0

    /**
     * Resume point: 0 starts the jobs, 1 resumes after an await, and any other value throws.
     */
    @JvmField
    var label: Int = 0

    /**
     * TaskScope given to create; used only to start the jobs, then cleared before the first await.
     */
    @JvmField
    var scope: Any? = null

    override fun execute(p1: Any?, p2: Any?): Any? {
        // Runs on a new instance from create, so each execution has its own state fields.
        return (create(p1 as TaskScope, p2 as Continuation<*>) as ThumbnailFetchTask).advance(UnitResult.VALUE)
    }

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<*> {
        val filename = this.filename
        val bpp = this.bpp
        val task = ThumbnailFetchTask(dst, path, context, filename, bpp, continuation)
        task.scope = value
        return task
    }

    override fun advance(input: Any?): Any? {
        val scope = this.scope as TaskScope?
        val label = this.label
        val index: Int
        var entry: Map.Entry<*, *>
        val iterator: Iterator<*>
        val mah2: ThumbnailVariants
        var outcome: Any?
        val suspended = SuspendState.COROUTINE_SUSPENDED
        if (label == 0) {
            ResultChecks.throwIfFailure(input)
            mah2 = ThumbnailVariants()
            val operand3 = HashMap<String, ProbeRunner>()
            val filename = this.filename
            val context = this.context
            val dst = this.dst
            val path = this.path
            // Example: dst 400 starts only the "256" job; dst 2000 starts both "256" and "1080".
            if (dst > 358) {
                operand3["256"] = CoroutineCalls.startAsync(
                    scope, null, null,
                    ThumbnailSizesContinuation(context, filename, path, null, 0), 3
                )
            }
            if (dst > 1512) {
                operand3["1080"] = CoroutineCalls.startAsync(
                    scope, null, null,
                    ThumbnailSizesContinuation(context, filename, path, null, 1), 3
                )
            }
            // A null path never counts as raw, so no raw probe is started for it.
            val isRaw = ImageFormats.RAW_IMAGE_EXTENSIONS.any {
                path != null && TextMatch.matches(path, it as String, true)
            }
            if (isRaw) {
                operand3["raw"] = CoroutineCalls.startAsync(scope, null, null, NoSuchStepObject(2, bpp, null), 3)
            }
            // HashMap order is unspecified, but results are dispatched by key, so the await order
            // does not change the final result.
            iterator = operand3.entries.iterator()
            index = 0
            // With no job started, the empty ThumbnailVariants is returned at once.
            if (!iterator.hasNext()) {
                return mah2
            }
            entry = iterator.next() as Map.Entry<*, *>
            val pending = entry.value as ProbeRunner
            // All resume state and label 1 are stored before awaiting, because if awaitResult
            // suspends, the next advance call restores everything from these fields.
            this.scope = null
            collected = mah2
            entries = iterator
            currentEntry = entry
            savedIndex = index
            this.label = 1
            outcome = pending.awaitResult(this)
            if (outcome === suspended) {
                return suspended
            }
        } else {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            index = savedIndex
            entry = currentEntry as Map.Entry<*, *>
            iterator = entries as Iterator<*>
            mah2 = collected as ThumbnailVariants
            // A failed job rethrows here, and the remaining entries are never read.
            ResultChecks.throwIfFailure(input)
            outcome = input
        }
        // Each pass stores one finished result and starts awaiting the next; results that arrive
        // without suspending are handled in this same loop.
        do {
            val pair = outcome as ResultPair
            val first = entry.key as String
            // Keys can only be the three set above; the key decides which setter pair gets the
            // ThumbnailImage and JSONObject from the ResultPair.
            when (first) {
                "1080" -> {
                    mah2.setImage1080(pair.first as ThumbnailImage)
                    mah2.setInfo1080(pair.second as JSONObject)
                }

                "raw" -> {
                    mah2.setRawImage(pair.first as ThumbnailImage)
                    mah2.setRawInfo(pair.second as JSONObject)
                }

                "256" -> {
                    mah2.setImage256(pair.first as ThumbnailImage)
                    mah2.setInfo256(pair.second as JSONObject)
                }
            }
            // Reaching the last entry returns the filled result.
            if (!iterator.hasNext()) {
                return mah2
            }
            entry = iterator.next() as Map.Entry<*, *>
            val pending = entry.value as ProbeRunner
            this.scope = null
            collected = mah2
            entries = iterator
            currentEntry = entry
            savedIndex = index
            this.label = 1
            outcome = pending.awaitResult(this)
        } while (outcome !== suspended)
        return suspended
    }
}
