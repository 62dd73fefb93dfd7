/*
 * Collects unrelated helpers behind one class: the LoginSession and SessionState singletons made
 * on first use, byte-range copying, checks and lookups for pq6 message classes, feeding a
 * ByteBuffer to Android media readers, building a Typeface from family, weight and style, merging
 * gs6 maps, and making an mo5. getInstance calls initSessionComponents on both of its paths, so a
 * session's null parts are filled in whether the session is new or already exists. The singletons
 * live in static fields of LoginSession and SessionState. The six companion instances hold no
 * fields of their own.
 */
package unnamed

import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.service.notification.StatusBarNotification
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity

import com.velveza.aidata.plus.NotificationActivity
import com.velveza.aidata.plus.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Locale

/**
 * Library pieces that the decompiler merged into FileUtils (protobuf schema lookups, media data
 * sources, typeface creation, map merging, session set-up); kept apart under a free name.
 */
class LibraryHelpers : sv0, rk5, ns6, d60, zn1, s76, qo0 {

    /**
     * Returns the one LoginSession and creates LoginSession(0) on the first call. The null test is
     * repeated inside the lock, so two threads that both pass the first test through this object
     * still build it only once. The lock is taken only while no instance exists.
     */
    fun getInstance(context: Context): LoginSession {
        val session = LoginSession.instance
        if (session != null) {
            context.applicationContext
            initSessionComponents()
            return session
        }
        val created: LoginSession
        synchronized(this) {
            var current = LoginSession.instance
            if (current == null) {
                current = LoginSession(0)
                LoginSession.instance = current
                context.applicationContext
                initSessionComponents()
            }
            created = current
        }
        return created
    }

    /**
     * Uses the same double-checked creation for SessionState but does not initialize session
     * components. The value settled inside the locked block is returned from within it.
     */
    fun getSharedInstance(): SessionState {
        val state = SessionState.instance
        if (state == null) {
            synchronized(this) {
                var current = SessionState.instance
                if (current == null) {
                    current = SessionState()
                    SessionState.instance = current
                }
                return current
            }
        }
        return state
    }

    /**
     * Returns a new array of length bytes taken from offset. For example, bytes {1,2,3,4,5,6} with
     * offset 2 and length 3 give {3,4,5}. A negative length or a range past the end throws instead
     * of being clipped.
     */
    override fun a(bytes: ByteArray, offset: Int, length: Int): ByteArray {
        val copy = ByteArray(length)
        System.arraycopy(bytes, offset, copy, 0, length)
        return copy
    }

    /**
     * Rejects classes outside the pq6 hierarchy first. It then asks pq6.e for the class's object
     * and calls its m with 3 and null. Any exception there, including a failed cast of the result
     * to ot6, is rethrown as a RuntimeException that names the class.
     */
    override fun b(messageClass: Class<*>): ot6 {
        if (!pq6::class.java.isAssignableFrom(messageClass)) {
            throw IllegalArgumentException("Unsupported message type: " + messageClass.name)
        }
        try {
            return pq6.e(messageClass.asSubclass(pq6::class.java)).m(3, null) as ot6
        } catch (e: Exception) {
            throw RuntimeException("Unable to get message info for " + messageClass.name, e)
        }
    }

    override fun e(target: qk5) {
        target.clear()
    }

    /**
     * True for pq6 itself and for any subclass, the same test b runs before its lookup.
     */
    override fun f(messageClass: Class<*>): Boolean {
        return pq6::class.java.isAssignableFrom(messageClass)
    }

    /**
     * Returns a new ve3(0) on every call. The container is only asked for its rd3, and a value of
     * another type ends in a ClassCastException.
     */
    override fun h(container: en4): Any {
        ve3.W
        container.b(rd3::class.java) as rd3
        return ve3(0)
    }

    /**
     * Reports false for any pair, including two equal values or two nulls.
     */
    override fun i(first: Any?, second: Any?): Boolean {
        return false
    }

    @Throws(IOException::class)
    override fun m(extractor: MediaExtractor, source: Any?) {
        // The source must be a ByteBuffer, or the cast throws. It is wrapped in r76 before being
        // handed to the extractor, and the extractor's IOException passes through.
        val buffer = source as ByteBuffer
        extractor.setDataSource(r76(buffer))
    }

    override fun o(value: Any?) {}

    override fun s(retriever: MediaMetadataRetriever, source: Any?) {
        // Uses the same ByteBuffer wrapping as m, here for metadata reads.
        val buffer = source as ByteBuffer
        retriever.setDataSource(r76(buffer))
    }

