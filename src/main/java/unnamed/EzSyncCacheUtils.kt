/*
 * Gathers several unrelated helpers in one class: finding, downloading and previewing cached
 * copies of synced files, converting preferences to and from a protobuf map, building typefaces
 * from font files, matching cipher-suite names, deleting text around glyph spans, and keeping
 * login and certificate data in shared preferences. Synced files take one path: downloadOriginal
 * saves into getOriginalDir under buildFileName, getCachedOriginal accepts that file only at its
 * expected size, and loadPreview serves it or a JPEG thumbnail kept under getThumbnailDir. Both
 * directories are rebuilt from SessionState on every call, so each session's cache sits in its own
 * subdirectory. Companion fields hold the shared state, and getInstance must run first to open
 * certPrefs; until then storeCertificateHashes writes nothing and loadCertificateList publishes an
 * empty list.
 */
package unnamed

import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.graphics.fonts.Font
import android.graphics.fonts.FontFamily
import android.graphics.fonts.FontStyle
import android.security.keystore.KeyGenParameterSpec
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.compose.ui.platform.LocalView
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import com.velveza.aidata.plus.ezsync.data.EzSyncFile
import com.velveza.aidata.plus.utilities.component.image.VelvezaSubsamplingScaleImageView
import com.velveza.aidata.plus.utilities.exception.BuildThumbnailException
import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.exception.StorageNotEnoughException
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap

/**
 * One class serves as several callback types at once. The kind value affects behaviour only in
 * toString, and the companion keeps fixed instances with kinds 1 to 5.
 */
