/*
 * Library-internal roles merged into UploadTaskBuilder that nothing in the app constructs; kept
 * aside, not built: CameraX's surface release futures (TextureView), RecyclerView's view info store
 * (types 5), WorkManager's stop-work runnable (6), ML Kit's telemetry client (8), Glide's bounds and
 * decode callbacks. (Type 0, the share folders' upload task builder, is UploadTaskBuilder.)
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import com.velveza.aidata.plus.offline.data.LocalFile
import com.velveza.aidata.plus.sharefolder.data.ShareFolderCreateFolderResultData
import com.velveza.connection.kt.VelvezaConnectionException
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicLong

/**
 * Holds one role, picked by type, with payload and extra as that role's two captured objects. Each
 * method casts them to the classes its role needs, so calling a method that belongs to another
 * type fails with a ClassCastException rather than doing nothing.
 */
class UploadTaskBuilderLibraryCopies : ResultCallback , ApiResultHolder {

    /**
     * Set once in a constructor: the dedicated constructors fix 8, 5 and 6, and the two general
     * ones take any value.
     */
    val type: Int
    /**
     * What this holds depends on type: the completer for 3, the texture for the surface release,
     * the holder map for 5, the processor for 6, the telemetry client for 8.
     */
    val payload: Any?
    val extra: Any?

    @Override
    override fun onFailure(e: Throwable) {
        // Type 3 settles a future on failure; every other type treats a failure as fatal and
        // rethrows it wrapped in an IllegalStateException.
        when(type){
            3->{
                // A cancelled request cancels the future in extra instead of completing payload,
                // so whoever waits sees a cancellation and not a null result.
                if (e is RequestCancelledException) {
                    StateChecks.checkState(null, (extra as CancellableFuture).cancel(false))
                    return
                }
                StateChecks.checkState(null, (payload as FutureCompleter).set(null))
            }
            else->throw IllegalStateException("SurfaceReleaseFuture did not complete nicely.", e)
        }
    }

    @Override
    override fun onSuccess(o1: Any?) {
        // Type 3 completes payload with null on success; every other type takes this as the
        // surface result and releases the texture.
        when(type){
            3->StateChecks.checkState(null, (payload as FutureCompleter).set(null))
            else->{
                // The check fails with this message only when the result code is 3; any other code
                // goes on to the release.
                StateChecks.checkState("Unexpected result from SurfaceRequest. Surface was provided twice.", (o1 as SurfaceResult).resultCode != 3)
                CommonUtils.logDebug("TextureViewImpl", "SurfaceTexture about to manually be destroyed")
                (payload as SurfaceTexture).release()
                // Once the texture is released, the owner's reference to it as a detached texture
                // is cleared so that it no longer points at a released texture.
                val preview = (extra as SurfaceTextureCallback).owner
                if (preview.detachedSurfaceTexture != null) {
                    preview.detachedSurfaceTexture = null
                }
            }
        }
    }

    @Override
    override fun onBoundsObtained() {
        val ph: MarkableBufferedStream = payload as MarkableBufferedStream
        // Under the stream's lock, the mark limit grows to the full buffer size, so a mark set
        // earlier stays valid over all bytes buffered so far.
        synchronized(ph) { ph.markLimit = ph.buffer.size }
    }

    @Override
    override fun onDecodeComplete(f: BitmapRecycler, bitmap: Bitmap?) {
        // An IOException caught by the wrapped stream during decoding is rethrown here. A bitmap
        // that was decoded anyway goes back to the recycler first so its memory is reused.
        val e: IOException? = (extra as ExceptionCatchingStream).exception
        if (e != null) {
            if (bitmap != null) {
                f.put(bitmap)
            }
            throw e
        }
    }

    constructor(context: Context) {
        type = 8
        payload =  TelemetryClient(
                context,
                TelemetryClient.api,
                TelemetryOptions("mlkit:vision"),
                ApiSettings.defaultSettings
            )
        // extra starts at -1, a value no real time count takes.
        extra = AtomicLong(-1L)
    }

    /**
     * Type 5 starts with an empty holder map in payload and an empty sparse map in extra.
     */
    constructor(){
        type = 5
        payload = SimpleMap(0)
        extra = LongSparseMap(null)
    }

    constructor(type: Int, o1: Any?, o2: Any?){
        this.type = type
        this.payload = o1
        this.extra = o2
    }

