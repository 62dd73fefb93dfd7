/*
 * Holds seven untyped slots whose meaning depends on the constructor or method in use. Every
 * method reads them through casts, so a slot must hold the type the current role expects.
 * uploadEventBatch reads pending events under a store lock and turns them into per-source log
 * requests. It posts them, following up to five redirects, and applies the outcome back under the
 * same lock, using throwaway all-null instances as per-entry builders. The keyset methods work
 * together: buildKeysetStore loads hex-encoded keyset bytes from SharedPreferences and decrypts
 * them with a master key or parses them as cleartext. When none are stored, it creates and writes
 * a new keyset.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.Log
import android.util.Range
import android.util.Size
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpec
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.sharefolder.data.IndexContentData
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile
import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.libraryasustorlogin.login.database.NasInfoEntity
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.login.kt.data.ExtraConfigData
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import java.io.ByteArrayInputStream
import java.io.CharConversionException
import java.io.IOException
import java.net.URL
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.KeyStoreException
import java.security.ProviderException
import java.util.ArrayList
import java.util.HashMap

/**
 * The other classes that stood under the name ShareFolderRepository (its seven untyped slots and
 * their roles): the login connection probe, WorkManager's worker-wrapper builder, the transport
 * runtime's event uploader, Tink's Android keyset-manager builder, CameraX's stream-settings builder
 * and the video-information view binding. Each method casts the slot it reads to the type it needs.
 * Not built yet: their classes are still out.
 */