class EzSyncCacheUtils(val kind: Int) : ActionCallback2, ValueProvider, FailureListener,
    FileAcceptor, ErrorListener, ResultSource {
    /**
     * A no-argument instance gets kind 21, which toString treats like any kind other than 20.
     */
    constructor() : this(21) {
        ConcurrentHashMap<Any, Any>()
    }

    /**
     * Runs the action at once on the calling thread, with nothing queued or deferred.
     */
    override fun invoke(action: PendingAction) {
        action.run()
    }

    /**
     * Builds one JobConfig per Priority. DEFAULT (30000) and HIGHEST (1000) share the empty
     * constraint set and differ only in their first value. VERY_LOW uses 86400000 for both values
     * and requires NETWORK_UNMETERED and DEVICE_IDLE.
     */
    override fun get(): Any {
        val clock = TypedStreamDelegate(22)
        val configs = HashMap<Priority, JobConfig>()
        val flags: Set<Constraint>? = Collections.emptySet()
        if (flags == null) {
            throw NullPointerException("Null flags")
        }
        configs[Priority.DEFAULT] = JobConfig(30000L, 86400000L, flags)
        if (flags == null) {
            throw NullPointerException("Null flags")
        }
        configs[Priority.HIGHEST] = JobConfig(1000L, 86400000L, flags)
        if (flags == null) {
            throw NullPointerException("Null flags")
        }
        // The idle constraints are wrapped as unmodifiable, so the JobConfig holding them cannot
        // have its set changed later.
        val idleFlags: Set<Constraint>? = Collections.unmodifiableSet(
            HashSet(Arrays.asList(Constraint.NETWORK_UNMETERED, Constraint.DEVICE_IDLE))
        )
        if (idleFlags == null) {
            throw NullPointerException("Null flags")
        }
        configs[Priority.VERY_LOW] = JobConfig(86400000L, 86400000L, idleFlags)
        // Three priorities are filled in above, so this throws as soon as Priority has more than
        // those three values, until the new value gets its own entry.
        if (configs.keys.size < Priority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        HashMap<Any, Any>()
        return ScheduleConfig(clock, configs)
    }

    /**
     * Looks the name up first as given and then under its other prefix, so "TLS_X" and "SSL_X"
     * resolve to the same entry. An entry found under the other name is also stored under the
     * requested name. A new entry is created only when neither name is cached, and it is stored
     * only under the requested name.
     */
    @Synchronized
    fun getCipherSuite(javaName: String): CipherSuiteEntry {
        val cache = CipherSuiteEntry.cache
        var suite: CipherSuiteEntry? = cache[javaName]
        if (suite == null) {
            val alternateName: String
            if (javaName.startsWith("TLS_")) {
                alternateName = "SSL_" + javaName.substring(4)
            } else {
                // A name with neither prefix is its own alternate, so the second lookup repeats
                // the first and a miss creates a new entry.
                if (!javaName.startsWith("SSL_")) {
                    alternateName = javaName
                } else {
                    alternateName = "TLS_" + javaName.substring(4)
                }
            }

            suite = cache[alternateName]
            if (suite == null) {
                suite = CipherSuiteEntry(javaName)
            }

            cache[javaName] = suite
        }

        return suite
    }

    /**
     * The data must be a ByteBuffer. A wrong type throws ClassCastException, which is not caught
     * here. Only an IOException during the write becomes a false result.
     */
    override fun accept(
        data: Any,
        file: File,
        options: EncodeOptions
    ): Boolean {
        return try {
            ByteBufferWriter.write(data as ByteBuffer, file)
            true
        } catch (e: IOException) {
            // The failure is logged only when debug logging is enabled for this tag. Otherwise the
            // caller sees only false.
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
            false
        }
    }

    /**
     * Loads each spec into a Font and collects all loaded fonts into one FontFamily. Specs whose
     * descriptor is null, or whose load throws IOException, are skipped. A spec with the
     * systemfont scheme reaches getSystemFont, which throws UnsupportedOperationException; that
     * exception leaves this method, and createTypefaceFromFonts catches it.
     */
    fun buildFontFamily(fonts: Array<FontSpec>, resolver: ContentResolver): FontFamily? {
        var builder: FontFamily.Builder? = null

        for (spec in fonts) {
            var font: Font?
            if (Objects.equals(spec.uri.scheme, "systemfont")) {
                font = getSystemFont(spec)
            } else {
                try {
                    val uri = spec.uri
                    val variation: String? = spec.variation
                    val descriptor = resolver.openFileDescriptor(uri, "r", null)
                    if (descriptor != null) {
                        try {
                            val fontBuilder = Font.Builder(descriptor)
                                .setWeight(spec.weight)
                                .setSlant(if (spec.italic) 1 else 0)
                                .setTtcIndex(spec.ttcIndex)
                            // Variation settings are applied only when non-empty, so a null or ""
                            // variation leaves the font's defaults in place.
                            if (!TextUtils.isEmpty(variation)) {
                                fontBuilder.setFontVariationSettings(variation)
                            }

                            font = fontBuilder.build()
                        } catch (error: Throwable) {
                            // On a build failure the descriptor is still closed. Any error from
                            // closing is attached to the original error as suppressed, so the
                            // first cause is the one rethrown.
                            try {
                                descriptor.close()
                            } catch (closeError: Throwable) {
                                error.addSuppressed(closeError)
                            }

                            throw error
                        }

                        // On success the descriptor is closed after build() has run.
                        descriptor.close()
                    } else {
                        font = null
                    }
                } catch (e: IOException) {
                    Log.w("TypefaceCompatApi29Impl", "Font load failed", e)
                    font = null
                }
            }

            if (font != null) {
                // FontFamily.Builder needs a font in its constructor, so the first loaded font
                // starts the builder and later fonts are added to it.
                if (builder == null) {
                    builder = FontFamily.Builder(font)
                } else {
                    builder.addFont(font)
                }
            }
        }

        // Returns null when no spec produced a font, and callers treat that as "no family".
        return if (builder == null) null else builder.build()
    }

    /**
     * Every call throws, so a systemfont spec never yields a Font here.
     */
    fun getSystemFont(spec: FontSpec): Font {
        throw UnsupportedOperationException("Getting font from Typeface is not supported before API31")
    }

    /**
     * Element 0 of the list is the primary family, and elements 1 onward become custom fallbacks
     * in list order; a fallback that yields no fonts is skipped. Any exception returns null. That
     * includes an empty list (index 0 fails), an element that is not an Array<FontSpec>, and the
     * systemfont exception.
     */
    fun createTypefaceFromFonts(context: Context, fontFamily: List<*>, style: Int): Typeface? {
        val resolver: ContentResolver = context.contentResolver
        return try {
            @Suppress("UNCHECKED_CAST")
            val family = buildFontFamily(fontFamily[0] as Array<FontSpec>, resolver) ?: return null
            val fallbackBuilder = Typeface.CustomFallbackBuilder(family)

            for (index in 1 until fontFamily.size) {
                @Suppress("UNCHECKED_CAST")
                val fallback = buildFontFamily(fontFamily[index] as Array<FontSpec>, resolver)
                if (fallback != null) {
                    fallbackBuilder.addCustomFallback(fallback)
                }
            }

            // The typeface style is taken from the font in the primary family closest to the
            // requested style, as chosen by findBestFont.
            fallbackBuilder.setStyle(findBestFont(family, style).style).build()
        } catch (e: Exception) {
            Log.w("TypefaceCompatApi29Impl", "Font load failed", e)
            null
        }
    }

    /**
     * Turns a serialized preference map into PreferencesData, choosing the stored type from each
     * value's case. A malformed stream, a value whose case is 0, and a value in the not-set case
     * each raise CorruptionException, so one bad entry rejects the whole file.
     */
    fun parsePreferences(stream: FileInputStream): PreferencesData {
        val proto: PreferenceMapProto
        try {
            proto = PreferenceMapProto.parseFrom(stream)
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException("Unable to parse preferences proto.", e)
        }
        val pairs = arrayOf<PreferencePair>()
        val preferences = PreferencesData(false)
        val pairsCopy = pairs.copyOf(0)
        preferences.checkNotFrozen()
        if (pairsCopy.isNotEmpty()) {
            throw NullPointerException()
        }
        val values: Map<String, PreferenceValue> = proto.getPreferencesMap()
        for ((name, value) in values) {
            val valueCase: Int = value.getValueCase()
            // A raw case of 0 is mapped straight to -1 without a table lookup. Any other case goes
            // through valueCaseMap, and the branches 1 to 8 read boolean, float, double, int,
            // long, string, string set and bytes.
            when (if (valueCase == 0) -1 else PreferenceCases.valueCaseMap[EnumUnboxing.ordinal(valueCase)]) {
                -1 -> throw CorruptionException("Value case is null.", null)
                1 -> preferences.putValue(NamedKey(name), value.getBoolean())
                2 -> preferences.putValue(NamedKey(name), value.getFloat())
                3 -> preferences.putValue(NamedKey(name), value.getDouble())
                4 -> preferences.putValue(NamedKey(name), value.getInteger())
                5 -> preferences.putValue(NamedKey(name), value.getLong())
                6 -> preferences.putValue(NamedKey(name), value.getString())
                7 -> {
                    val key = NamedKey(name)
                    val strings: ProtoStringList = value.getStringSet().getStringsList()
                    // The repeated string list becomes a Set, so duplicate strings in the file
                    // collapse to one element.
                    preferences.putValue(key, strings.toSet())
                }
                8 -> {
                    val key = NamedKey(name)
                    val bytes: ProtoBytes = value.getBytes()
                    val size: Int = bytes.size()
                    val array: ByteArray
                    // A zero-length value reuses the shared empty array instead of allocating a
                    // new one.
                    if (size == 0) {
                        array = ProtoInternal.EMPTY_BYTE_ARRAY
                    } else {
                        array = ByteArray(size)
                        bytes.copyTo(array, size)
                    }
                    preferences.putValue(key, array)
                }
                9 -> throw CorruptionException("Value not set.", null)
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // The result is a new PreferencesData built over a mutable copy of the collected map, so
        // later changes to that result do not reach the working instance.
        return PreferencesData(preferences.asMap().toMutableMap(), true)
    }

    /**
     * Writes each preference as one entry of a protobuf map keyed by the key's name. The Kotlin
     * type of the value picks the field: Boolean, Float, Double, Int, Long, String, Set or
     * ByteArray. Any other type throws IllegalStateException naming its class, and a null value
     * fails earlier, at the !! operator.
     */
    fun writePreferences(o: Any, output: OutputStreamAdapter) {
        val preferences = (o as PreferencesData).asMap()
        val mapBuilder = PreferenceMapProto.newBuilder()

        for (entry in preferences.entries) {
            val key = entry.key as NamedKey
            val value = entry.value
            val name = key.name
            val protoValue: PreferenceValue
            when (value) {
                is Boolean -> {
                    val builder = PreferenceValue.newBuilder()
                    // copyOnWrite is called before each static setter, so the setter changes an
                    // instance owned only by this builder. The same order repeats in every branch
                    // below and before the map put.
                    builder.copyOnWrite()
                    PreferenceValue.setBoolean(builder.instance as PreferenceValue, value)
                    protoValue = builder.build() as PreferenceValue
                }

                is Float -> {
                    val builder = PreferenceValue.newBuilder()
                    builder.copyOnWrite()
                    PreferenceValue.setFloat(builder.instance as PreferenceValue, value)
                    protoValue = builder.build() as PreferenceValue
                }

                is Double -> {
                    val builder = PreferenceValue.newBuilder()
                    builder.copyOnWrite()
                    PreferenceValue.setDouble(builder.instance as PreferenceValue, value)
                    protoValue = builder.build() as PreferenceValue
                }

                is Int -> {
                    val builder = PreferenceValue.newBuilder()
                    builder.copyOnWrite()
                    PreferenceValue.setInteger(builder.instance as PreferenceValue, value)
                    protoValue = builder.build() as PreferenceValue
                }

                is Long -> {
                    val builder = PreferenceValue.newBuilder()
                    builder.copyOnWrite()
                    PreferenceValue.setLong(builder.instance as PreferenceValue, value)
                    protoValue = builder.build() as PreferenceValue
                }

                is String -> {
                    val builder = PreferenceValue.newBuilder()
                    builder.copyOnWrite()
                    PreferenceValue.setString(builder.instance as PreferenceValue, value)
                    protoValue = builder.build() as PreferenceValue
                }

                is Set<*> -> {
                    val builder = PreferenceValue.newBuilder()
                    val setBuilder = StringSetProto.newBuilder()
                    setBuilder.copyOnWrite()
                    // The set is passed through unchanged, so its elements must be strings for the
                    // string-set field.
                    StringSetProto.addAllStrings(setBuilder.instance as StringSetProto, value)
                    builder.copyOnWrite()
                    PreferenceValue.setStringSet(builder.instance as PreferenceValue, setBuilder.build() as StringSetProto)
                    protoValue = builder.build() as PreferenceValue
                }

                is ByteArray -> {
                    val builder = PreferenceValue.newBuilder()
                    val bytes: LiteralBytes = ProtoBytes.copyFrom(value, 0, value.size)
                    builder.copyOnWrite()
                    PreferenceValue.setBytes(builder.instance as PreferenceValue, bytes)
                    protoValue = builder.build() as PreferenceValue
                }

                else -> throw IllegalStateException(
                    "PreferencesSerializer does not support type: " + value!!.javaClass.name
                )
            }
            mapBuilder.copyOnWrite()
            // Entries are put by name, so two keys with the same name keep only the one written
            // last.
            PreferenceMapProto.mutableMap(mapBuilder.instance as PreferenceMapProto).put(name, protoValue)
        }
        val message = mapBuilder.build() as PreferenceMapProto
        val size = message.getSerializedSize(null)
        // The encoder buffer is the message size capped at 4096. For example, a 100-byte message
        // gets a 100-byte buffer, while a 10000-byte message is written through a 4096-byte
        // buffer.
        val bufferSize = if (size > 4096) 4096 else size
        val encoder = ProtoOutputEncoder(output, bufferSize)
        message.writeTo(encoder)
        // Bytes still in the encoder's buffer reach the output only through this flush. It is
        // skipped when nothing is buffered.
        if (encoder.position > 0) {
            encoder.flushBuffer()
        }
    }

    /**
     * Downloads a synced file into the cache directory that getCachedOriginal and loadPreview read
     * from. Every failure is reported through callback.emit rather than thrown, including too
     * little space, a null URL, a failed response and a missing body.
     */
    suspend fun downloadOriginal(
        application: Application,
        file: EzSyncFile,
        directDownload: Boolean,
        progress: ProgressListener,
        callback: ResultCallback,
        listener: CompletionListener
    ) {
        try {
            val path = application.applicationContext.cacheDir.path
            // Free space is checked against the full file size before any request is made, so a
            // file that cannot fit is never fetched.
            if (!StorageChecker.hasEnoughSpace(application, file.size, path)) {
                throw StorageNotEnoughException(0)
            }
            val url = EzSyncApi.provider.get(application).downloadUrl(file, directDownload)
            if (url == null) {
                throw VelvezaConnectionException(9000, "load failed!")
            }
            val requestBuilder = HttpRequestBuilder(13)
            requestBuilder.url(url)
            // Every default header is copied onto the request, and each key and value must be a
            // String.
            val headers = HeaderSet(DefaultHeaders().values).asMap()
            for (entry in headers.entries) {
                requestBuilder.header(entry.key as String, entry.value as String)
            }
            val request = HttpRequest(requestBuilder)
            val client = HttpClients.shared()
            val response = HttpCall(client, request, false).execute()
            // The response is closed before each failure throw, so an unused connection is not
            // left open.
            if (!response.isSuccessful) {
                (response as? Closeable)?.close()
                throw VelvezaConnectionException(9000, "load failed!")
            }
            val body = response.body
            if (body == null) {
                (response as? Closeable)?.close()
                throw VelvezaConnectionException(9000, "load failed!")
            }
            // The body stream is wrapped together with its declared length, which the save step
            // receives along with the progress listener.
            val input = SizedInputStream(body.byteStream(), body.contentLength())
            val directory = getOriginalDir(application)
            val fileName = buildFileName(file)
            val completion = SaveCompletion(file, listener, null, 0)
            // The file is saved as buildFileName inside getOriginalDir, the same location and name
            // that getCachedOriginal checks later. The completion object carries the file and the
            // listener through to the end of the save.
            FileTransferUtils.saveStream(directory, fileName, input, progress, callback, completion, true)
        } catch (e: Exception) {
            callback.emit(e)
        }
    }

    /**
     * Serves a preview only from an original that is already cached at its full size; otherwise
     * onFailure gets FileNotFoundException. Common image formats are served as the original file
     * itself. Other files get a JPEG thumbnail, reused when already cached and built otherwise.
     */
    suspend fun loadPreview(
        application: Application,
        file: EzSyncFile,
        onResult: ResultCallback,
        onFailure: ErrorCallback
    ) {
        val original = getCachedOriginal(application, file)
        if (original != null) {
            // The extension is lower-cased with Locale.ROOT, so "Photo.JPG" matches "jpg" and
            // returns the original, while "clip.mp4" goes on to the thumbnail path.
            when (file.fileExtension.lowercase(Locale.ROOT)) {
                "jpe", "jpg", "png", "jpeg" -> {
                    onResult.emit(original)
                    return
                }
            }
            if (getCachedThumbnail(application, file) != null) {
                val thumbnail = getCachedThumbnail(application, file)
                if (thumbnail != null) {
                    onResult.emit(thumbnail)
                    return
                }
            }
            // A new thumbnail is named buildFileKey + ".jpg" in getThumbnailDir, the same name
            // getCachedThumbnail looks for, so the next call reuses it.
            val thumbnail = ThumbnailMaker.create(
                application, original, getThumbnailDir(application), buildFileKey(file) + ".jpg"
            )
            if (thumbnail != null) {
                onResult.emit(thumbnail)
            } else {
                onFailure.emit(BuildThumbnailException())
            }
        } else {
            onFailure.emit(FileNotFoundException())
        }
    }

    /**
     * Failures are only logged here and are not passed on to any caller.
     */
    override fun onError(e: Exception) {
        Log.e("OptionalModuleUtils", "Failed to check feature availability", e)
    }

    /**
     * Creates LoginSessionManager.instance at most once by double-checked locking on this object.
     * Both the fast path and the creating path call initEncryptedPrefs, which does nothing once
     * securePrefs is set.
     */
    fun getSecurePrefs(context: Context): LoginSessionManager {
        val current = LoginSessionManager.instance
        if (current != null) {
            val applicationContext = context.applicationContext
            initEncryptedPrefs(applicationContext)
            return current
        }
        synchronized(this) {
            var created = LoginSessionManager.instance
            if (created == null) {
                created = LoginSessionManager()
                LoginSessionManager.instance = created
                val applicationContext = context.applicationContext
                initEncryptedPrefs(applicationContext)
            }
            return created
        }
    }

    /**
     * Always returns the shared instance, which the first call sets to ID_ONE whatever the
     * receiver is. Both paths also open certPrefs if it is still null, which
     * storeCertificateHashes and loadCertificateList depend on.
     */
    fun getInstance(context: Context): EzSyncCacheUtils {
        val current = sharedInstance
        if (current != null) {
            val applicationContext = context.applicationContext
            if (certPrefs == null) {
                certPrefs = applicationContext.getSharedPreferences(
                    "SHARED_PREF_CERTIFICATE",
                    0
                )
            }

            return current
        }
        synchronized(this) {
            var created = sharedInstance
            if (created == null) {
                created = ID_ONE
                sharedInstance = created
                val applicationContext = context.applicationContext
                if (certPrefs == null) {
                    certPrefs = applicationContext.getSharedPreferences(
                        "SHARED_PREF_CERTIFICATE",
                        0
                    )
                }
            }
            return created
        }
    }

    /**
     * Only kind 20 has its own name. Every other kind falls back to the default Object text.
     */
    override fun toString(): String {
        return when (kind) {
            20 -> "ReusedSlotId"
            else -> super.toString()
        }
    }

    companion object {
        @JvmField
        var defaultInstance: EzSyncCacheUtils? = null

        @Volatile
        @JvmField
        var sharedInstance: EzSyncCacheUtils? = null

        @JvmField
        var certPrefs: SharedPreferences? = null

        @Volatile
        @JvmField
        var cachedInstance: EzSyncCacheUtils? = null

        @JvmField
        val ID_ONE: EzSyncCacheUtils = EzSyncCacheUtils(1)

        @JvmField
        val ID_TWO: EzSyncCacheUtils = EzSyncCacheUtils(2)

        @JvmField
        val ID_THREE: EzSyncCacheUtils = EzSyncCacheUtils(3)

        @JvmField
        val ID_FOUR: EzSyncCacheUtils = EzSyncCacheUtils(4)

        @JvmField
        val ID_FIVE: EzSyncCacheUtils = EzSyncCacheUtils(5)

        @JvmStatic
        fun wrapImageView(view: VelvezaSubsamplingScaleImageView): ImageViewWrapper {
            return ImageViewWrapper(view)
        }

        /**
         * Deletes text around a collapsed cursor only when the range touches at least one
         * GlyphSpan. The range is grown to cover every such span, and the deletion runs inside one
         * batch edit. With no GlyphSpan in range, nothing is deleted and false is returned. With
         * deleteWords true, the lengths count code points; with it false, they count chars,
         * clamped to the text.
         */
        @JvmStatic
        fun deleteSpanRange(
            connection: EditorConnection, editable: Editable?,
            beforeLength: Int, afterLength: Int, deleteWords: Boolean
        ): Boolean {
            if (editable != null && beforeLength >= 0 && afterLength >= 0) {
                val selectionStart: Int = Selection.getSelectionStart(editable)
                val selectionEnd: Int = Selection.getSelectionEnd(editable)
                // A selection that is missing (-1) or not collapsed returns false without touching
                // the text.
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    var start: Int
                    var end: Int
                    if (deleteWords) {
                        start = scanBackward(editable, selectionStart, Math.max(beforeLength, 0))
                        end = scanForward(editable, selectionEnd, editable.length, Math.max(afterLength, 0))
                        // The code-point scans return -1 for a broken surrogate pair, and the
                        // whole call then gives up with false.
                        if (start == -1 || end == -1) {
                            return false
                        }
                    } else {
                        start = Math.max(selectionStart - beforeLength, 0)
                        end = Math.min(selectionEnd + afterLength, editable.length)
                    }

                    val spans: Array<out GlyphSpan>? = editable.getSpans(start, end, GlyphSpan::class.java)
                    if (spans != null && spans.isNotEmpty()) {
                        // Example: cursor at 5 with beforeLength 1 gives the range [4,5]. A
                        // GlyphSpan over [2,5] widens it to [2,5], so all three chars of the span
                        // go, not just one.
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            start = Math.min(spanStart, start)
                            end = Math.max(spanEnd, end)
                        }

                        // The widened range is clamped to the text once more before the delete.
                        val from: Int = Math.max(start, 0)
                        val to: Int = Math.min(end, editable.length)
                        connection.beginBatchEdit()
                        editable.delete(from, to)
                        connection.endBatchEdit()
                        return true
                    }
                }
            }
            return false
        }

        // Moves back over `count` code points; -1 if a surrogate pair is broken or the input is out of range.
        private fun scanBackward(editable: Editable, start: Int, count: Int): Int {
            if (start < 0 || editable.length < start || count < 0) {
                return -1
            }
            var offset = start
            var remaining = count
            var awaitingHighSurrogate = false

            // Example: "a" followed by a surrogate pair at offsets 1 and 2, start 3, count 1.
            // Offset 2 is a low surrogate and sets the wait; offset 1 is the high surrogate and
            // completes the count, so 1 is returned. Running out of text before the count is met
            // returns 0.
            while (true) {
                if (remaining == 0) {
                    return offset
                }
                offset--
                if (offset < 0) {
                    return if (awaitingHighSurrogate) -1 else 0
                }
                val charThere: Char = editable[offset]
                if (awaitingHighSurrogate) {
                    if (!Character.isHighSurrogate(charThere)) {
                        return -1
                    }
                    remaining--
                    awaitingHighSurrogate = false
                } else if (!Character.isSurrogate(charThere)) {
                    remaining--
                } else if (Character.isHighSurrogate(charThere)) {
                    return -1
                } else {
                    awaitingHighSurrogate = true
                }
            }
        }

        // Moves forward over `count` code points; -1 if a surrogate pair is broken or the input is out of range.
        private fun scanForward(editable: Editable, start: Int, end: Int, count: Int): Int {
            if (start < 0 || end < start || count < 0) {
                return -1
            }
            var offset = start
            var remaining = count
            var awaitingLowSurrogate = false

            // Example: a surrogate pair at offsets 0 and 1 followed by "b", start 0, count 1. The
            // high surrogate moves to offset 1, and the low surrogate completes the count, so 2 is
            // returned. Reaching end before the count is met returns end.
            while (true) {
                if (remaining == 0) {
                    return offset
                }

                if (offset >= end) {
                    return if (awaitingLowSurrogate) -1 else end
                }

                val charHere: Char = editable[offset]
                if (awaitingLowSurrogate) {
                    if (!Character.isLowSurrogate(charHere)) {
                        return -1
                    }
                    remaining--
                    offset++
                    awaitingLowSurrogate = false
                } else if (!Character.isSurrogate(charHere)) {
                    remaining--
                    offset++
                } else if (Character.isLowSurrogate(charHere)) {
                    return -1
                } else {
                    offset++
                    awaitingLowSurrogate = true
                }
            }
        }

        /**
         * Creates the encrypted preferences file once and stores it in
         * LoginSessionManager.securePrefs. Later calls return at once. The key spec asks for a
         * 256-bit key with GCM blocks and no padding, and the alias derived from that spec opens
         * "SECRET_SHARED_PREFS".
         */
        @JvmStatic
        fun initEncryptedPrefs(context: Context) {
            if (LoginSessionManager.securePrefs == null) {
                context.applicationContext.applicationContext
                val spec: KeyGenParameterSpec? =
                    KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3)
                        .setBlockModes("GCM")
                        .setEncryptionPaddings("NoPadding")
                        .setKeySize(256)
                        .build()
                if (spec == null) {
                    throw NullPointerException("KeyGenParameterSpec was null after build() check")
                }
                val masterKeyAlias: String = MasterKeyHelper.alias(spec)
                LoginSessionManager.securePrefs = EncryptedPrefsFactory.create(
                    context.applicationContext,
                    "SECRET_SHARED_PREFS",
                    masterKeyAlias
                )
            }
        }

        /**
         * Stores every known certificate under the decimal hashCode of its serial number, using
         * that text as both key and value. Equal hash codes collapse to one entry. commit writes
         * synchronously. Nothing is written while certPrefs is still null.
         */
        @JvmStatic
        fun storeCertificateHashes() {
            val prefs: SharedPreferences? = certPrefs
            if (prefs != null) {
                val editor = prefs.edit()
                for (certificate in CertificateStore.certificates) {
                    val hash = certificate.serialNumber.hashCode().toString()
                    editor.putString(hash, hash)
                }

                editor.commit()
            }
        }

        /**
         * Synchronized, so concurrent first calls create only one kind-0 instance.
         */
        @JvmStatic
        @Synchronized
        fun ensureDefaultInstance() {
            if (defaultInstance == null) {
                defaultInstance = EzSyncCacheUtils(0)
            }
        }

        /**
         * Unlike getCipherSuite, this always creates a new entry and replaces whatever is cached
         * under javaName, without checking the TLS_/SSL_ alternate.
         */
        @JvmStatic
        fun createCipherSuite(owner: EzSyncCacheUtils, javaName: String): CipherSuiteEntry {
            val suite = CipherSuiteEntry(javaName)
            CipherSuiteEntry.cache[javaName] = suite
            return suite
        }

        @JvmStatic
        fun createTypedEntry(type: Int, name: String): TypedEntry {
            return TypedEntry(type, name)
        }

        @JvmStatic
        fun createRequestBuilder(type: Int, name: String): RequestBuilder {
            // The builder gets all-zero insets and the given name.
            return RequestBuilder(InsetValues(0, 0, 0, 0), name)
        }

        /**
         * Treats showFlag as a comma-separated list in which position i refers to the i-th entry
         * of a fixed table of eight package names. Each "1" whose package has no shared login for
         * this entity is set to "0", written back to the entity, and announced to the installed
         * packages. When no "1" remains, the shared login for this entity is removed from every
         * installed package.
         */
        @JvmStatic
        fun refreshShowFlags(context: Context?, entity: NasLoginInfoEntity) {
            if (context != null) {
                var showFlag = entity.showFlag
                if (showFlag != null && showFlag.length != 0) {
                    val flags = StringListUtils.split(showFlag, ",")
                    val count = flags.size
                    var index = 0
                    for (position in 0 until count) {
                        if (flags[position] == "1") {
                            val packageName: String? = when (position) {
                                0 -> "com.velveza.aidata.plus"
                                1 -> "as.arc.aicontrol"
                                2 -> "com.velveza.aifoto.plus"
                                3 -> "com.velveza.aivideo"
                                4 -> "com.velveza.airemote"
                                5 -> "com.velveza.aidownload"
                                6 -> "com.velveza.aimusics"
                                7 -> "com.velveza.aisecure.plus"
                                else -> null
                            }
                            // A position beyond the table is cleared only in the local string. It
                            // reaches entity.showFlag only if a later position takes the branch
                            // below.
                            if (packageName == null) {
                                flags[position] = "0"
                                showFlag = StringListUtils.join(flags, ",")
                            } else if (SharedLoginStore.find(context, packageName, entity) == null) {
                                flags[position] = "0"
                                showFlag = StringListUtils.join(flags, ",")
                                entity.showFlag = showFlag
                                val packages = PackageScanner.installedPackages(context)
                                if (packages != null && !packages.isEmpty()) {
                                    LoginSyncNotifier.notifyApps(context, packages, entity)
                                }
                            }
                        }
                    }
                    // Example: "1,0,1" whose third package has no login becomes "1,0,0". That
                    // still contains "1", so no package loses its login.
                    if (!showFlag.contains("1")) {
                        val packages = PackageScanner.installedPackages(context)
                        if (packages != null && !packages.isEmpty()) {
                            val size = packages.size
                            while (index < size) {
                                val packageName = packages[index]
                                index++
                                SharedLoginStore.remove(context, packageName, entity)
                                entity.hostId
                                entity.account
                            }
                        }
                    }
                }
            }
        }

        /**
         * Keeps one ViewStateHolder per View in a shared cache, locked on the cache map, and
         * registers its effect with the composition. The effect is rebuilt when the holder or the
         * view changes, or when nothing has been remembered yet. Non-short-circuit `or` makes both
         * changed() calls run on every composition, so the composer sees the same calls each time.
         */
        @JvmStatic
        fun rememberViewStateHolder(composer: ComposerHandle): ViewStateHolder {
            val view = composer.consume(LocalView) as View
            val cache = ViewStateHolder.cache
            val holder: ViewStateHolder = synchronized(cache) {
                var existing = cache[view]
                if (existing == null) {
                    existing = ViewStateHolder(view)
                    cache[view] = existing
                }
                existing as ViewStateHolder
            }
            val changed = composer.changed(holder) or composer.changed(view)
            var effect = composer.rememberedValue()
            if (changed || effect === RememberMarker.EMPTY) {
                effect = InsetsEffect(1, holder, view)
                composer.updateRememberedValue(effect)
            }
            DisposableEffects.register(holder, effect as EffectCallback, composer)
            return holder
        }

        /**
         * Replaces CertificateStore.hashes with the distinct stored values as strings, and these
         * equal their keys because storeCertificateHashes writes the same text to both. A null
         * certPrefs gives an empty list.
         */
        @JvmStatic
        fun loadCertificateList() {
            val prefs: SharedPreferences? = certPrefs
            val all: Map<String, *>? = prefs?.all
            val values: Collection<*>? = all?.values
            val list: MutableList<String> = ArrayList()
            if (values != null) {
                for (item in values.toSet()) {
                    list.add(item.toString())
                }
            }

            CertificateStore.hashes = list
        }

        /**
         * Targets weight 700 when bit 1 of style is set (400 otherwise) and slant 1 when bit 2 is
         * set. It keeps the font with the smallest styleDistance, and the earlier font wins a tie.
         * Example: style 3 targets (700,1). Candidates (400,0), (700,0) and (400,1) score 5, 2 and
         * 3, so (700,0) is chosen.
         */
        @JvmStatic
        fun findBestFont(family: FontFamily, style: Int): Font {
            val target = FontStyle(
                if ((style and 1) != 0) 700 else 400,
                if ((style and 2) != 0) 1 else 0
            )
            var best: Font = family.getFont(0)
            var bestDistance = styleDistance(target, best.style)

            for (index in 1 until family.size) {
                val candidate: Font = family.getFont(index)
                val distance: Int = styleDistance(target, candidate.style)
                if (distance < bestDistance) {
                    best = candidate
                    bestDistance = distance
                }
            }

            return best
        }

        @JvmStatic
        fun buildFileKey(file: EzSyncFile): String {
            // The key is built from the file's id together with its version, so a changed version
            // looks up its cached original and thumbnail under a different name.
            return FileTransferUtils.hashOf(file.id + file.version)
        }

        @JvmStatic
        fun styleDistance(style: FontStyle, style1: FontStyle): Int {
            // Weight counts in whole hundreds by integer division, so 450 against 400 adds 0. A
            // slant mismatch adds 2, which outweighs a one-step weight difference.
            return Math.abs(style.weight - style1.weight) / 100 + (if (style.slant == style1.slant) 0 else 2)
        }

        @JvmStatic
        fun getCachedOriginal(context: Context, file: EzSyncFile): File? {
            return try {
                val cacheDirPath = getOriginalDir(context)
                val fileName = buildFileName(file)
                val cachedFile = File(cacheDirPath, fileName)
                // A file whose length differs from the expected size, such as an unfinished
                // download, is treated as not cached.
                if (cachedFile.exists() && cachedFile.length() == file.size) {
                    cachedFile
                } else {
                    null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        @JvmStatic
        fun getOriginalDir(context: Context): String {
            // The session is refreshed before its uuid is read. The path is the cache directory,
            // then the uuid without dashes, then "EZ Sync/Original".
            SessionState.instance.refresh()
            val uuid: String = SessionState.uuid().replace("-", "")
            return "${context.applicationContext.cacheDir.path}/$uuid/EZ Sync/Original"
        }

        @JvmStatic
        fun buildFileName(file: EzSyncFile): String {
            // The extension is used as stored, without changing its case.
            return "${buildFileKey(file)}.${file.fileExtension}"
        }

        /**
         * Returns this app's own shared login first, then the first non-empty login found among
         * the other installed packages. Empty strings count as missing.
         */
        @JvmStatic
        fun findSharedLogin(context: Context?): String? {
            if (context != null) {
                val own = SharedLoginStore.readLogin(context, context.packageName)
                if (own != null && own.length != 0) {
                    return own
                }
                val packages = PackageScanner.installedPackages(context)
                if (packages != null && !packages.isEmpty()) {
                    // The app's own package is removed from the list, so it is not read a second
                    // time.
                    packages.remove(context.packageName)
                    val size = packages.size
                    var index = 0
                    while (index < size) {
                        val packageName = packages[index]
                        index++
                        val login = SharedLoginStore.readLogin(context, packageName)
                        if (login != null && login.length != 0) {
                            return login
                        }
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun getCachedThumbnail(context: Context, file: EzSyncFile): File? {
            return try {
                val cacheDirPath = getThumbnailDir(context)
                val cachedFile =
                    File(cacheDirPath, buildFileKey(file) + ".jpg")
                // Unlike getCachedOriginal, only existence is checked; a thumbnail has no expected
                // size.
                if (cachedFile.exists()) cachedFile else null
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        @JvmStatic
        fun getThumbnailDir(context: Context): String {
            SessionState.instance.refresh()
            val uuid: String = SessionState.uuid().replace("-", "")
            // Uses the same per-session uuid subdirectory as getOriginalDir, under "EZ
            // Sync/Thumbnail/0".
            return "${context.applicationContext.cacheDir.path}/$uuid/EZ Sync/Thumbnail/0"
        }
    }
}