    /**
     * payload gets o2 and extra gets o1, the opposite of the three-argument constructor; the
     * Boolean only selects this overload.
     */
    constructor(type: Int, o1: Any?, o2: Any?, z: Boolean){
        this.type = type
        this.payload = o2
        this.extra = o1
    }

    constructor(processor: WorkProcessor, workTaskExecutor: TaskExecutor){
        this.type = 6
        this.payload = processor
        this.extra = workTaskExecutor
    }

    /**
     * Clears flag i (4 pre, 8 post) from the holder's record and returns the matching info. The
     * record leaves the map and goes back to the pool once neither flag is left. Example: flags 12
     * with i=4 gives flags 8 and returns preInfo, and the record stays; a later i=8 gives 0,
     * returns postInfo and releases the record. A missing record or unset flag returns null.
     */
    fun popFromLayoutStep(holder: androidx.recyclerview.widget.o, i: Int): ItemInfo? {
        val bd = payload as SimpleMap
        val index = bd.indexOfKey(holder)
        if (index >= 0) {
            val info = bd.valueAt(index) as HolderRecord?
            if (info != null) {
                if ((info.flags and i) != 0) {
                    val oldFlags = info.flags
                    info.flags = oldFlags and i.inv()
                    val result: ItemInfo? = when (i) {
                        4 -> info.preInfo
                        8 -> info.postInfo
                        else -> throw IllegalArgumentException("Must provide flag PRE or POST")
                    }
                    val remaining = info.flags
                    // neither the pre nor the post flag is left
                    if ((remaining and 12) == 0) {
                        bd.removeAt(index)
                        info.flags = 0
                        info.preInfo = null
                        info.postInfo = null
                        HolderRecord.pool.release(info)
                    }
                    return result
                }
            }
        }
        return null
    }

    fun removeFromDisappearedInLayout(holder: androidx.recyclerview.widget.o){
        val info = (payload as SimpleMap).get(holder) as HolderRecord?
        if (info != null){
            // Clears only bit 1 and leaves every other flag as it was; a holder without a record
            // is left alone.
            info.flags = (info.flags and (1.inv().toLong().toInt()))
        }
    }

    fun addToPostLayout(holder: androidx.recyclerview.widget.o, info: ItemInfo){
        val bd = payload as SimpleMap
        val found = bd.get(holder) as HolderRecord?
        val resolved: HolderRecord = found ?: HolderRecord.obtain()
        if (found == null) {
            bd.put(holder, resolved)
        }
        resolved.postInfo = info
        // Sets the post flag (8) without touching the pre flag, so a record can carry both infos
        // at once.
        resolved.flags = (resolved.flags or 8)
    }

    /**
     * Searches extra from its last slot down for the holder as a value. Only the first match found
     * is marked DELETED, and garbage is set so the map compacts later instead of shifting now. On
     * both paths the holder's record is then removed from payload and recycled.
     */
    fun removeViewHolder(holder: androidx.recyclerview.widget.o){
        val parentTimings = extra as LongSparseMap
        val lastIndex = parentTimings.size() - 1
        var i = lastIndex
        while (i >= 0) {
            if (holder === parentTimings.valueAt(i)) {
                val values: Array<Any?> = parentTimings.values
                val ignore = values[i]
                val marker = CommonUtils.DELETED
                if (ignore !== marker) {
                    values[i] = marker
                    parentTimings.garbage = true
                }
                val flags = payload as SimpleMap
                val info = flags.remove(holder) as HolderRecord?
                if (info != null) {
                    info.flags = 0
                    info.preInfo = null
                    info.postInfo = null
                    HolderRecord.pool.release(info)
                }
                return
            }
            i--
        }
        val flags = payload as SimpleMap
        val info = flags.remove(holder) as HolderRecord?
        if (info != null) {
            info.flags = 0
            info.preInfo = null
            info.postInfo = null
            HolderRecord.pool.release(info)
        }
    }

    /**
     * The stop runs as a StopWorkTask on the executor in extra, not on the caller's thread.
     */
    fun stopWork(workSpecId: WorkSpecToken, reason: Int){
        val parent = payload as WorkProcessor
        (extra as TaskExecutor).execute(StopWorkTask(parent, workSpecId, false, reason))
    }

}
