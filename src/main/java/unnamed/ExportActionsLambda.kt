/*
 * Acts as one multi-role holder: the integer kind picks which of several unrelated jobs an
 * instance does, and three untyped slots (primary, secondary, tertiary) hold that job's state.
 * Each constructor fixes kind and fills the slots. Each method casts the slots back to the types
 * its job needs, so calling a method on an instance built for another job throws a cast or null
 * error. The jobs include server queries that parse a response into one ApiResult for an observer,
 * a styled-attribute reader, a per-thread value store, camera output-size selection and future or
 * surface linking. The companion object holds stateless helpers for size lists, aspect ratios,
 * query strings and IPv6 addresses.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Pair
import android.util.Rational
import android.util.Size
import android.util.TypedValue
import android.view.Surface
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleService
import com.velveza.aidata.plus.R
import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.login.kt.data.NetworkGeneralData
import com.velveza.libraryasustorlogin.login.kt.data.NetworkInterfaceData
import java.io.File
import java.io.IOException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements many callback interfaces at once. Only get() branches on kind; every other override
 * assumes the caller picked an instance whose slots were filled for that override.
 */
class ExportActionsLambda : ValueProvider, ExportActions, ReceiverRegistration, DeferredAction,
    FutureOutcomeCallback, HttpCallback, SettingsApiHolder {

    /**
     * Set once by each constructor and never changed. get() chooses between kind 1, kind 7 and a
     * default branch that covers every other value.
     */
    @JvmField
    val kind: Int

    /**
     * The meaning of the three slots depends on the constructor. For example, kind 3 keeps a
     * SettingsApi here, kind 11 a Context, and kind 8 the camera info source.
     */
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    /**
     * Leaves all three slots null, so any method reached before the public fields are assigned
     * fails on its first cast.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Stores the slots as given. No other constructor fills the slot types that importBackup,
     * startExport, registerReceiver, removeListener, createEncoder and get() kind 1 read, so those
     * jobs rely on this constructor or on direct field writes.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Settings-API role (kind 3). The server fetch methods cast primary to SettingsApi, and
     * fetchIpv6Addresses uses secondary as the separator between per-interface addresses.
     */
    constructor(api: SettingsApi) {
        kind = 3
        primary = api
        tertiary = lazy(LazyDefaults(20))
        secondary = "__,__"
    }

    /**
     * Service-lifecycle role (kind 2). postCallback posts to the main-looper Handler and keeps the
     * most recently posted runnable in tertiary, which starts out null.
     */
    constructor(service: LifecycleService) {
        kind = 2
        primary = ServiceLifecycleRegistry(service, true)
        secondary = Handler(Looper.getMainLooper())
    }

    /**
     * Builds the slots from kind alone. Kind 20 gives the two HashMaps that putAndRemoveHandler
     * edits. Every kind other than 17 and 20 gets the per-thread store used by set() and get()
     * kind 7.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            17 -> {
                primary = WeakHashMap<Any, Any>()
                secondary = WeakHashMap<Any, Any>()
                tertiary = WeakHashMap<Any, Any>()
            }
            20 -> {
                primary = HashMap<Any, Any>()
                secondary = HashMap<Any, Any>()
                tertiary = EmptyRegistry.instance
            }
            else -> {
                // For the per-thread store, primary holds the map of non-main-thread values,
                // secondary is the lock that writers take, and tertiary keeps the main thread's
                // value.
                primary = AtomicReference(InitialThreadValues.empty)
                secondary = Any()
            }
        }
    }

    /**
     * Kind 6: keeps the source with an int reference that starts at 1 and an object reference that
     * starts in the initial mode.
     */
    constructor(source: SourceHandle) {
        kind = 6
        val mode = SourceMode.initial
        primary = source
        secondary = Atomics.intRef(1)
        tertiary = Atomics.objectRef(mode)
    }

    /**
     * Kind 19: a deque with an initial capacity of 3, guarded by the plain lock object in
     * secondary, which takeLatest uses.
     */
    constructor(reader: ImageReaderRef) {
        kind = 19
        secondary = Any()
        primary = ArrayDeque<Any?>(3)
        tertiary = reader
    }

    /**
     * Login-response role (kind 18). onResponse passes the entity and callback to the controller's
     * activate step.
     */
    constructor(controller: LoginController, entity: NasLoginInfoEntity, callback: LoginCallback) {
        kind = 18
        tertiary = controller
        primary = entity
        secondary = callback
    }

    /**
     * Styled-attribute role (kind 11). The TypedArray must outlive every attribute getter call and
     * be released once through recycleAttributes. tertiary later holds a TypedValue that
     * getFontAttr reuses.
     */
    constructor(context: Context, attributes: TypedArray) {
        kind = 11
        primary = context
        secondary = attributes
    }

    /**
     * Kind 15: pairs the context and LocationManager with a new DaylightState.
     */
    constructor(context: Context, manager: LocationManager) {
        kind = 15
        tertiary = DaylightState()
        primary = context
        secondary = manager
    }

    /**
     * Output-size role (kind 8). secondary holds the full aspect ratio, taken from the given
     * resolution or else from the largest JPEG size, for example 4000x3000 gives 4:3. It is null
     * when no JPEG sizes are reported. The ResolutionFilter gets the same ratio.
     */
    constructor(cameraInfo: CameraInfoSource, resolution: Size?) {
        kind = 8
        primary = cameraInfo
        cameraInfo.cameraState()
        cameraInfo.quirks()
        val maxRatio: Rational?
        if (resolution != null) {
            maxRatio = Rational(resolution.width, resolution.height)
        } else {
            // 256 is the JPEG image format
            val resolutions: List<Size> = cameraInfo.getSupportedResolutions(256)
            if (resolutions.isEmpty()) {
                maxRatio = null
            } else {
                // Takes the size that AreaComparator(false) ranks highest, so its ratio stands for
                // the full sensor output.
                val maxResolution = Collections.max(resolutions, AreaComparator(false))
                maxRatio = Rational(maxResolution.width, maxResolution.height)
            }
        }
        secondary = maxRatio
        tertiary = ResolutionFilter(cameraInfo, maxRatio)
    }

    /**
     * Surface-edge role (kind 9). linkOutputEdge passes the camera on only when the input edge has
     * a transform.
     */
    constructor(camera: CameraInternalRef, effect: SurfaceEffect) {
        kind = 9
        secondary = camera
        primary = effect
    }

    /**
     * State-chain role (kind 16). tertiary snapshots the node's initial value so isFinished can
     * tell whether the node's value has changed since construction.
     */
    constructor(node: StateNode, parent: ExportActionsLambda?) {
        kind = 16
        primary = node
        secondary = parent
        tertiary = node.initial
    }

    /**
     * Future-completion role (kind 10). onSurfaceAvailable and onFailure complete the completer,
     * and the tag becomes part of the cancellation message.
     */
    constructor(future: PendingFuture, completer: FutureCompleter, tag: String) {
        kind = 10
        primary = future
        tertiary = completer
        secondary = tag
    }

    companion object {

        @JvmField
        var sInstance: ExportActionsLambda? = null

        @JvmStatic
        fun groupSizesByRatio(sizeList: ArrayList<Size>): HashMap<Rational, MutableList<Size>> {
            val map = HashMap<Rational, MutableList<Size>>()
            for (aspectRatio in collectDistinctRatios(sizeList)) {
                map[aspectRatio] = ArrayList()
            }
            for (size in sizeList) {
                for (aspectRatio in map.keys) {
                    if (AspectRatios.matches(aspectRatio, size)) {
                        map[aspectRatio]!!.add(size)
                    }
                }
            }
            return map
        }

        @JvmStatic
        fun obtainAttributes(
            defStyleAttr: Int,
            defStyleRes: Int,
            context: Context,
            attrs: AttributeSet?,
            set: IntArray
        ): ExportActionsLambda {
            // The caller owns the returned holder and must call recycleAttributes when finished
            // reading attributes.
            return ExportActionsLambda(context, context.obtainStyledAttributes(attrs, set, defStyleAttr, defStyleRes))
        }

        @JvmStatic
        fun getNonLinkLocalAddress(ipv6Address: Array<String>): String? {
            for (address in ipv6Address) {
                if (address.length > 0) {
                    val lowerCase = address.lowercase()
                    if (!lowerCase.startsWith("fe80")) {
                        if (address.contains("/")) {
                            return address.substring(0, address.indexOf("/"))
                        }
                        return address
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun getLinkLocalAddress(ipv6Address: Array<String>): String? {
            for (address in ipv6Address) {
                val lowerCase = address.lowercase()
                if (lowerCase.startsWith("fe80")) {
                    if (address.contains("/")) {
                        return address.substring(0, address.indexOf("/"))
                    }
                    return address
                }
            }
            return null
        }

        // Drops the trailing sizes smaller than the boundary, reverses the rest and optionally re-appends the dropped ones
        @JvmStatic
        fun removeSmallerSizes(sizeList: MutableList<Size>, boundary: Size, keepExcludedSizes: Boolean) {
            val removedSizes = ArrayList<Size>()
            // Scans from the end and stops at the first size that meets both boundary dimensions.
            // For [1920x1080, 1280x720, 640x480] with boundary 1280x720, only 640x480 is removed,
            // and the list becomes [1280x720, 1920x1080], with 640x480 appended back when
            // keepExcludedSizes is true.
            for (i in sizeList.size - 1 downTo 0) {
                val size = sizeList[i]
                if (size.width >= boundary.width && size.height >= boundary.height) {
                    break
                }
                removedSizes.add(0, size)
            }
            // removeAll drops every equal entry, so duplicates of a removed size further up the
            // list go too.
            sizeList.removeAll(removedSizes)
            Collections.reverse(sizeList)
            if (keepExcludedSizes) {
                sizeList.addAll(removedSizes)
            }
        }

        // Drops the leading sizes larger than the boundary and optionally re-appends them
        @JvmStatic
        fun removeLargerSizes(sizeList: MutableList<Size>, boundary: Size, keepExcludedSizes: Boolean) {
            val removedSizes = ArrayList<Size>()
            // For [1920x1080, 1280x720, 640x480] with boundary 1280x720, only 1920x1080 is
            // removed, giving [1280x720, 640x480], plus 1920x1080 at the end when
            // keepExcludedSizes is true.
            for (i in 0 until sizeList.size) {
                val size = sizeList[i]
                if (size.width <= boundary.width && size.height <= boundary.height) {
                    break
                }
                // Inserting at the front reverses the scan order, so the removed sizes are
                // appended back last-scanned first.
                removedSizes.add(0, size)
            }
            sizeList.removeAll(removedSizes)
            if (keepExcludedSizes) {
                sizeList.addAll(removedSizes)
            }
        }

        @JvmStatic
        fun buildQueryString(paramMap: HashMap<*, *>): String {
            val queryStringBuilder = StringBuilder()
            for (entry in paramMap.entries) {
                val pair = "%s=%s".format(entry.key, entry.value)
                if (queryStringBuilder.toString().length == 0) {
                    queryStringBuilder.append(pair)
                    continue
                }
                queryStringBuilder.append("&")
                queryStringBuilder.append(pair)
            }
            return queryStringBuilder.toString()
        }

        @JvmStatic
        fun collectDistinctRatios(sizeList: ArrayList<Size>): ArrayList<Rational> {
            val ratios = ArrayList<Rational>()
            ratios.add(AspectRatios.defaultRatio)
            ratios.add(AspectRatios.wideRatio)
            outer@ for (size in sizeList) {
                val ratio = Rational(size.width, size.height)
                if (!ratios.contains(ratio)) {
                    for (existing in ratios) {
                        if (AspectRatios.matches(existing, size)) {
                            continue@outer
                        }
                    }
                    ratios.add(ratio)
                }
            }
            return ratios
        }

        @JvmStatic
        fun getAspectRatio(aspectRatio: Int, isLandscape: Boolean): Rational? {
            if (aspectRatio != -1 && aspectRatio != 0) {
                if (aspectRatio != 1) {
                    Logger.error("SupportedOutputSizesCollector", "Undefined target aspect ratio: " + aspectRatio)
                    return null
                }
                if (isLandscape) {
                    return AspectRatios.wideRatio
                }
                return AspectRatios.wideRatioPortrait
            }
            if (isLandscape) {
                return AspectRatios.defaultRatio
            }
            return AspectRatios.defaultRatioPortrait
        }
    }

    suspend fun fetchGeneralStatus(loginInfo: NasLoginInfoEntity, observer: ResultObserver) {
        // VelvezaConnectionException is caught before Exception so its server error code is kept.
        // Everything else becomes 8888, including Errors and coroutine cancellation (which is an
        // Exception), so the observer is always called exactly once.
        val result: ApiResult = try {
            // Parser mode 1 for the status query. primary must hold a SettingsApi, so this works
            // only on a kind 3 instance.
            val response = (primary as SettingsApi).queryStatus("get", loginInfo.sid, "wow")
            ResponseParser.instance.parse(response, NetworkDataParser(this, null, 1)) as ApiResult
        } catch (e: VelvezaConnectionException) {
            ApiError(e.errorCode, e.message)
        } catch (e: Exception) {
            ApiError(8888, e.message)
        } catch (e: Error) {
            ApiError(8888, e.message)
        }
        // The observer is called outside the try, so an exception thrown by onResult propagates
        // rather than being turned into an ApiError.
        observer.onResult(result)
    }

    /**
     * Returns true as soon as the node's value differs, by identity, from the snapshot taken at
     * construction. While it is still the same, the result depends on the parent chain, and a root
     * with an unchanged value returns false.
     */
    fun isFinished(): Boolean {
        if ((primary as ObservableState).value === tertiary) {
            val parent = secondary as ExportActionsLambda?
            if (parent == null || !parent.isFinished()) {
                return false
            }
        }
        return true
    }

    /**
     * Runs the previously posted runnable synchronously before posting the new one at the front of
     * the queue, so the earlier event is dispatched before the new one even if the handler had not
     * reached it yet.
     */
    fun postCallback(event: LifecycleEventType) {
        val pending = tertiary as DispatchRunnable?
        pending?.run()
        val runnable = DispatchRunnable(primary as ServiceLifecycleRegistry, event)
        tertiary = runnable
        (secondary as Handler).postAtFrontOfQueue(runnable)
    }

    /**
     * After this call the TypedArray must not be read, so every attribute getter on this instance
     * has to come first.
     */
    fun recycleAttributes() {
        (secondary as TypedArray).recycle()
    }

    /**
     * Posts a text/plain body such as act=get&sid=...&tab=General, with the pair order set by
     * buildQueryString, and parses the reply with parser mode 2. Nothing is caught here, so
     * request errors reach fetchInterfaceInfo.
     */
    suspend fun fetchGeneralData(loginInfo: NasLoginInfoEntity): Any? {
        val query = buildQueryString(hashMapOf("act" to "get", "sid" to loginInfo.sid, "tab" to "General"))
        val body = RequestBodies.create(query, MediaTypes.parse("text/plain"))
        val response = (primary as SettingsApi).postNetworkSettings(body)
        return ResponseParser.instance.parse(response, NetworkDataParser(this, null, 2))
    }

    suspend fun fetchInterfaceList(loginInfo: NasLoginInfoEntity): Any {
        // An error from the general query is returned as is, and no per-interface request is made.
        val general = when (val result = fetchGeneralData(loginInfo) as ApiResult) {
            is ApiSuccess -> result.data as NetworkGeneralData
            is ApiError -> return result
        }
        val list = ArrayList<NetworkInterfaceData>()
        // Sends one Ethernet query per interface named in the general data, one after another.
        // Each parse adds its result into the shared list, which is returned wrapped in
        // ApiSuccess.
        for (netIf in general.ifList) {
            val query = buildQueryString(
                hashMapOf(
                    "act" to "get",
                    "sid" to loginInfo.sid,
                    "tab" to "Ethernet",
                    "SectName" to netIf.name
                )
            )
            val body = RequestBodies.create(query, MediaTypes.parse("text/plain"))
            val response = (primary as SettingsApi).postNetworkSettings(body)
            ResponseParser.instance.parse(response, InterfaceDataCollector(this, list, null, 10))
        }
        return ApiSuccess(list)
    }

    fun set(value: Any?) {
        // The main thread keeps its value in tertiary without locking. Other threads write under
        // the secondary lock into the map held by the AtomicReference, which get() kind 7 reads
        // without taking the lock.
        val threadId = ThreadIds.currentId()
        if (threadId == MainThreadId.value) {
            tertiary = value
            return
        }
        synchronized(secondary as Any) {
            val map = (primary as AtomicReference<ThreadValueMap>).get()
            val index = map.indexOf(threadId)
            // A thread that already has a slot overwrites it in place. A new thread causes the
            // reference to be swapped for the map that withValue returns.
            if (index >= 0) {
                map.values[index] = value
                return
            }
            (primary as AtomicReference<ThreadValueMap>).set(map.withValue(threadId, value))
        }
    }

    fun removeListener() {
        // Removes the listener in tertiary from the list stored under the key. The list is written
        // back only while it still holds other listeners.
        val store = primary as ListenerStore
        val key = secondary as String
        val listeners = store.lookup(key) as MutableList<RegisteredListener>?
        listeners?.remove(tertiary as RegisteredListener)
        if (listeners != null && !listeners.isEmpty()) {
            store.store(key, listeners)
        }
    }

    override fun importBackup() {
        BackupFiles.process(secondary as FragmentActivity, tertiary as File)
    }

    /**
     * Registering an encoder for a class also drops that class from the second map. The method
     * returns this so calls can be chained.
     */
    override fun putAndRemoveHandler(clazz: Class<*>, encoder: TypeEncoder): SettingsApiHolder {
        (primary as HashMap<Class<*>, TypeEncoder>).put(clazz, encoder)
        (secondary as HashMap<Class<*>, Any?>).remove(clazz)
        return this
    }

    /**
     * Launches an ExportTask for the activity and file in the coroutine scope tied to the host
     * fragment's lifecycle owner.
     */
    override fun startExport() {
        CoroutineBuilders.launch(
            LifecycleScopes.of((primary as HostFragment).lifecycleOwner()),
            null,
            null,
            ExportTask(secondary as FragmentActivity, tertiary as File, null, 3),
            3
        )
    }

    override fun onSurfaceAvailable(result: Any?) {
        val surface = result as Surface
        // Passes the completion of the pending future on to the completer using the direct
        // executor.
        FutureUtils.propagate(true, primary as PendingFuture, tertiary as FutureCompleter, CameraExecutors.direct())
    }

    override fun registerReceiver() {
        // Registers the receiver task through the shared registry using the context, config and
        // status signal from the three slots.
        val registry = BroadcastRegistry.getInstance()
        val context = primary as Context
        val config = secondary as ReceiverConfig
        val signal = tertiary as StatusSignal
        registry.register(context, ReceiverRegistrationTask(1, config, signal, context))
    }

    override fun get(): Any? {
        // Kind 1 builds a BackendFactory from three providers. Kind 7 reads the per-thread value.
        // Every other kind builds an EventRuntime, which needs provider objects in all three
        // slots.
        when (kind) {
            1 -> {
                val context = (primary as SimpleProvider).get() as Context
                val clock = (secondary as SimpleProvider).get() as MonotonicClock
                val timeProvider = (tertiary as CachedProvider).get() as TimeProvider
                return BackendFactory(context, clock, timeProvider, 12, false)
            }
            7 -> {
                val threadId = ThreadIds.currentId()
                val value: Any?
                if (threadId == MainThreadId.value) {
                    value = tertiary
                } else {
                    val map = (primary as AtomicReference<ThreadValueMap>).get()
                    val index = map.indexOf(threadId)
                    value = if (index >= 0) map.values[index] else null
                }
                return value
            }
            else -> {
                val eventClock = EventClock(22)
                val uptimeClock = UptimeClock(0)
                val scheduler = (primary as LazyProvider).get() as EventScheduler
                val uploader = (secondary as SingletonProvider).get() as EventUploader
                val initializer = (tertiary as InitializerHandle).get() as InitializerHandle
                return EventRuntime(eventClock, uptimeClock, scheduler, uploader, initializer)
            }
        }
    }

    /**
     * Must run on the main thread, and each output edge can be linked only once. consumerLinked is
     * set before the asynchronous transform, so a second call fails even while the first surface
     * future is still pending.
     */
    fun linkOutputEdge(input: SurfaceEdge, entry: Map.Entry<*, *>) {
        val output = entry.value as SurfaceEdge
        Logger.debug("SurfaceProcessorNode", "     -> outputEdge = " + output)
        val resolution: Size = input.streamSpec.resolution
        val cropRect: Rect = (entry.key as OutConfig).cropRect
        val camera = if (input.hasTransform) secondary as CameraInternalRef else null
        val rotation = (entry.key as OutConfig).rotation
        val mirroring = (entry.key as OutConfig).mirroring
        val spec = OutputSpec(resolution, cropRect, camera, rotation, mirroring)
        val format = (entry.key as OutConfig).format
        Threads.checkMainThread()
        output.checkNotClosed()
        Checks.checkState("Consumer can only be linked once.", !output.consumerLinked)
        output.consumerLinked = true
        val settable = output.settableSurface
        // Once the edge's surface future completes, SurfaceLinkTask runs with the format and
        // output spec on the main-thread executor. EdgeLinkCallback then gets the outcome on that
        // same executor.
        val future = FutureUtils.transformAsync(
            settable.surfaceFuture(),
            SurfaceLinkTask(output, settable, format, spec, null),
            CameraExecutors.mainThread()
        )
        val callback = EdgeLinkCallback(this, output)
        val executor = CameraExecutors.mainThread()
        future.addListener(FutureCallbackListener(0, future, callback), executor)
    }

    /**
     * Removes and returns the newest element under the lock. An empty java.util.ArrayDeque throws
     * NoSuchElementException here.
     */
    fun takeLatest(): Any? {
        synchronized(secondary as Any) {
            return (primary as ArrayDeque<*>).removeLast()
        }
    }

    suspend fun fetchCloudId(loginInfo: NasLoginInfoEntity, observer: ResultObserver) {
        val result: ApiResult = try {
            val response = (primary as SettingsApi).queryCloudId("get_cloud_id", loginInfo.sid)
            // Same flow as fetchGeneralStatus, using JsonBodyParser mode 15 for the cloud id
            // reply.
            ResponseParser.instance.parse(response, JsonBodyParser(2, null, 15)) as ApiResult
        } catch (e: VelvezaConnectionException) {
            ApiError(e.errorCode, e.message)
        } catch (e: Exception) {
            ApiError(8888, e.message)
        } catch (e: Error) {
            ApiError(8888, e.message)
        }
        observer.onResult(result)
    }

    /**
     * When the attribute is a resource reference, it is resolved through ColorResources with the
     * stored context. It falls back to the TypedArray's own list when there is no value, the id is
     * 0, or the lookup returns null.
     */
    fun getColorStateListAttr(id: Int): ColorStateList? {
        val attributes = secondary as TypedArray
        if (attributes.hasValue(id)) {
            val resourceId = attributes.getResourceId(id, 0)
            if (resourceId != 0) {
                val colorStateList = ColorResources.getColorStateList(primary as Context, resourceId)
                if (colorStateList != null) {
                    return colorStateList
                }
            }
        }
        return attributes.getColorStateList(id)
    }

    override fun onResponse(call: HttpCall, response: ActionResult) {
        val callback = secondary as LoginCallback
        val body = response.body
        val content: ResponseContent
        // Reads the error body when there is no success body, and returns silently when both are
        // absent.
        if (body != null) {
            content = body as ResponseContent
        } else {
            content = response.errorBody ?: return
        }
        try {
            val json = JSONObject(content.readString())
            if (json.optBoolean("success", false)) {
                // Only a reply that has both success and active set to true leads to the
                // controller's activate call.
                if (json.optBoolean("active", false)) {
                    LoginController.activate(tertiary as LoginController, primary as NasLoginInfoEntity, callback)
                    return
                }
                StatusSignal.DEFAULT
                return
            }
            json.optInt("errno", 9213)
            json.optString("msg", "")
            StatusSignal.DEFAULT
        } catch (e: JSONException) {
            e.printStackTrace()
            StatusSignal.DEFAULT
        } catch (e: IOException) {
            e.printStackTrace()
            StatusSignal.DEFAULT
        }
    }

    override fun onFailure(e: Throwable) {
        val completer = tertiary as FutureCompleter
        // Cancellation completes the completer exceptionally with the tag plus " cancelled.", and
        // setException must report success or checkState throws. Any other throwable completes it
        // with null rather than with an exception.
        if (e is CancellationException) {
            Checks.checkState(
                null,
                completer.setException(OperationCancelledException((secondary as String) + " cancelled.", e))
            )
            return
        }
        completer.set(null)
    }

    override fun onError(call: HttpCall, e: Throwable) {
        secondary as LoginCallback
        StatusSignal.DEFAULT
    }

    suspend fun checkAvailability(loginInfo: NasLoginInfoEntity, observer: ResultObserver) {
        val result: ApiResult = try {
            val response = (primary as SettingsApi).queryAvailability("check_avail", loginInfo.sid)
            // Same flow as fetchGeneralStatus, using JsonBodyParser mode 16 for the availability
            // check.
            ResponseParser.instance.parse(response, JsonBodyParser(2, null, 16)) as ApiResult
        } catch (e: VelvezaConnectionException) {
            ApiError(e.errorCode, e.message)
        } catch (e: Exception) {
            ApiError(8888, e.message)
        } catch (e: Error) {
            ApiError(8888, e.message)
        }
        observer.onResult(result)
    }

    /**
     * Prefers loading the referenced resource through DrawableResources with the stored context.
     * It falls back to the TypedArray only when there is no value or the resource id is 0.
     */
    fun getDrawableAttr(id: Int): Drawable? {
        val attributes = secondary as TypedArray
        if (attributes.hasValue(id)) {
            val resourceId = attributes.getResourceId(id, 0)
            if (resourceId != 0) {
                return DrawableResources.getDrawable(primary as Context, resourceId)
            }
        }
        return attributes.getDrawable(id)
    }

    /**
     * Unlike getDrawableAttr, this has no TypedArray fallback and returns null unless the
     * attribute is a resource reference. The lookup holds the shared manager's lock.
     */
    fun getCachedDrawable(id: Int): Drawable? {
        if ((secondary as TypedArray).hasValue(id)) {
            val resourceId = (secondary as TypedArray).getResourceId(id, 0)
            if (resourceId != 0) {
                val manager = DrawableManager.get()
                val context = primary as Context
                val drawable = synchronized(manager) {
                    manager.resourceManager.getDrawable(context, resourceId, true)
                }
                return drawable
            }
        }
        return null
    }

    /**
     * A single TypedValue is created on first use and kept in tertiary for every later call on
     * this instance. Returns null when the id is 0 or the context is restricted.
     */
    fun getFontAttr(id: Int, fontStyle: Int, callback: FontCallback?): Typeface? {
        val resourceId = (secondary as TypedArray).getResourceId(id, 0)
        if (resourceId != 0) {
            if (tertiary as TypedValue? == null) {
                tertiary = TypedValue()
            }
            val context = primary as Context
            val typedValue = tertiary as TypedValue
            if (!context.isRestricted) {
                return FontResources.loadFont(context, resourceId, typedValue, fontStyle, callback, true, false)
            }
        }
        return null
    }

    suspend fun fetchDeviceInfo(loginInfo: NasLoginInfoEntity, observer: ResultObserver) {
        val result: ApiResult = try {
            val response = (primary as SettingsApi).queryDeviceInfo("get", loginInfo.sid)
            // Parser mode 0 for the device info query, with the same error mapping and single
            // observer call as the other fetch methods.
            ResponseParser.instance.parse(response, NetworkDataParser(this, null, 0)) as ApiResult
        } catch (e: VelvezaConnectionException) {
            ApiError(e.errorCode, e.message)
        } catch (e: Exception) {
            ApiError(8888, e.message)
        } catch (e: Error) {
            ApiError(8888, e.message)
        }
        observer.onResult(result)
    }

    /**
     * Maps exceptions from any request made by fetchInterfaceList to ApiError with the same codes
     * as the observer-based methods. It returns the result instead of notifying an observer.
     */
    suspend fun fetchInterfaceInfo(loginInfo: NasLoginInfoEntity): Any {
        return try {
            fetchInterfaceList(loginInfo) as ApiResult
        } catch (e: VelvezaConnectionException) {
            ApiError(e.errorCode, e.message)
        } catch (e: Exception) {
            ApiError(8888, e.message)
        } catch (e: Error) {
            ApiError(8888, e.message)
        }
    }

    suspend fun fetchIpv6Addresses(loginInfo: NasLoginInfoEntity, observer: ResultObserver) {
        // The separator is the string that the kind 3 constructor stored in secondary.
        val separator = secondary as String
        when (val result = fetchInterfaceInfo(loginInfo) as ApiResult) {
            is ApiSuccess -> {
                var localArray: String? = ""
                var globalArray: String? = ""
                for (data in result.data as List<NetworkInterfaceData>) {
                    // Interfaces without success add nothing. Each successful interface adds its
                    // first link-local and first global address, joined to earlier ones with the
                    // separator. For example, "fe80::1/64,2001:db8::1/64" then
                    // "fe80::2,2001:db8::2" give local "fe80::1__,__fe80::2" and global
                    // "2001:db8::1__,__2001:db8::2".
                    if (data.success) {
                        val addresses = data.realIPv6Addrs ?: ""
                        val parts: Array<String> = if (addresses.contains(",")) {
                            addresses.split(",").toTypedArray()
                        } else if (addresses.length == 0) {
                            arrayOf()
                        } else {
                            arrayOf(addresses)
                        }
                        if (localArray == "") {
                            localArray = getLinkLocalAddress(parts)
                        } else {
                            localArray = "%s%s%s".format(localArray, separator, getLinkLocalAddress(parts))
                        }
                        if (globalArray == "") {
                            globalArray = getNonLinkLocalAddress(parts)
                            continue
                        }
                        globalArray = "%s%s%s".format(globalArray, separator, getNonLinkLocalAddress(parts))
                    }
                }
                // The reported entity is new and carries only the host id, the account and the two
                // joined address strings from the input.
                val info = NasLoginInfoEntity()
                info.hostId = loginInfo.hostId
                info.account = loginInfo.account
                info.ipv6LocalArray = localArray
                info.ipv6GlobalArray = globalArray
                observer.onResult(ApiSuccess(info))
            }
            is ApiError -> observer.onResult(result)
        }
    }

    /**
     * A custom ordered list is returned unfiltered. Otherwise sizes for the input format are
     * sorted by area, and then either the legacy path (no selector) or the selector path filters
     * them and orders them by aspect ratio.
     */
    fun getSupportedOutputSizes(config: UseCaseOptions): ArrayList<Size> {
        val cameraInfo = primary as CameraInfoSource
        val outputConfig = config as OutputConfig
        val customOrdered = outputConfig.retrieveOption(OutputConfig.customOrderedResolutions, null) as List<Size>?
        val customList: ArrayList<Size>? = if (customOrdered != null) ArrayList(customOrdered) else null
        if (customList != null) {
            return customList
        }
        val selector = outputConfig.retrieveOption(OutputConfig.resolutionSelector, null) as SizeSelector?
        val supportedResolutions = outputConfig.retrieveOption(OutputConfig.supportedResolutions, null) as List<Pair<*, *>>?
        val inputFormat = config.inputFormat
        var formatSizes: Array<Size>? = null
        if (supportedResolutions != null) {
            for (pair in supportedResolutions) {
                if ((pair.first as Int) == inputFormat) {
                    formatSizes = pair.second as Array<Size>
                    break
                }
            }
        }
        val sizesForFormat: List<Size>? = formatSizes?.asList()
        // Uses the config's per-format list when it has one for this format, and otherwise asks
        // the camera info.
        val baseSizes: List<Size> = sizesForFormat ?: cameraInfo.getSupportedResolutions(inputFormat)
        val candidates = ArrayList<Size>(baseSizes)
        Collections.sort(candidates, AreaComparator(true))
        if (candidates.isEmpty()) {
            Logger.warn(
                "SupportedOutputSizesCollector",
                "The retrieved supported resolutions from camera info internal is empty. Format is " + inputFormat + "."
            )
        }
        if (selector == null) {
            val filter = tertiary as ResolutionFilter
            if (candidates.isEmpty()) {
                return candidates
            }
            val sorted = ArrayList<Size>(candidates)
            Collections.sort(sorted, AreaComparator(true))
            val filtered = ArrayList<Size>()
            var maxSize = outputConfig.retrieveOption(OutputConfig.maxResolution, null) as Size?
            val largest = sorted[0]
            // Caps the maximum at the largest supported size. For example, a configured 4000x3000
            // with a largest size of 1920x1080 gives a cap of 1920x1080.
            if (maxSize != null) {
                if (SizeUtils.area(largest) < maxSize.height * maxSize.width) {
                    maxSize = largest
                }
            } else {
                maxSize = largest
            }
            var targetSize = filter.getTargetSize(outputConfig)
            var minSize = SizeUtils.baseSize
            val minArea = SizeUtils.area(minSize)
            // The lower bound is baseSize. It drops to smallSize when even the cap is smaller than
            // baseSize, or to the target size when the target's area is below baseSize.
            if (SizeUtils.area(maxSize) < minArea) {
                minSize = SizeUtils.smallSize
            } else if (targetSize != null) {
                if (targetSize.height * targetSize.width < minArea) {
                    minSize = targetSize
                }
            }
            for (size in sorted) {
                if (SizeUtils.area(size) <= maxSize.height * maxSize.width) {
                    if (size.height * size.width >= SizeUtils.area(minSize) && !filtered.contains(size)) {
                        filtered.add(size)
                    }
                }
            }
            // Throws rather than returning an empty list when no size falls between the two area
            // bounds.
            if (filtered.isEmpty()) {
                throw IllegalArgumentException(
                    "All supported output sizes are filtered out according to current resolution selection settings. \nminSize = "
                            + minSize + "\nmaxSize = " + maxSize + "\ninitial size list: " + sorted
                )
            }
            val aspectRatioKey = OutputConfig.targetAspectRatio
            val ratio: Rational?
            if (outputConfig.containsOption(aspectRatioKey)) {
                ratio = getAspectRatio(outputConfig.retrieveOption(aspectRatioKey) as Int, filter.isSensorLandscape)
            } else {
                val target = filter.getTargetSize(outputConfig)
                if (target != null) {
                    var matched: Rational? = null
                    for (candidate in collectDistinctRatios(filtered)) {
                        if (AspectRatios.matches(candidate, target)) {
                            matched = candidate
                            break
                        }
                    }
                    ratio = matched ?: Rational(target.width, target.height)
                } else {
                    ratio = null
                }
            }
            if (targetSize == null) {
                targetSize = outputConfig.retrieveOption(OutputConfig.defaultResolution, null) as Size?
            }
            val result = ArrayList<Size>()
            HashMap<Any, Any>()
            // Without a ratio, the filtered order is kept and trimmed around the target size if
            // there is one. With a ratio, each group is trimmed and the groups are then
            // concatenated nearest ratio first, dropping duplicates.
            if (ratio == null) {
                result.addAll(filtered)
                if (targetSize != null) {
                    removeSmallerSizes(result, targetSize, true)
                    return result
                }
            } else {
                val grouped = groupSizesByRatio(filtered)
                if (targetSize != null) {
                    for (key in grouped.keys) {
                        removeSmallerSizes(grouped[key]!!, targetSize, true)
                    }
                }
                val ratios = ArrayList<Rational>(grouped.keys)
                Collections.sort(ratios, RatioDistanceComparator(ratio, filter.sensorRatio))
                for (key in ratios) {
                    for (size in grouped[key]!!) {
                        if (!result.contains(size)) {
                            result.add(size)
                        }
                    }
                }
            }
            return result
        }
        // Selector path: groups are ordered by distance from the default ratio, then the max-area
        // cap and the strategy's fallback rule are applied to each group.
        val maxSize = outputConfig.retrieveOption(OutputConfig.maxResolution, null) as Size?
        outputConfig.getTargetRotation(0)
        if (!(config.retrieveOption(UseCaseOptions.highResolutionDisabled, false) as Boolean)) {
            config.inputFormat
        }
        Logger.debug("SupportedOutputSizesCollector", "useCaseConfig = " + config + ", candidateSizes = " + candidates)
        val sizeSelector = outputConfig.retrieveOption(OutputConfig.resolutionSelector) as SizeSelector
        val fullRatio = secondary as Rational?
        val grouped = groupSizesByRatio(candidates)
        // A null full ratio counts as landscape. For example, a 3:4 full ratio gives portrait.
        val isLandscape = fullRatio == null || fullRatio.numerator >= fullRatio.denominator
        val preferredRatio = getAspectRatio(0, isLandscape)
        val ratios = ArrayList<Rational>(grouped.keys)
        Collections.sort(ratios, RatioDistanceComparator(preferredRatio, fullRatio))
        val ordered = LinkedHashMap<Rational, MutableList<Size>>()
        for (ratio in ratios) {
            ordered[ratio] = grouped[ratio]!!
        }
        if (maxSize != null) {
            val maxArea = maxSize.height * maxSize.width
            for (key in ordered.keys) {
                val sizes = ordered[key]!!
                val kept = ArrayList<Size>()
                for (size in sizes) {
                    if (SizeUtils.area(size) <= maxArea) {
                        kept.add(size)
                    }
                }
                sizes.clear()
                sizes.addAll(kept)
            }
        }
        val sizeStrategy = sizeSelector.sizeStrategy
        if (sizeStrategy != null) {
            for (key in ordered.keys) {
                val sizes = ordered[key]!!
                if (sizes.isEmpty()) {
                    continue
                }
                val rule = sizeStrategy.fallbackRule
                // highestAvailable leaves every group unchanged.
                if (sizeStrategy == SizeStrategy.highestAvailable) {
                    continue
                }
                val boundSize = sizeStrategy.boundSize
                // Rule 0 keeps only an exact match for the bound size. Rules 1 and 2 apply
                // removeSmallerSizes and rules 3 and 4 apply removeLargerSizes, with the odd rule
                // of each pair keeping the excluded sizes at the end. Any other value leaves the
                // group unchanged.
                when (rule) {
                    0 -> {
                        val contains = sizes.contains(boundSize)
                        sizes.clear()
                        if (contains) {
                            sizes.add(boundSize)
                        }
                    }
                    1 -> removeSmallerSizes(sizes, boundSize, true)
                    2 -> removeSmallerSizes(sizes, boundSize, false)
                    3 -> removeLargerSizes(sizes, boundSize, true)
                    4 -> removeLargerSizes(sizes, boundSize, false)
                }
            }
        }
        val result = ArrayList<Size>()
        // Flattens the groups in ratio order, and a size listed under several ratios keeps its
        // first position.
        for (sizes in ordered.values) {
            for (size in sizes) {
                if (!result.contains(size)) {
                    result.add(size)
                }
            }
        }
        return result
    }

    fun createEncoder(encoding: PayloadEncoding, transformer: PayloadTransformer): EventChannel {
        val supported = primary as Set<*>
        // Rejects any encoding not in the supported set before building the channel with the
        // stored context and runtime.
        if (!supported.contains(encoding)) {
            throw IllegalArgumentException(
                String.format(
                    "%s is not supported byt this factory. Supported encodings are: %s.",
                    encoding,
                    supported
                )
            )
        }
        return EventChannel(secondary as ChannelContext, encoding, transformer, tertiary as EventRuntime)
    }

    suspend fun fetchWanAddress(loginInfo: NasLoginInfoEntity, observer: ResultObserver) {
        val result: ApiResult = try {
            val response = (primary as SettingsApi).queryWanAddress("wan_ip", loginInfo.sid)
            // Same flow as fetchGeneralStatus, using JsonBodyParser mode 17 for the WAN address
            // reply.
            ResponseParser.instance.parse(response, JsonBodyParser(2, null, 17)) as ApiResult
        } catch (e: VelvezaConnectionException) {
            ApiError(e.errorCode, e.message)
        } catch (e: Exception) {
            ApiError(8888, e.message)
        } catch (e: Error) {
            ApiError(8888, e.message)
        }
        observer.onResult(result)
    }
}
