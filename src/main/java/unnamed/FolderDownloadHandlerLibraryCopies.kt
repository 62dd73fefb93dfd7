/*
 * Library-internal roles merged into FolderDownloadHandler that nothing in the app constructs; kept
 * aside, not built: Play services (Block Store / module install calls, the API client constructor),
 * the data transport provider, protobuf's message-info factory pair, RecyclerView's fling and
 * progress, Glide's stream encoder and a lifecycle delegate's pending actions.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.velveza.aidata.plus.LauncherActivity
import com.velveza.aidata.plus.sharefolder.data.ShareFolderContentData
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile
import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.ui.kt.EditServerActivity
import com.velveza.libraryasustorlogin.ui.kt.ServerListActivity
import com.velveza.libraryasustorlogin.ui.kt.ServerManagerActivity
import com.google.android.gms.auth.blockstore.StoreBytesData
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import java.util.LinkedList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * Serves several unrelated roles: each interface method casts [target] to what its role needs (a
 * provider, an indexed entry, an install or store request, two message factories, a RecyclerView,
 * a pending-delegate holder or a byte-array pool), so a target of the wrong type fails with
 * ClassCastException.
 */
class FolderDownloadHandlerLibraryCopies(
    @JvmField val kind: Int,
    @JvmField var target: Any?
) : ProgressTracker, ValueSource, ItemSource, ServerItemClickListener, Completion, Listener, MenuListener, Lister, ReleaseSource, MessageFactory {

    /**
     * Keeps the parcelable as target under the given kind; the client is not stored.
     */
    constructor(source: GmsApiClient, parcelable: AbstractSafeParcelable, i: Int) : this(i, parcelable)

    /**
     * Wraps the Context that the Provider3 target yields in a kind 4 ProviderHolder with the
     * transport events name.
     */
    override fun get(): Any {
        return ProviderHolder(
            4, (target as Provider3).get() as Context,
            "com.google.android.datatransport.events"
        )
    }

    /**
     * The target itself is the entry for every index; index is not read.
     */
    override fun get(index: Int): IndexedEntry {
        return target as IndexedEntry
    }

    /**
     * Kind 15 sends the ApiFeatureRequest target to the install service, any other kind sends the
     * StoreBytesData target to the Block Store service; both wrap the result holder in a callback
     * written into the parcel.
     */
    override fun accept(client: Any?, result: Any?) {
        when (kind) {
            15 -> {
                val installClient = client as InstallServiceClient
                val taskSource = result as DetectorHolder
                val callback = InstallStatusCallback(taskSource, 1)
                val service = installClient.q() as InstallServiceProxy
                val request = target as ApiFeatureRequest
                val data = service.obtainData()
                // A parcel is read back in the order it was written, so callback binder, request
                // and trailing null binder must keep this order before call code 2.
                Provider3Helper.writeBinder(data, callback)
                Provider3Helper.writeParcelable(data, request)
                data.writeStrongBinder(null)
                service.transact(data, 2)
            }
            else -> {
                val storeClient = client as StoreServiceClient
                val taskSource = result as DetectorHolder
                val callback = StoreBytesCallback(taskSource, 0)
                val service = storeClient.q() as StoreServiceProxy
                val parcelable: Parcelable = target as StoreBytesData
                // Built by hand: interface token, callback binder, then 1 marking the parcelable
                // as present ahead of its fields, sent with call code 10.
                val obtain = Parcel.obtain()
                obtain.writeInterfaceToken("com.google.android.gms.auth.blockstore.internal.IBlockstoreService")
                obtain.writeStrongBinder(callback)
                obtain.writeInt(1)
                parcelable.writeToParcel(obtain, 0)
                service.transactAndRead(obtain, 10)
            }
        }
    }

    /**
     * Asks the two factories of the target array in order and answers with the first that supports
     * the class, so index 0 wins when both do; one neither supports throws.
     */
    override fun messageInfoFor(c: Class<*>): ot6 {
        for (i in 0..1) {
            val factory = (target as Array<MessageFactory>)[i]
            if (factory.supportsMessageType(c)) {
                return factory.messageInfoFor(c)
            } else {
                continue
            }
        }
        throw UnsupportedOperationException("No factory is available for message type: ${c.name}")
    }

    /**
     * Turns one velocity into a fling on a single axis, picked by view.l0.e() first and
     * view.l0.d() second: 1200.7 becomes 1200 there and 0 on the other axis; with neither true it
     * returns false without calling r0 or K.
     */
    override fun seekTo(velocity: Float): Boolean {
        val view = target as RecyclerView
        val velocityX: Int
        val velocityY: Int
        if (view.l0.e()) {
            velocityY = velocity.toInt()
            velocityX = 0
        } else if (view.l0.d()) {
            velocityX = velocity.toInt()
            velocityY = 0
        } else {
            velocityX = 0
            velocityY = 0
        }
        if (velocityX == 0 && velocityY == 0) {
            return false
        }
        view.r0()
        return view.K(velocityX, velocityY, 0, Int.MAX_VALUE)
    }

    override fun supportsMessageType(c: Class<*>): Boolean {
        for (i in 0..1) {
            if ((target as Array<MessageFactory>)[i].supportsMessageType(c)) {
                return true
            }
        }
        return false
    }

    override fun reset() {
        (target as RecyclerView).r0()
    }

    fun resetListener(delegate: LifecycleTarget) {
        val holder = target as PendingDelegateHolder
        holder.delegate = delegate

        // Each queued action runs once, in queue order, after the delegate is set; the queue is
        // then emptied and the saved state dropped.
        for (item in holder.pendingActions as LinkedList<*>) {
            (item as PendingAction).execute()
        }
        (holder.pendingActions as LinkedList<*>).clear()
        holder.savedState = null
    }

    /**
     * Copies the stream to the file through a 64 KiB buffer borrowed from the pool; true only when
     * every chunk was written and the stream closed without an IOException, which is logged at
     * debug level when enabled for the tag.
     */
    override fun encodeStreamToFile(data: Any?, file: File, options: us3): Boolean {
        val stream = data as InputStream
        val pool = target as Resolver
        val buffer = (pool.get(65536, ByteArray::class.java) as ByteArray)
        var success = false
        var fileOutputStream: OutputStream? = null

        try {
            fileOutputStream = FileOutputStream(file)
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) {
                    break
                }
                fileOutputStream.write(buffer, 0, read)
            }
            // Closing inside try lets a failing close count as failure; the close in finally then
            // does nothing more.
            fileOutputStream.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close()
                } catch (e: IOException) {
                }
            }
            // The buffer goes back to the pool on every path.
            pool.put(buffer)
        }
        return success
    }

    /**
     * The negated W0 or X0 of the view, chosen by the same axis checks as seekTo; with neither
     * true the early return gives 0 without negation.
     */
    override fun getProgress(): Float {
        val view = target as RecyclerView
        return (
                if (view.l0.e()) {
                    view.X0
                } else
                    if (view.l0.d()) {
                        view.W0
                    } else {
                        return 0.0f
                    }
                ) * -1
    }
}
