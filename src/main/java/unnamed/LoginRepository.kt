/*
 * Collects several unrelated helpers behind one class. A timeout priority queue is driven by
 * scheduleTimeout, which inserts a node, and takeNextTimeout, which waits for and removes the
 * earliest one; both share WatchdogTimeout's heap, condition and sentinel. Other helpers build
 * camera2 output configurations and sort a requested stream size into a size class. It also saves
 * a backup task in a database transaction and makes sid-keyed password calls to a remote service.
 * Each sid call loads the session store, reads the base URL and sid, builds a PasswordService and
 * passes the raw response to ResponseProcessor.DEFAULT.
 */
package unnamed

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.params.OutputConfiguration
import android.media.MediaCodec
import android.media.MediaRecorder
import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.util.Size
import android.view.Surface
import android.view.SurfaceHolder


import com.velveza.aidata.plus.backup.file.database.FileBackupDatabase
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupTask
import com.google.gson.Gson

import java.util.Collections
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Most interface members are one-line overrides near the end; the companion holds the static
 * helpers.
 */
class LoginRepository : ValueMapper, ElapsedClock, InstanceSupplier, ComponentFactory, ScrollFeedbackListener,
    KindProvider, ModuleSelectionPolicy, ServiceComponent {

    constructor() {
        val emptyList: List<*> = Collections.EMPTY_LIST
    }

    /**
     * variant is never read; every companion instance is built with this constructor.
     */
    constructor(variant: Int)

    /**
     * Each of the seven fields is a separately built instance, so they are distinct objects even
     * though they are built alike.
     */
    companion object {
        @JvmField
        val INSTANCE = LoginRepository(0)
        @JvmField
        val SHARED = LoginRepository(0)
        @JvmField
        val DEFAULT = LoginRepository(0)
        @JvmField
        val COMMON = LoginRepository(0)
        @JvmField
        val GLOBAL = LoginRepository(0)
        @JvmField
        val PRIMARY = LoginRepository(0)
        @JvmField
        val STANDARD = LoginRepository(0)

        @JvmStatic
        fun scheduleTimeout(node: WatchdogTimeout) {
            val queue = WatchdogTimeout.queue
            // The first call creates the sentinel and starts a single watchdog thread; as a daemon
            // it does not keep the process alive.
            if (WatchdogTimeout.sentinel == null) {
                WatchdogTimeout.sentinel = WatchdogTimeout()
                val watchdog: Thread = WatchdogThread("Okio Watchdog")
                watchdog.isDaemon = true
                watchdog.start()
            }
            val now = System.nanoTime()
            val timeoutNanos = node.timeoutNanos
            val hasDeadline = node.hasDeadline
            // With both a timeout and a deadline, the earlier one wins: now 1000, timeoutNanos
            // 500, deadline 1200 gives min(500, 200) + 1000 = 1200. With only a timeout, 1500. A
            // node with neither throws, so only nodes with a timeout or a deadline may be
            // scheduled.
            node.timeoutAt =
                when {
                    timeoutNanos != 0L && hasDeadline -> minOf(timeoutNanos, node.deadlineNanoTime() - now) + now
                    timeoutNanos != 0L -> now + timeoutNanos
                    hasDeadline -> node.deadlineNanoTime()
                    else -> throw AssertionError()
                }
            // The size is raised first, so count is the 1-based slot that the new node fills.
            val count = queue.size + 1
            queue.size = count
            @Suppress("UNCHECKED_CAST")
            val items = queue.items as Array<WatchdogTimeout?>
            // The heap is 1-based, so grow before the last slot is used.
            if (count == items.size) {
                // For example, an array of 8 holds slots 1 to 7; the node that would go in slot 8
                // first grows the array to 16.
                val grown = arrayOfNulls<WatchdogTimeout>(count * 2)
                items.copyInto(grown)
                queue.items = grown
            }
            queue.insertAt(count, node)
            // A heapIndex of 1 means the new node now expires first, so the waiting watchdog is
            // woken to work out a shorter wait.
            if (node.heapIndex == 1) {
                WatchdogTimeout.condition.signal()
            }
        }

        // Returns the sentinel when the queue stayed empty for the whole idle period.
        @JvmStatic
        @Throws(InterruptedException::class)
        fun takeNextTimeout(): WatchdogTimeout? {
            // A null result means nothing is due yet and the caller should call again; the
            // sentinel means the idle period passed with an empty queue; any other result is an
            // expired node already taken off the queue.
            val queue = WatchdogTimeout.queue
            @Suppress("UNCHECKED_CAST")
            val next = (queue.items as Array<WatchdogTimeout?>)[1]
            if (next == null) {
                // The elapsed time is measured because await can return early on a signal; an
                // early wake-up returns null instead of the sentinel.
                val startNanos = System.nanoTime()
                WatchdogTimeout.condition.await(WatchdogTimeout.idleTimeoutMillis, TimeUnit.MILLISECONDS)
                @Suppress("UNCHECKED_CAST")
                return if ((queue.items as Array<WatchdogTimeout?>)[1] == null &&
                    (System.nanoTime() - startNanos) >= WatchdogTimeout.idleTimeoutNanos
                ) {
                    WatchdogTimeout.sentinel
                } else {
                    null
                }
            }
            // For example, timeoutAt 5000 at time 4200 waits up to 800 ns and then returns null,
            // so the caller reads the root again, since it may have changed meanwhile.
            val waitNanos = next.timeoutAt - System.nanoTime()
            if (waitNanos > 0L) {
                WatchdogTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }
            // A node is removed only once its timeoutAt has passed, and it is marked with state 2.
            queue.remove(next)
            next.state = 2
            return next
        }

        @JvmStatic
        fun createStreamConfig(
            formatType: SurfaceFormatType?,
            size: SurfaceSizeClass,
            streamUseCase: SurfaceStreamUseCase
        ): StreamSurfaceConfig {
            return StreamSurfaceConfig(formatType, size, streamUseCase)
        }

        // Uses StreamSurfaceConfig.DEFAULT_STREAM_USE_CASE as the use case.
        @JvmStatic
        fun createStreamConfigDefault(formatType: SurfaceFormatType?, sizeClass: SurfaceSizeClass) =
            createStreamConfig(formatType, sizeClass, StreamSurfaceConfig.DEFAULT_STREAM_USE_CASE)

        // The result is null only when the plain-surface constructor throws; other bad input
        // throws from checkNotNull or error. Optional settings are applied only on API levels that
        // support them, and some unsupported requests are logged instead.
        @JvmStatic
        fun createOutputConfiguration(
            surface: Surface?,
            surfaceGroupId: Int? = null,
            outputType: SurfaceOutputType = SurfaceOutputType.SURFACE,
            requestedMirrorMode: OutputMirrorMode?,
            requestedDynamicRange: OutputDynamicRange?,
            requestedStreamUseCase: OutputStreamUseCase?,
            list: List<Any?>,
            size: Size?,
            enableMultiResolutionOutput: Boolean = false,
            groupId: Int = -1,
            physicalCameraId: String?
        ): OutputConfigurationHolder? {
            // FORMAT_AND_SIZE is handled only on API 35 and higher. On older levels it falls into
            // the deferred branch, which requires size and then fails with the unsupported-type
            // error.
            val outputConfiguration = when {
                outputType == SurfaceOutputType.FORMAT_AND_SIZE &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> {
                    // Both surfaceGroupId and size must be non-null for this branch.
                    checkNotNull(surfaceGroupId)
                    checkNotNull(size)
                    OutputConfigurations.createWithFormat(surfaceGroupId, size)
                }
                // The plain surface type requires a surface to be provided.
                outputType == SurfaceOutputType.SURFACE -> {
                    checkNotNull(surface) { "non-null surface!" }
                    try {
                        // A groupId of -1 means the surface is not put in a surface group.
                        if (groupId != -1) {
                            OutputConfiguration(groupId, surface)
                        } else {
                            OutputConfiguration(surface)
                        }
                    } catch (ex: Throwable) {
                        Log.w("CXCP", "Failed to create an OutputConfiguration for $surface!", ex)
                        return null
                    }
                }
                // Deferred surface by class type.
                else -> {
                    checkNotNull(size) {
                        "Size must defined when creating a deferred OutputConfiguration."
                    }
                    when (outputType) {
                        SurfaceOutputType.SURFACE_TEXTURE -> OutputConfiguration(size, SurfaceTexture::class.java)
                        SurfaceOutputType.SURFACE_HOLDER -> OutputConfiguration(size, SurfaceHolder::class.java)
                        SurfaceOutputType.MEDIA_CODEC ->
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                                OutputConfiguration(size, MediaCodec::class.java)
                            } else {
                                error("OutputType.MEDIA_CODEC requires API 35 or higher.")
                            }
                        SurfaceOutputType.MEDIA_RECORDER ->
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                                OutputConfiguration(size, MediaRecorder::class.java)
                            } else {
                                error("OutputType.MEDIA_RECORDER requires API 35 or higher.")
                            }
                        else -> error("Unsupported OutputType: $outputType")
                    }
                }
            }
            if (enableMultiResolutionOutput) {
                // Asking for multi-resolution output turns on surface sharing for the
                // configuration.
                outputConfiguration.enableSurfaceSharing()
            }
            physicalCameraId?.let { outputConfiguration.setPhysicalCameraId(it) }
            // On API 33 and higher the mirror mode is set. On lower levels a request of 0 is
            // dropped silently and any other value is only logged.
            if (requestedMirrorMode != null) {
                val mirrorMode = requestedMirrorMode.value
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                        outputConfiguration.mirrorMode = mirrorMode
                    }
                    // Only warn if a non-default value was requested
                    mirrorMode != 0 -> {
                        Log.w(
                            "CXCP",
                            "Cannot set mirrorMode to a non-default value on API ${Build.VERSION.SDK_INT}. " +
                                    "This may result in unexpected behavior. Requested ${OutputMirrorMode(mirrorMode)}",
                        )
                    }
                }
            }
            // Handled like the mirror mode, but 1L is the value that is dropped silently below API
            // 33.
            if (requestedDynamicRange != null) {
                val dynamicRangeProfile = requestedDynamicRange.value
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                        outputConfiguration.dynamicRangeProfile = dynamicRangeProfile
                    }
                    // Only warn if a non-default value was requested
                    dynamicRangeProfile != 1L -> {
                        Log.w(
                            "CXCP",
                            "Cannot set dynamicRangeProfile to a non-default value on API " +
                                    "${Build.VERSION.SDK_INT}. This may result in unexpected behavior. Requested ${
                                        OutputDynamicRange(
                                            dynamicRangeProfile,
                                        )
                                    }",
                        )
                    }
                }
            }
            // Below API 33 a requested stream use case is dropped without a warning.
            if (requestedStreamUseCase != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                outputConfiguration.streamUseCase = requestedStreamUseCase.value
            }
            // Below API 31 a non-empty list is only logged; on API 31 and higher the check below
            // throws.
            if (list.isNotEmpty()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Any requested sensor pixel mode is rejected.
                    val iterator = list.iterator()
                    if (iterator.hasNext()) {
                        throw ThrowHelpers.elementCastFailure(iterator)
                    }
                } else {
                    Log.w(
                        "CXCP",
                        "Cannot add sensorPixelModeUsed value on API ${Build.VERSION.SDK_INT}. " +
                                "This may result in unexpected behavior. Requested $list",
                    )
                }
            }
            outputConfiguration.maxSharedSurfaceCount
            return OutputConfigurationHolder(outputConfiguration)
        }

        // Sorts the requested size into a SurfaceSizeClass by comparing its area with reference
        // sizes for cameraId, using one of three ladders. A size that fits no rung stays
        // NOT_SUPPORT.
        @JvmStatic
        fun selectStreamSize(
            cameraId: Int,
            sizeLimit: Size,
            streamFmtPrControl: SurfaceSizeDefinition,
            deviceLvlFeatureCombination: Int,
            streamCombinationFeature: SizeConfigSource,
            streamUse: SurfaceStreamUseCase
        ): StreamSurfaceConfig {
            val cap: LinkedHashMap<Int, Size> = streamFmtPrControl.maximumSizes
            // If cameraId has no entry in FORMAT_TYPES, the format falls back to PRIV.
            val streamFormat = StreamSurfaceConfig.FORMAT_TYPES[cameraId] ?: SurfaceFormatType.PRIV
            var streamSize = SurfaceSizeClass.NOT_SUPPORT
            // Only areas are compared, not width and height, so 1280x720 (921600) fits under any
            // reference of equal or larger area, whatever its aspect ratio.
            val sizeSpec = sizeLimit.width * sizeLimit.height
            // With level 1, only the 720p and 1440p classes are possible, tried in that order;
            // anything larger stays NOT_SUPPORT.
            if (deviceLvlFeatureCombination == 1) {
                when {
                    sizeSpec <= SizeUtils.getArea(streamFmtPrControl.s720pSizes[cameraId]) ->
                        streamSize = SurfaceSizeClass.S720P_16_9
                    sizeSpec <= SizeUtils.getArea(streamFmtPrControl.s1440pSizes[cameraId]) ->
                        streamSize = SurfaceSizeClass.S1440P_4_3
                }
            } else if (streamCombinationFeature == SizeConfigSource.FEATURE_COMBINATION_TABLE) {
                val supportedMaxSize: Size? = cap[cameraId]
                // Table mode needs the exact resolution. If nothing in the table matches, MAXIMUM
                // is used only when the request equals the camera's maximum size.
                streamSize = StreamSurfaceConfig.FEATURE_COMBINATION_SIZES.firstOrNull {
                    sizeLimit == it.resolution
                } ?: streamSize
                if (streamSize == SurfaceSizeClass.NOT_SUPPORT &&
                    sizeLimit == supportedMaxSize
                ) {
                    streamSize = SurfaceSizeClass.MAXIMUM
                }
            } else {
                val previewSize = streamFmtPrControl.previewSize
                val recordSize = streamFmtPrControl.recordSize
                // The default ladder is VGA, then PREVIEW, then RECORD, and the first bound the
                // area fits under wins. For example, 4000x3000 (12,000,000) is above a 3840x2160
                // record size (8,294,400).
                when {
                    sizeSpec <= SizeUtils.getArea(streamFmtPrControl.vgaSize) ->
                        streamSize = SurfaceSizeClass.VGA
                    sizeSpec <= previewSize.width * previewSize.height ->
                        streamSize = SurfaceSizeClass.PREVIEW
                    sizeSpec <= recordSize.width * recordSize.height ->
                        streamSize = SurfaceSizeClass.RECORD
                    else -> {
                        val supportedMaxSize: Size? = cap[cameraId]
                        val supportedUltraSize: Size? = streamFmtPrControl.ultraMaximumSizes[cameraId]
                        // A missing maximum size counts as no limit, so the result is MAXIMUM.
                        // Level 2 always skips MAXIMUM and goes to the ultra check; if the ultra
                        // size is missing or too small, the result stays NOT_SUPPORT.
                        if ((supportedMaxSize == null ||
                                sizeSpec <= supportedMaxSize.width * supportedMaxSize.height) &&
                            deviceLvlFeatureCombination != 2
                        ) {
                            streamSize = SurfaceSizeClass.MAXIMUM
                            return createStreamConfig(streamFormat, streamSize, streamUse)
                        }
                        if (null != supportedUltraSize &&
                            sizeSpec <= supportedUltraSize.width * supportedUltraSize.height
                        ) {
                            streamSize = SurfaceSizeClass.ULTRA_MAXIMUM
                        }
                    }
                }
            }

            return createStreamConfig(streamFormat, streamSize, streamUse)
        }

        @JvmStatic
        suspend fun saveBackupTask(
            context: Context,
            task: FileBackupTask,
            uid: String,
            backupPath: BackupPathInfo? = null,
            lastTimeStamp: Long? = null
        ): Any? {
            // The task is changed in place. A null backupPath or lastTimeStamp leaves that field
            // as it was; backupPath is stored as Gson JSON and the timestamp as a decimal string.
            task.uid = uid
            backupPath?.let { task.backupPath = Gson().toJson(it) }
            lastTimeStamp?.let { task.lastTimeStamp = it.toString() }
            // The write runs through BackupTaskLambda inside a transaction on the database
            // instance for context.
            return RoomTransactions.runInTransaction(
                FileBackupDatabase.getInstance(context),
                BackupTaskLambda(context, task, null, 1)
            )
        }
    }

    suspend fun updateBySid(value: String, label: String, enabled: Boolean): Any? {
        // ensureLoaded is called before each session read, so the base URL and sid come from a
        // loaded store.
        val store = ServerSession.store
        store.ensureLoaded()
        val baseUrl = ServerSession.getBaseUrl()
        store.ensureLoaded()
        val sid = ServerSession.getSid()
        val service = ApiServiceFactory.create(PasswordService::class.java, baseUrl)
        // Makes a separate get_by_sid request first; if it fails, both current values are sent as
        // null.
        val record = fetchBySid()
        val response = service.setBySid(
            "set_by_sid",
            sid,
            label,
            if (enabled) 1 else 0,
            value,
            record?.primaryValue,
            record?.secondaryValue
        )
        return ResponseProcessor.DEFAULT.handle(response, ResponseLambda(2, null, 22))
    }

    suspend fun verifyBySid(value: String): Any? {
        val store = ServerSession.store
        store.ensureLoaded()
        val service = ApiServiceFactory.create(PasswordService::class.java, ServerSession.getBaseUrl())
        store.ensureLoaded()
        val sid = ServerSession.getSid()
        val response = service.checkBySid(sid = sid, value = value)
        // Unlike the other sid calls, this one passes both an error handler and a response
        // handler, and it does not fetch the current record first.
        return ResponseProcessor.DEFAULT.handleWithError(
            response,
            ErrorLambda(2, null, 10),
            ResponseLambda(2, null, 23)
        )
    }

    override fun map(value: Any): Any = value.toString()

    /**
     * elapsedRealtime keeps counting during deep sleep and is not affected by wall-clock changes.
     */
    override fun now(): Long = SystemClock.elapsedRealtime()

    /**
     * Each call creates a new single-thread executor, and so a new worker thread.
     */
    override fun get(): Any = ExecutorWrapper(Executors.newSingleThreadExecutor())

    /**
     * The container must supply a Context for Context::class.java, or the cast throws.
     */
    override fun create(container: DependencyContainer): Any =
        ContextBoundService(container.get(Context::class.java) as Context)

    suspend fun fetchBySid(): SidRecord? {
        val store = ServerSession.store
        store.ensureLoaded()
        val baseUrl = ServerSession.getBaseUrl()
        store.ensureLoaded()
        val sid = ServerSession.getSid()
        val service = ApiServiceFactory.create(PasswordService::class.java, baseUrl)
        val response = service.getBySid("get_by_sid", sid)
        // handle must return an ApiResult here. A failure becomes null rather than an exception,
        // which is how updateBySid can send null values.
        val result = ResponseProcessor.DEFAULT.handle(response, ErrorLambda(2, null, 11)) as ApiResult
        return when (result) {
            is ApiSuccess -> result.value as SidRecord?
            is ApiFailure -> null
        }
    }

    suspend fun keepCurrentPassword(): Any? {
        val store = ServerSession.store
        store.ensureLoaded()
        val baseUrl = ServerSession.getBaseUrl()
        store.ensureLoaded()
        val sid = ServerSession.getSid()
        val service = ApiServiceFactory.create(PasswordService::class.java, baseUrl)
        // Sends keep_current_pwd for the current sid and hands the response to its own handler.
        val response = service.keepCurrentPassword("keep_current_pwd", sid)
        return ResponseProcessor.DEFAULT.handle(response, ResponseLambda(2, null, 24))
    }

    /**
     * Both scroll callbacks do nothing.
     */
    override fun onScrollLimit(deviceId: Int, source: Int, axis: Int, isStart: Boolean) {}

    override fun onScrollProgress(deviceId: Int, source: Int, axis: Int, delta: Int) {}

    override fun getKind(): Int = 2

    /**
     * The remote version wins: a non-zero remote version gives selection 1, and the local version
     * is then never queried. Otherwise a non-zero local version gives -1. If both are 0, selection
     * keeps ModuleSelection's default value.
     */
    override fun selectModule(context: Context, moduleId: String, versions: ModuleVersions): ModuleSelection {
        val selection = ModuleSelection()
        selection.remoteVersion = versions.getRemoteVersion(context, moduleId, true)
        if (selection.remoteVersion != 0) {
            selection.selection = 1
            return selection
        }
        selection.localVersion = versions.getLocalVersion(context, moduleId)
        if (selection.localVersion != 0) {
            selection.selection = -1
        }
        return selection
    }
}