class MultiRoleSlots(
    @JvmField var context: Any?,
    @JvmField var loginInfo: Any?,
    @JvmField var apiClient: Any?,
    @JvmField var masterKeyUri: Any?,
    @JvmField var aead: Any?,
    @JvmField var keysetManager: Any?,
    @JvmField var keysetHandle: Any?
) {

    /**
     * All-null instance. uploadEventBatch uses one per log entry as a builder whose slots hold the
     * time, uptime, code, payload, offset and connection info until they are checked.
     */
    constructor(ignored: Int) : this(null, null, null, null, null, null, null)

    /**
     * Login-probe role: context, login info and strategy take the first three slots, and the fifth
     * starts as an empty list.
     */
    constructor(
        context: Context,
        nasLoginInfoEntity: NasLoginInfoEntity,
        strategy: LoginStrategy
    ) : this(context, nasLoginInfoEntity, strategy, null, ArrayList<Any?>(), null, null)

    /**
     * Worker-wrapper role. The slot order differs from the parameter order: tags land in aead, the
     * database in keysetManager and the spec in keysetHandle. The context is reduced to its
     * application context.
     */
    constructor(
        context: Context,
        configuration: WorkSettings,
        taskExecutor: WorkTaskRunner,
        foregroundProcessor: ForegroundRunner,
        workDatabase: WorkDatabase,
        workSpec: WorkSpec,
        tags: ArrayList<*>
    ) : this(
        context.applicationContext,
        configuration,
        taskExecutor,
        foregroundProcessor,
        tags,
        workDatabase,
        workSpec
    ) {
        WorkRuntimeExtras()
    }
    /**
     * Uploads the pending events of one batch. Unless there are no events, it always applies a
     * result under the store lock. maxHistory is only passed on to that final step.
     */
    fun uploadEventBatch(
        batch: TransportTarget,
        maxHistory: Int
    ) {
        // In this role loginInfo holds the backend lookup and keysetManager the store lock. A null
        // backend is handled inside the run block, not here.
        val backend = (loginInfo as BackendLookup).backendFor(batch.backendName)
        val guard = keysetManager as SyncGuard
        val query = PendingEventsQuery(this, batch)
        val store = guard as EventStore
        // Events are read inside the store's lock. An empty result returns at once, with no
        // request and no result applied.
        val events = store.runLocked(query) as Iterable<*>
        if (!events.iterator().hasNext()) {
            return
        }
        // The block yields a BackendResult whose first value is 1 for success, 2 for a retryable
        // failure (5xx, 404 or an I/O error), and 3 otherwise (unknown backend, undecodable
        // extras, other non-200 codes).
        val result: BackendResult = run {
            if (backend == null) {
                TransportLog.debug("Uploader", "Unknown backend for %s, deleting event batch for it...", batch)
                // An unknown backend ends with status 3 and no next-request time, before any
                // payload is built.
                return@run BackendResult(3, -1L)
            }
            val payloads = ArrayList<Any?>()
            for (stored in events as Iterable<StoredEvent>) {
                payloads.add(stored.event)
            }
            val extras = batch.extras
            val cctBackend = backend as CctBackend
            // Groups are kept in a HashMap, so requests are not in event order. Within a group,
            // events keep their read order.
            val grouped = HashMap<String?, MutableList<EventRecord>>()
            for (item in payloads) {
                val record = item as EventRecord
                val name = record.transportName
                if (!grouped.containsKey(name)) {
                    val group = ArrayList<EventRecord>()
                    group.add(record)
                    grouped[name] = group
                    continue
                }
                grouped[name]!!.add(record)
            }
            val requests = ArrayList<LogBatchRequest>()
            for (entry in grouped.entries) {
                // Device details for each request come from the group's first event only. The
                // other events are not read for these fields.
                val first = entry.value[0]
                val wallTime = cctBackend.wallClock.time()
                val uptime = cctBackend.uptimeClock.time()
                val sdkVersion = first.getInteger("sdk-version")
                val model = first.getString("model")
                val hardware = first.getString("hardware")
                val device = first.getString("device")
                val product = first.getString("product")
                val osBuild = first.getString("os-uild")
                val manufacturer = first.getString("manufacturer")
                val fingerprint = first.getString("fingerprint")
                val country = first.getString("country")
                val locale = first.getString("locale")
                val mccMnc = first.getString("mcc_mnc")
                val applicationBuild = first.getString("application_build")
                val deviceInfo = DeviceInfo(
                    sdkVersion, model, hardware, device, product, osBuild,
                    manufacturer, fingerprint, locale, country, mccMnc, applicationBuild
                )
                val clientDetails = ClientDetails(deviceInfo)
                var logSource: Int?
                var logSourceName: String?
                try {
                    // A numeric transport name becomes the log source number and any other name is
                    // sent as text. For example, "1000" gives logSource 1000 and a null name,
                    // while "app" gives a null source and the name "app".
                    logSource = Integer.parseInt(entry.key as String)
                    logSourceName = null
                } catch (e: NumberFormatException) {
                    logSourceName = entry.key
                    logSource = null
                }
                val logEntries = ArrayList<LogEntry>()
                for (record in entry.value) {
                    val data = record.payload
                    val encoding = data.encoding
                    val bytes = data.bytes
                    // A fresh instance is used as the builder for one log entry.
                    val entryBuilder: MultiRoleSlots
                    // Proto payloads go into masterKeyUri as raw bytes, and JSON payloads into
                    // aead as a UTF-8 string. Any other encoding is logged and only that event is
                    // skipped.
                    if (encoding == PayloadEncoding("proto")) {
                        entryBuilder = MultiRoleSlots(0)
                        entryBuilder.masterKeyUri = bytes
                    } else {
                        if (encoding != PayloadEncoding("json")) {
                            Log.w(
                                "TransportRuntime." + "CctTransportBackend",
                                "Received event of unsupported encoding $encoding. Skipping..."
                            )
                            continue
                        }
                        val json = String(bytes, Charset.forName("UTF-8"))
                        entryBuilder = MultiRoleSlots(0)
                        entryBuilder.aead = json
                    }
                    // context, apiClient and keysetManager hold event time, uptime and timezone
                    // offset. A missing tz-offset gives 0, and a non-numeric one throws
                    // NumberFormatException out of the upload.
                    entryBuilder.context = record.eventMillis
                    entryBuilder.apiClient = record.uptimeMillis
                    val offset = record.metadata.get("tz-offset") as String?
                    entryBuilder.keysetManager = if (offset == null) 0L else offset.toLong()
                    val netType: Int = record.getInteger("net-type")
                    val networkKind = NetworkKind.byValue.get(netType) as NetworkKind?
                    val mobileSubtype: Int = record.getInteger("mobile-subtype")
                    val mobileKind = MobileKind.byValue.get(mobileSubtype) as MobileKind?
                    entryBuilder.keysetHandle = ConnectionInfo(networkKind, mobileKind)
                    val code = record.code
                    if (code != null) {
                        entryBuilder.loginInfo = code
                    }
                    // Names of absent values are appended after a space. If both times are
                    // missing, the message is "Missing required properties: eventTimeMs
                    // eventUptimeMs". The offset slot was filled above and so always has a value.
                    var missing = if (entryBuilder.context as Long? == null) " eventTimeMs" else ""
                    if (entryBuilder.apiClient as Long? == null) {
                        missing = missing + " eventUptimeMs"
                    }
                    if (entryBuilder.keysetManager as Long? == null) {
                        missing = missing + " timezoneOffsetSeconds"
                    }
                    if (missing.isNotEmpty()) {
                        throw IllegalStateException("Missing required properties:$missing")
                    }
                    logEntries.add(
                        LogEntry(
                            entryBuilder.context as Long,
                            entryBuilder.loginInfo as Int?,
                            entryBuilder.apiClient as Long,
                            entryBuilder.masterKeyUri as ByteArray?,
                            entryBuilder.aead as String?,
                            entryBuilder.keysetManager as Long,
                            entryBuilder.keysetHandle as ConnectionInfo?
                        )
                    )
                }
                requests.add(LogBatchRequest(wallTime, uptime, clientDetails, logSource, logSourceName, logEntries))
            }
            val batched = BatchedRequest(requests)
            // The backend's endpoint is the default. Batch extras that decode to a destination can
            // replace the URL and supply an API key, and that key is reused on every redirected
            // call.
            var endpoint: URL = cctBackend.endpoint
            var apiKey: String? = null
            if (extras != null) {
                try {
                    val destination = Destination.decode(extras)
                    apiKey = destination.apiKey
                    val url = destination.url
                    if (url != null) {
                        endpoint = CctBackend.parseUrl(url)
                    }
                } catch (e: IllegalArgumentException) {
                    // Extras that fail to decode end the upload with status 3 before any request
                    // is sent.
                    return@run BackendResult(3, -1L)
                }
            }
            try {
                var call: HttpCall? = HttpCall(endpoint, batched, apiKey, 19)
                val sender = RequestSender(11, cctBackend)
                // Allows at most five sends. For example, three redirects and then a final answer
                // make four sends. After the fifth send, the last response is used even if it was
                // a redirect.
                var attemptsLeft = 5
                var response: HttpResult
                do {
                    response = sender.send(call!!)
                    val redirect = response.redirect as URL?
                    if (redirect != null) {
                        TransportLog.debug("CctTransportBackend", "Following redirect to: %s", redirect)
                        // A redirect keeps the same request body and API key, and only the URL
                        // changes.
                        call = HttpCall(redirect, call.request as BatchedRequest, call.apiKey as String?, 19)
                    } else {
                        call = null
                    }
                } while (call != null && --attemptsLeft >= 1)
                // Only 200 carries the server's next-request time. For example, 400 gives status
                // 3, while 404 and 503 give status 2.
                val status = response.code
                if (status == 200) {
                    BackendResult(1, response.nextRequestMillis)
                } else if (status < 500 && status != 404) {
                    BackendResult(3, -1L)
                } else {
                    BackendResult(2, -1L)
                }
            } catch (e: IOException) {
                // Any I/O failure, including one during a redirected send, is treated as retryable
                // status 2.
                Log.e("TransportRuntime." + "CctTransportBackend", "Could not make request to the backend", e)
                BackendResult(2, -1L)
            }
        }
        // The outcome is applied inside the same lock used to read the events, together with the
        // event list, the batch and maxHistory.
        store.runLocked(ApplyUploadResult(this, result, events, batch, maxHistory))
    }
    /**
     * Gets a cipher for the master key named by masterKeyUri into aead, then reads the stored
     * bytes as an encrypted keyset. If the key store fails, or decryption or parsing fails, the
     * bytes are read as a cleartext keyset instead.
     */
    fun readEncryptedKeyset(bytes: ByteArray): KeysetEditor {
        try {
            aead = MasterKeyManager().getCipher(masterKeyUri as String?)
        } catch (e: GeneralSecurityException) {
            try {
                val editor = parseKeyset(bytes)
                Log.w("ab6", "cannot use Android Keystore, it'll be disabled", e)
                return editor
            } catch (e2: IOException) {
                // When the cleartext fallback also fails, the original key store error is
                // rethrown, not the parse error.
                throw e
            }
        } catch (e: ProviderException) {
            try {
                val editor = parseKeyset(bytes)
                Log.w("ab6", "cannot use Android Keystore, it'll be disabled", e)
                return editor
            } catch (e2: IOException) {
                throw e
            }
        }
        try {
            // Reading through the cipher decrypts the keyset. It is then wrapped in a
            // builder-backed editor so callers can add keys or change the primary.
            val handle = com.google.crypto.tink.KeysetHandle.read(
                KeysetStorage(9, ByteArrayInputStream(bytes)),
                aead as KeyCipher?
            )
            return KeysetEditor((handle.keyset as KeysetMessage).toBuilder() as KeysetBuilder)
        } catch (e: IOException) {
            try {
                return parseKeyset(bytes)
            } catch (e2: IOException) {
                throw e
            }
        } catch (e: GeneralSecurityException) {
            try {
                return parseKeyset(bytes)
            } catch (e2: IOException) {
                throw e
            }
        }
    }
    /**
     * Makes sure the master key exists, then gets a cipher for it. A key store failure during
     * generation gives null. A later cipher failure gives null only when generateKeyIfMissing
     * returned true; otherwise it throws KeyStoreException.
     */
    fun buildMasterKey(): KeyCipher? {
        val builder = MasterKeyManager()
        val exists: Boolean = try {
            MasterKeyManager.generateKeyIfMissing(masterKeyUri as String?)
        } catch (e: GeneralSecurityException) {
            Log.w("ab6", "cannot use Android Keystore, it'll be disabled", e)
            return null
        } catch (e: ProviderException) {
            Log.w("ab6", "cannot use Android Keystore, it'll be disabled", e)
            return null
        }
        return try {
            builder.getCipher(masterKeyUri as String?)
        } catch (e: GeneralSecurityException) {
            if (!exists) {
                throw KeyStoreException("the master key ${masterKeyUri as String?} exists but is unusable", e)
            }
            Log.w("ab6", "cannot use Android Keystore, it'll be disabled", e)
            null
        } catch (e: ProviderException) {
            if (!exists) {
                throw KeyStoreException("the master key ${masterKeyUri as String?} exists but is unusable", e)
            }
            Log.w("ab6", "cannot use Android Keystore, it'll be disabled", e)
            null
        }
    }
    /**
     * Resolves candidate addresses for the connect type with the strategy's extra config and
     * appends the preferred candidate last. It then runs the probe block in a scope that shares
     * the result holder with it.
     */
    suspend fun connectWithStrategy(connectType: Int, preferred: ConnectionCandidate?): Any? {
        val result = ProbeResult()
        val resolver = NasAddressResolver(context as Context, loginInfo as NasLoginInfoEntity)
        val extraConfig: ExtraConfigData? = (apiClient as LoginStrategy).extraConfig
        val candidates = resolver.resolveAddresses(connectType, extraConfig) as ArrayList<ConnectionCandidate>
        if (preferred != null) {
            candidates.add(preferred)
        }
        candidates.size
        return ScopeRunner.runScoped(StrategyProbeBlock(this, candidates, result, null))
    }
    suspend fun connectToNas(connectType: Int, preferred: ConnectionCandidate?): Any? {
        val result = ProbeResult()
        if ((loginInfo as NasLoginInfoEntity).isRedirect) {
            val info = loginInfo as NasLoginInfoEntity
            val ipUrl = info.ipUrl
            info.setUseHttps(ipUrl.startsWith("https", false))
            val portInfo = loginInfo as NasLoginInfoEntity
            val fullUrl = portInfo.ipUrl
            val searchUrl = (loginInfo as NasLoginInfoEntity).ipUrl
            val port = fullUrl.substring(searchUrl.lastIndexOf(":") + 1)
            portInfo.setPort(port)
        }
        val resolver = NasAddressResolver(context as Context, loginInfo as NasLoginInfoEntity)
        val candidates = resolver.resolveAddresses(connectType, null) as ArrayList<ConnectionCandidate>
        if (preferred != null) {
            candidates.add(preferred)
        }
        candidates.size
        return ScopeRunner.runScoped(LoginProbeBlock(this, candidates, result, null))
    }
    /**
     * Every slot except keysetManager is required, and keysetManager may stay null. Each missing
     * slot is named. For example, only an unset dynamic range gives "Missing required properties:
     * dynamicRange".
     */
    fun buildStreamSettings(): StreamSettings {
        var missing = if (context as Size? == null) " resolution" else ""
        if (loginInfo as Size? == null) {
            missing = missing + " originalConfiguredResolution"
        }
        if (apiClient as DynamicRangeSpec? == null) {
            missing = missing + " dynamicRange"
        }
        if (masterKeyUri as Int? == null) {
            missing = missing + " sessionType"
        }
        if (aead as Range<*>? == null) {
            missing = missing + " expectedFrameRateRange"
        }
        if (keysetHandle as Boolean? == null) {
            missing = missing + " zslDisabled"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return StreamSettings(
            context as Size?,
            loginInfo as Size?,
            apiClient as DynamicRangeSpec?,
            masterKeyUri as Int?,
            aead as Range<Int>?,
            keysetManager as ConfigOptions?,
            keysetHandle as Boolean?
        )
    }
    /**
     * Holds this instance's monitor and the shared KeysetStorage.lock, so two calls through this
     * method cannot interleave their preference reads and writes. With no stored bytes it creates
     * and writes a keyset. With stored bytes it decrypts them when masterKeyUri is set and parses
     * them as cleartext otherwise.
     */
    @Synchronized
    fun buildKeysetStore(): KeysetStorage {
        if (loginInfo as String? == null) {
            throw IllegalArgumentException("keysetName cannot be null")
        }
        val store: KeysetStorage
        synchronized(KeysetStorage.lock) {
            val bytes = readKeysetFromPrefs(context as Context, loginInfo as String?, apiClient as String?)
            if (bytes == null) {
                if (masterKeyUri as String? != null) {
                    // buildMasterKey can return null, and createAndStoreKeyset then writes the
                    // keyset unencrypted.
                    aead = buildMasterKey()
                }
                keysetHandle = createAndStoreKeyset()
            } else if (masterKeyUri as String? != null) {
                keysetHandle = readEncryptedKeyset(bytes)
            } else {
                keysetHandle = parseKeyset(bytes)
            }
            store = KeysetStorage(this)
        }
        return store
    }
    /**
     * Needs a key template in keysetManager. It adds one key from the template, makes that key
     * primary, and stores the keyset as hex under keysetName in the named or default preferences.
     * The keyset is encrypted when aead holds a cipher.
     */
    fun createAndStoreKeyset(): KeysetEditor {
        if (keysetManager as KeyTemplateSpec? == null) {
            throw GeneralSecurityException("cannot read or generate keyset")
        }
        val editor = KeysetEditor(KeysetMessage.newBuilder())
        val template = keysetManager as KeyTemplateSpec
        synchronized(editor) {
            editor.addKey(template.template)
        }
        // The new key's id is read back from the keyset info and then found by scanning the keys.
        // With a single key added, the first entry matches.
        val keyId = KeysetUtil.keysetInfo(editor.toHandle().keyset as KeysetMessage).firstKeyInfo().keyId()
        synchronized(editor) {
            var index = 0
            while (true) {
                if (index >= ((editor.builder as KeysetBuilder).message as KeysetMessage).keyCount()) {
                    throw GeneralSecurityException("key not found: $keyId")
                }
                val key = ((editor.builder as KeysetBuilder).message as KeysetMessage).key(index)
                if (key.keyId() == keyId) {
                    // Only an enabled key may become primary.
                    if (key.status() != KeyStatus.ENABLED) {
                        throw GeneralSecurityException(
                            "cannot set key as primary because it's not enabled: $keyId"
                        )
                    }
                    val builder: ProtoBuilder = editor.builder as KeysetBuilder
                    builder.ensureMutable()
                    KeysetMessage.setPrimaryKeyId(builder.message as KeysetMessage, keyId)
                    break
                }
                index++
            }
        }
        val appContext0 = context as Context
        val keysetName = loginInfo as String?
        val prefsFileName = apiClient as String?
        if (keysetName == null) {
            throw IllegalArgumentException("keysetName cannot be null")
        }
        val appContext = appContext0.applicationContext
        val prefsEditor: SharedPreferences.Editor = if (prefsFileName == null) {
            PreferenceManager.getDefaultSharedPreferences(appContext).edit()
        } else {
            appContext.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE).edit()
        }
        // The encrypted keyset is decrypted again and compared with the original before storing. A
        // mismatch or an unparsable result throws, so ciphertext that cannot be read back is never
        // written.
        if (aead as KeyCipher? != null) {
            val handle = editor.toHandle()
            val cipher = aead as KeyCipher
            val associatedData = ByteArray(0)
            val keyset = handle.keyset as KeysetMessage
            val encrypted = cipher.encrypt(keyset.toByteArray(), associatedData)
            try {
                if (KeysetMessage.parseFromBytes(cipher.decrypt(encrypted, associatedData), ProtoExtensions.empty()) != keyset) {
                    throw GeneralSecurityException("cannot encrypt keyset")
                }
            } catch (e: InvalidProtocolBufferException) {
                throw GeneralSecurityException("invalid keyset, corrupted key material")
            }
            val builder: ProtoBuilder = EncryptedKeysetMessage.newBuilder()
            val encryptedBytes = ProtoBytes.copyFrom(encrypted, 0, encrypted.size)
            builder.ensureMutable()
            EncryptedKeysetMessage.setEncryptedKeyset(builder.message as EncryptedKeysetMessage, encryptedBytes)
            val info = KeysetUtil.keysetInfo(keyset)
            builder.ensureMutable()
            EncryptedKeysetMessage.setKeysetInfo(builder.message as EncryptedKeysetMessage, info)
            // commit writes synchronously and reports failure, which becomes IOException. The
            // stored value is the hex of a message holding the ciphertext and the keyset info.
            if (!prefsEditor.putString(
                    keysetName,
                    HexUtils.encode((builder.build() as EncryptedKeysetMessage).toByteArray())
                ).commit()
            ) {
                throw IOException("Failed to write to SharedPreferences")
            }
        } else if (!prefsEditor.putString(
                keysetName,
                HexUtils.encode((editor.toHandle().keyset as KeysetMessage).toByteArray())
            ).commit()
        ) {
            throw IOException("Failed to write to SharedPreferences")
        }
        return editor
    }

    companion object {
        /**
         * Binds the video information layout. guideline, image, list, play, progress, thumbnail
         * and top_layout are required, and missingId names the first one absent. bottom_layout,
         * right_layout and the shadow guidelines may be missing. The slots hold root, bottom
         * layout, image, list, play button, progress bar and thumbnail, in that order.
         */
        @JvmStatic
        fun inflate(
            inflater: LayoutInflater,
            container: ViewGroup?
        ): MultiRoleSlots {
            val root = inflater.inflate(R.layout.fragment_information_video, container, false)
            val bottomLayout = ViewFinder.findChild<ConstraintLayout>(root, R.id.bottom_layout)
            var missingId = R.id.guideline
            if (ViewFinder.findChild<Guideline>(root, R.id.guideline) != null) {
                val guidelineBottomShadow = ViewFinder.findChild<Guideline>(root, R.id.guideline_bottom_shadow)
                val guidelineShadow = ViewFinder.findChild<Guideline>(root, R.id.guideline_shadow)
                val guidelineTopShadow = ViewFinder.findChild<Guideline>(root, R.id.guideline_top_shadow)
                missingId = R.id.image
                val imageView = ViewFinder.findChild<ImageView>(root, R.id.image)
                if (imageView != null) {
                    missingId = R.id.list
                    val recyclerView = ViewFinder.findChild<RecyclerView>(root, R.id.list)
                    if (recyclerView != null) {
                        missingId = R.id.play
                        val playButton = ViewFinder.findChild<TextView>(root, R.id.play)
                        if (playButton != null) {
                            missingId = R.id.progress
                            val progressBar = ViewFinder.findChild<ProgressBar>(root, R.id.progress)
                            if (progressBar != null) {
                                val rightLayout = ViewFinder.findChild<ConstraintLayout>(root, R.id.right_layout)
                                missingId = R.id.thumbnail
                                val thumbnailView = ViewFinder.findChild<ImageView>(root, R.id.thumbnail)
                                if (thumbnailView != null) {
                                    missingId = R.id.top_layout
                                    if (ViewFinder.findChild<ConstraintLayout>(root, R.id.top_layout) != null) {
                                        return MultiRoleSlots(
                                            root as ConstraintLayout,
                                            bottomLayout,
                                            imageView,
                                            recyclerView,
                                            playButton,
                                            progressBar,
                                            thumbnailView
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        /**
         * Returns null when nothing is stored under keysetName. A stored value that is not a
         * string, or not valid hex, becomes CharConversionException, which is an IOException.
         */
        @JvmStatic
        fun readKeysetFromPrefs(
            context: Context,
            keysetName: String?,
            prefsFileName: String?
        ): ByteArray? {
            require(keysetName != null) { "keysetName cannot be null" }
            val appContext = context.applicationContext
            val prefs = if (prefsFileName == null) {
                PreferenceManager.getDefaultSharedPreferences(appContext)
            } else {
                appContext.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE)
            }
            try {
                val stored = prefs.getString(keysetName, null) ?: return null
                return HexUtils.decode(stored)
            } catch (e: ClassCastException) {
                throw CharConversionException(
                    "can't read keyset; the pref value $keysetName is not a valid hex string"
                )
            } catch (e: IllegalArgumentException) {
                throw CharConversionException(
                    "can't read keyset; the pref value $keysetName is not a valid hex string"
                )
            }
        }

        /**
         * Parses cleartext keyset bytes into an editable builder-backed editor. The stream is
         * closed even when parsing throws, and readEncryptedKeyset catches IOException from this
         * call as its fallback failure.
         */
        @JvmStatic
        fun parseKeyset(bytes: ByteArray): KeysetEditor {
            val stream = ByteArrayInputStream(bytes)
            val protoKeyset: KeysetMessage
            try {
                protoKeyset = KeysetMessage.parseFromStream(stream, ProtoExtensions.empty())
            } finally {
                stream.close()
            }
            val handle = com.google.crypto.tink.CleartextKeysetHandle.fromKeyset(protoKeyset)
            return KeysetEditor((handle.keyset as KeysetMessage).toBuilder() as KeysetBuilder)
        }
    }
}