    companion object {
        val instanceV = LibraryHelpers()

        val instanceW = LibraryHelpers()

        val instanceX = LibraryHelpers()

        val instanceY = LibraryHelpers()

        val instanceZ = LibraryHelpers()

        val instanceA0 = LibraryHelpers()

        /**
         * Takes a shortcut when fontStyle is 0, the weight is jy1.X and the family is null or
         * empty: it returns Typeface.DEFAULT without building anything. Only fontStyle 1 means
         * italic; any other value stays upright.
         */
        @Suppress("LocalVariableName")
        fun createTypeface(
            fontFamily: String?,
            fontWeight: jy1,
            fontStyle: Int
        ): Typeface {
            if (fontStyle == 0 && fontWeight == jy1.X && fontFamily.isNullOrEmpty()) {
                return Typeface.DEFAULT
            }
            // A null family starts from Typeface.DEFAULT, and a named one starts from that family
            // at NORMAL. The weight's V and the italic flag are then applied on top. An empty
            // non-null family with another weight still goes through Typeface.create with the
            // empty name.
            val _fontFamily = if (fontFamily == null) Typeface.DEFAULT else Typeface.create(fontFamily, Typeface.NORMAL)
            return Typeface.create(_fontFamily, fontWeight.V, fontStyle == 1)
        }

        /**
         * Returns value itself when value2 is empty. Otherwise a first map whose V is false is
         * never written to: an empty one is replaced by a new gs6, and a non-empty one by a copy
         * marked V = true. A first map already marked V is filled in place. b() then runs and
         * value2's entries are added. For example, an unmarked {a=1} plus {b=2} gives a new map
         * holding both, and the first map stays {a=1}.
         */
        fun mergeMaps(value: Any?, value2: Any?): gs6 {
            var merged = value as gs6
            val other = value2 as gs6
            if (!other.isEmpty()) {
                if (!merged.V) {
                    if (merged.isEmpty()) {
                        merged = gs6()
                    } else {
                        merged = gs6(merged)
                        merged.V = true
                    }
                }
                merged.b()
                if (!other.isEmpty()) {
                    merged.putAll(other)
                }
            }
            return merged
        }

        /**
         * Passes 0 as the third argument and a new ks4(28) as the fourth on every call.
         */
        fun createCache(primary: Int, secondary: Int): mo5 {
            return mo5(primary, secondary, 0, ks4(28))
        }

        /**
         * Locks the companion, then fills each still-null part of the current LoginSession and
         * leaves parts that are already set alone, so repeated calls from getInstance keep them.
         * With no instance, every safe call does nothing. Cache, history and store get capacity
         * 20, and the queue gets 6.
         */
        @Synchronized
        fun initSessionComponents() {
            if (LoginSession.instance?.cache == null) {
                LoginSession.instance?.cache = SessionCache(20)
            }
            if (LoginSession.instance?.history == null) {
                LoginSession.instance?.history = SessionHistory(20)
            }
            if (LoginSession.instance?.store == null) {
                LoginSession.instance?.store = SessionStore(20)
            }
            if (LoginSession.instance?.queue == null) {
                LoginSession.instance?.queue = SessionQueue(6)
            }
            // Runs after store has been set above, so the reader wraps the session's store. If
            // store were still null, no reader would be made.
            if (LoginSession.instance?.storeReader == null) {
                val session = LoginSession.instance
                if (session != null) {
                    val store = session.store as SessionStore?
                    if (store != null) {
                        LoginSession.instance?.storeReader = SessionStoreReader(store)
                    }
                }
            }
            if (LoginSession.instance?.timer == null) {
                val session = LoginSession.instance
                if (session != null) {
                    // A new timer starts with startTime -1. The tracker below likewise starts with
                    // index and time both -1.
                    val timer = SessionTimer()
                    timer.startTime = -1L
                    session.timer = timer
                }
            }
            if (LoginSession.instance?.tracker == null) {
                val session = LoginSession.instance
                if (session != null) {
                    val tracker = SessionTracker()
                    tracker.index = -1
                    tracker.time = -1L
                    // The listener joins SessionEvents' list only when the list does not already
                    // contain an equal one. Only then is the tracker stored on the session.
                    val listener = SessionTrackerListener(1, tracker)
                    if (!SessionEvents.getListeners().contains(listener)) {
                        SessionEvents.getListeners().add(listener)
                    }
                    session.tracker = tracker
                }
            }
        }
    }
}
