/*
 * Adapts one object to many unrelated interfaces: an integer kind records which constructor ran,
 * and the untyped delegate holds the object every method casts to. Each method assumes the
 * delegate has the type its matching constructor stored, so calling a method meant for another
 * kind fails with ClassCastException. The roles cover camera capture options, a lazily loaded
 * sign-in button creator, canvas size and transforms over floats packed into a Long, pointer
 * history merging, cipher provider lookup, protobuf field writing, image header stream reading,
 * profile installer result logging, API result adaptation, picker option handling and content info
 * building. The delegate is fixed at construction, except in getSignInButtonCreator, which fills
 * it on first use and reuses it afterwards.
 */
package unnamed

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.IBinder
import android.util.Log
import android.util.Size
import android.view.ContentInfo
import android.view.Surface
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup

import androidx.appcompat.widget.b
import androidx.compose.ui.platform.AndroidComposeView
import androidx.core.content.FileProvider
import androidx.profileinstaller.ProfileInstallReceiver

import com.velveza.aidata.plus.ezsync.picker.EzSyncPickerActivity
import com.velveza.aidata.plus.offline.data.LocalFile
import com.velveza.aidata.plus.offline.picker.BaseLocalFilePickerActivity
import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.google.android.gms.common.internal.zax
import com.google.android.gms.dynamic.RemoteCreator
import com.google.crypto.tink.shaded.protobuf.a

import java.io.File
import java.io.InputStream
import java.lang.reflect.Type
import java.security.Provider
import java.security.Security
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger

class DelegatingWrapper2 : MenuPresenterCallback, HeaderReader, ApiCallback, ContentInfoBuilder, PickerResultListener, ValueSupplier, InstallDiagnosticsCallback, ConfigBuilder, GenericTypeHolder, CompleterResolver, FutureAdapter, ImageSource, CipherSource {
    /**
     * Only onPickerResult reads this after construction, to choose between the local picker (5)
     * and the EzSync picker (anything else).
     */
    @JvmField
    var kind: Int = 0

    /**
     * Its runtime type must match the methods called on this instance, because almost every method
     * begins with an unchecked cast of it.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * The caller must pair kind with a value of the type that kind's methods cast to; no check is
     * made here.
     */
    constructor(kind: Int, value: Any?) {
        this.kind = kind
        this.delegate = value
    }

    /**
     * Leaves delegate null, which getSignInButtonCreator treats as "creator not loaded yet";
     * SIGN_IN_BUTTON_FACTORY is built this way.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(service: NasApiService) {
        kind = 3
        delegate = service
        LazyValues.create(ValueFactory(6))
    }

    // Creates the delegate that matches the given kind.
    constructor(kind: Int) {
        this.kind = kind
        // Only kinds 7, 19, 21, 24 and 28 get a dedicated delegate; every other kind falls to the
        // else branch, so kind 5, for example, holds AtomicInteger(0).
        when (kind) {
            7 -> delegate = AlignmentLines.EMPTY
            19 -> {
                val options = OptionsBuilder.create()
                initOptions(options)
            }
            21 -> {
                delegate = HashMap<Any, Any>()
                HashMap<Any, Any>()
            }
            // With access order set to true, each get moves the entry to the end, so iteration
            // runs from least to most recently accessed.
            24 -> delegate = LinkedHashMap<Any, Any>(0, 0.75f, true)
            // This map is the per-pointer history that mergeTouchPointers reads and updates.
            28 -> delegate = LongObjectMap()
            else -> delegate = AtomicInteger(0)
        }
    }

    constructor(layout: LinearLayout, group: RadioGroup) {
        kind = 13
        delegate = group
    }

    /**
     * Linking output.wrapper back to this lets writeGroup and writeMessage hand this same wrapper
     * to schema.writeTo, so nested fields are written through it.
     */
    constructor(output: CodedOutput) {
        kind = 9
        ProtoInternal.checkNotNull(output, "output")
        delegate = output
        output.wrapper = this
    }

    constructor(text: EditText) {
        kind = 15
        delegate = EditTextHelper(text)
    }

    /**
     * setUri, setResultFlags, setExtras and build all cast the delegate to ContentInfo.Builder, so
     * they work only on instances built here.
     */
    constructor(data: ClipData, flags: Int) {
        kind = 11
        delegate = ContentInfoBuilderHelper.newBuilder(data, flags)
    }

    constructor(options: OptionsBuilder) {
        kind = 19
        initOptions(options)
    }

    /**
     * The target class check runs before any insert, so it sees the caller's value: a preset class
     * other than CaptureUseCase is rejected. The capture type and target class are then forced,
     * and a target name is added only when none exists, in the form "<canonical class
     * name>-<random UUID>", so a caller-supplied name is kept.
     */
    private fun initOptions(options: OptionsBuilder) {
        delegate = options
        val TARGET_CLASS_OPTION = TargetOptions.TARGET_CLASS
        val targetClass = options.retrieveOption(TARGET_CLASS_OPTION, null) as Class<*>?
        if (targetClass != null && targetClass != CaptureUseCase::class.java) {
            throw IllegalArgumentException("Invalid target class configuration for " + this + ": " + targetClass)
        }
        val captureType = CaptureType.IMAGE_CAPTURE
        options.insertOption(UseCaseConfig.CAPTURE_TYPE, captureType)
        options.insertOption(TARGET_CLASS_OPTION, CaptureUseCase::class.java)
        val TARGET_NAME_OPTION = TargetOptions.TARGET_NAME
        if (options.retrieveOption(TARGET_NAME_OPTION, null) == null) {
            val targetName: String = CaptureUseCase::class.java.canonicalName + "-" + UUID.randomUUID()
            options.insertOption(TARGET_NAME_OPTION, targetName)
        }
    }

    /**
     * readShort reads the stream through this rather than the field directly.
     */
    override fun get(): Any? = delegate

    /**
     * Returns null for a null binder, and returns the binder's local object when it is already a
     * SignInButtonCreator. Otherwise it wraps the binder in a new SignInButtonCreator built with
     * the interface descriptor.
     */
    fun asSignInButtonCreator(binder: IBinder?): SignInButtonCreator? {
        if (binder == null) {
            return null
        }
        val className = "com.google.android.gms.common.internal.ISignInButtonCreator"
        val local = binder.queryLocalInterface(className)
        return if (local is SignInButtonCreator) {
            local
        } else {
            SignInButtonCreator(binder, className, 0)
        }
    }

    /**
     * On the first call the creator class is loaded from the Play services package context and
     * cached in delegate; later calls return the cached creator and never touch the context.
     */
    fun getSignInButtonCreator(context: Context?): Any? {
        val existingCreator = delegate as SignInButtonCreator?
        if (existingCreator == null) {
            Preconditions2.checkNotNull(context)
            val versionCode: Int = PlayServicesAvailability.VERSION_CODE
            val remoteContext = try {
                context!!.createPackageContext("com.google.android.gms", 3)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            // A missing package raises NameNotFoundException, which becomes null above and is
            // reported here as a RemoteCreatorException.
            if (remoteContext == null) {
                throw RemoteCreator.RemoteCreatorException("Could not get remote context.")
            }
            val classLoader = remoteContext.classLoader
            try {
                val creatorClass = classLoader.loadClass("com.google.android.gms.common.ui.SignInButtonCreatorImpl")
                val newInstance = creatorClass.newInstance()
                // The new instance is cast to IBinder before wrapping, and the result replaces the
                // null delegate.
                val succeeded = asSignInButtonCreator(newInstance as IBinder)
                delegate = succeeded
            } catch (cause: ClassNotFoundException) {
                throw RemoteCreator.RemoteCreatorException("Could not load creator class.", cause)
            } catch (cause: InstantiationException) {
                throw RemoteCreator.RemoteCreatorException("Could not instantiate creator.", cause)
            } catch (cause: IllegalAccessException) {
                throw RemoteCreator.RemoteCreatorException("Could not access creator.", cause)
            }
        }
        return delegate as SignInButtonCreator?
    }

    // Width and height are packed into one Long, width in the high bits.
    fun setSize(f: Float, f2: Float, f3: Float, f4: Float) {
        val ee = delegate as FileTaskRepository
        val canvas = ee.getCallback()
        // Subtracts left plus right insets from the stored width and top plus bottom from the
        // height: a stored 100x50 with f=10, f3=5, f2=2, f4=3 becomes 85x45.
        val width = Float.fromBits((ee.getInterval() shr 32).toInt()) - (f3 + f)
        val height = Float.fromBits((ee.getInterval() and 0xffffffffL).toInt()) - (f4 + f2)
        val size = (height.toRawBits().toLong() and 0xffffffffL) or (width.toRawBits().toLong() shl 32)
        // A negative width or height fails before the new size is stored; NaN fails as well,
        // because both comparisons are false for it.
        if (!(Float.fromBits((size shr 32).toInt()) >= 0.0f && Float.fromBits((size and 0xffffffffL).toInt()) >= 0.0f)) {
            Preconditions.fail("Width and height must be greater than or equal to zero")
        }
        ee.setInterval(size)
        // Moving the canvas by (f, f2) puts the drawing origin at the inset corner that matches
        // the reduced size.
        canvas.translate(f, f2)
    }

    /**
     * For each pointer in the event, builds a change that pairs the current data with the last
     * recorded uptime, position and pressed state. A pointer with no record uses its own current
     * uptime and position, and false for pressed. The stored screen position is converted through
     * view.A before use.
     */
    fun mergeTouchPointers(
        event: DragState,
        view: AndroidComposeView
    ): StateRecord3 {
        val previousData = delegate as LongObjectMap
        val changes = event.pointers as List<*>
        val newPointerInputChangeMap = LongObjectMap(changes.size)
        var i = 0
        val size = changes.size
        while (i < size) {
            val change = changes[i] as PointerEventData
            val key = change.id
            val lastPointerData =
                previousData.get(key) as PreviousPointerData?
            var previousUptime = change.uptime
            var previousPosition = change.position
            var previousPressed = false
            if (lastPointerData != null) {
                previousPressed = lastPointerData.down
                previousUptime = lastPointerData.uptime
                previousPosition = view.A(lastPointerData.positionOnScreen)
            }
            newPointerInputChangeMap.put(change.id, Clock(change.id, change.uptime, change.position, change.down, change.pressure, previousUptime, previousPosition, previousPressed, change.type, change.historical, change.scrollDelta, change.originalEventPosition))
            // Pointers still down are remembered for the next event and lifted ones are dropped,
            // so a pointer that goes down again starts with no history. This update must come
            // after the lookup above, or the previous values would equal the current ones.
            if (change.down) {
                previousData.put(key, PreviousPointerData(change.uptime, change.positionOnScreen, change.down))
            } else {
                previousData.remove(key)
            }
            i = i + 1
        }
        return StateRecord3(newPointerInputChangeMap, event)
    }

    // Tries the preferred providers first, then falls back to the default one.
    override fun getCipher(algorithm: String): Any? {
        val mapper = delegate as Mapper
        val openSslProviderName = "GmsCore_OpenSSL"
        val openSslConscryptProviderName = "AndroidOpenSSL"
        val providerNames: Array<String> = arrayOf(openSslProviderName, openSslConscryptProviderName)
        val providers = ArrayList<Provider?>()
        for (providerName in providerNames) {
            val provider = Security.getProvider(providerName)
            if (provider != null) {
                providers.add(provider)
            }
        }
        var lastException: Exception? = null
        // Providers are tried in the order listed, and the first instance created is returned.
        for (provider: Provider? in providers) {
            try {
                return mapper.getInstance(algorithm, provider)
            } catch (e: Exception) {
                if (lastException == null) {
                    lastException = e
                }
            }
        }
        // Reached when neither preferred provider is installed or every attempt threw; an
        // exception from this default lookup propagates to the caller.
        return mapper.getInstance(algorithm, null)
    }

    /**
     * Scales about the pivot packed in d by moving to the pivot, scaling, then moving back, so the
     * pivot stays fixed: with pivot (10,20) and scale 2, (10,20) stays put and (11,20) maps to
     * (12,20).
     */
    fun applyTransform(f: Float, f2: Float, d: Long) {
        val canvas =
            (delegate as FileTaskRepository).getCallback()
        val xBits = (d shr 32).toInt()
        val yBits = (d and 0xffffffffL).toInt()
        canvas.translate(Float.fromBits(xBits), Float.fromBits(yBits))
        canvas.scale(f, f2)
        canvas.translate(-Float.fromBits(xBits), -Float.fromBits(yBits))
    }

    fun translate(f: Float, f2: Float) {
        (delegate as FileTaskRepository).getCallback().translate(f, f2)
    }

    /**
     * Writes a length-delimited field (wire type 2): the tag, then the byte count as a varint,
     * then the bytes. Only ArrayByteSequence values are accepted; any other ByteSequence fails the
     * cast.
     */
    fun writeBytes(fieldNumber: Int, value: ByteSequence) {
        val output = delegate as CodedOutput
        output.writeTag(fieldNumber, 2)
        output.writeUInt32NoTag(value.size())
        val content = value as ArrayByteSequence
        output.writeLazy(content.bytes, content.getOffsetIntoBytes(), content.size())
    }

    /**
     * A group has no length prefix: a start tag (wire type 3) and an end tag (wire type 4) with
     * the same field number surround the fields that the schema writes.
     */
    fun writeGroup(fieldNumber: Int, value: Any?, schema: WriteSchema) {
        val output = delegate as CodedOutput
        val message = value as a
        output.writeTag(fieldNumber, 3)
        schema.writeTo(message, output.wrapper)
        output.writeTag(fieldNumber, 4)
    }

    /**
     * The value from message.b(schema) is written as the length prefix before the schema writes
     * the body, so it has to equal the number of bytes written.
     */
    fun writeMessage(fieldNumber: Int, value: Any?, schema: WriteSchema) {
        val output = delegate as CodedOutput
        val message = value as a
        output.writeTag(fieldNumber, 2)
        output.writeUInt32NoTag(message.b(schema))
        schema.writeTo(message, output.wrapper)
    }

    /**
     * Kind 5 saves the local picker option and reloads files at once. Any other kind saves the
     * EzSync option and reloads only through fileFragment; when that is null the option is saved
     * but nothing reloads.
     */
    override fun onPickerResult(option: Int) {
        when (kind) {
            5 -> {
                val activity = delegate as BaseLocalFilePickerActivity
                val applicationContext: Context = activity.applicationContext
                SettingsHolder.Companion.getInstance(applicationContext).setLocalPickerOption(option)
                activity.reloadFiles()
            }
            else -> {
                val activity = delegate as EzSyncPickerActivity
                val applicationContext: Context = activity.applicationContext
                SettingsHolder.Companion.getInstance(applicationContext).setEzSyncPickerOption(option)
                val fragment = activity.fileFragment
                fragment?.launchLoad()
            }
        }
    }

    /**
     * A null image from the delegate gives a null result through toCaptureResult.
     */
    override fun getCaptureResult(): RequestEntity? {
        val image = (delegate as StateRecord3).getCaptureResult()
        return toCaptureResult(image)
    }

    override fun build(): ContentInfoHolder? {
        return ContentInfoHolder(LaunchLoginCallbacks((delegate as ContentInfo.Builder).build()))
    }

    /**
     * For a nested menu the root menu is closed first. The event is then forwarded only if
     * preferences.Z is set.
     */
    override fun onPanelStateChanged(menu: ActionMenuView2, allMenusAreClosing: Boolean) {
        if (menu is NestedMenu) {
            menu.parentMenu.getRootMenu().close(false)
        }
        val preferences = delegate as b
        val callback = preferences.Z
        if (callback != null) {
            callback.onPanelStateChanged(menu, allMenusAreClosing)
        }
    }

    override fun close() {
        (delegate as StateRecord3).close()
    }

    override fun getLayoutWidth(): Int {
        return (delegate as StateRecord3).getLayoutWidth()
    }

    override fun onStateReset() {
        (delegate as StateRecord3).onStateReset()
    }

    override fun setUri(uri: Uri?) {
        ContentInfoBuilderHelper.setLinkUri(delegate as ContentInfo.Builder, uri)
    }

    /**
     * Combines two consecutive bytes big-endian, so bytes 0x12 then 0x34 give 0x1234; an end of
     * stream on either byte throws from readShort.
     */
    override fun read(): Int {
        val byte1 = readShort().toInt()
        val byte2 = readShort().toInt()
        return byte1 shl 8 or byte2
    }

    override fun getHeight(): Int {
        return (delegate as StateRecord3).getHeight()
    }

    override fun getSurface(): Surface? {
        return (delegate as StateRecord3).getSurface()
    }

    override fun getWidth(): Int {
        return (delegate as StateRecord3).getWidth()
    }

    override fun getMenu(): WritableConfig? {
        return delegate as OptionsBuilder?
    }

    override fun setResultFlags(flags: Int) {
        ContentInfoBuilderHelper.setFlags(delegate as ContentInfo.Builder, flags)
    }

    override fun onDiagnosticCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Codes 6, 7 and 8 are logged as errors, with extra passed as the Throwable; other codes are
     * logged at debug level. A code not listed, such as 9, logs an empty name. The code goes to
     * the receiver in every case.
     */
    override fun onInstallResult(resultCode: Int, extra: Any?) {
        var resultName = ""
        when (resultCode) {
            1 -> resultName = "RESULT_INSTALL_SUCCESS"
            2 -> resultName = "RESULT_ALREADY_INSTALLED"
            3 -> resultName = "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> resultName = "RESULT_NOT_WRITABLE"
            5 -> resultName = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> resultName = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> resultName = "RESULT_IO_EXCEPTION"
            8 -> resultName = "RESULT_PARSE_EXCEPTION"
            10 -> resultName = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> resultName = "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> Unit
        }
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", resultName, extra as Throwable?)
        } else {
            Log.d("ProfileInstaller", resultName)
        }
        (delegate as ProfileInstallReceiver).setResultCode(resultCode)
    }

    /**
     * Both callbacks resume the same continuation, once with the response and once with a failure
     * built from the error.
     */
    override fun onSuccess(call: ApiCall?, response: ActionResult?) {
        (delegate as Continuation2).resumeWith(response)
    }

    override fun createResultFuture(): UseCaseConfig? {
        return CaptureUseCaseConfig(MutableConfig.from(delegate as OptionsBuilder))
    }

    override fun onFailure(call: ApiCall?, error: Throwable) {
        (delegate as Continuation2).resumeWith(Results.createFailure(error))
    }

    override fun getGenericType(): Type? {
        return delegate as Type?
    }

    /**
     * The future is returned right away; the completion handler registered on the job is built
     * around that future.
     */
    override fun createListenableFuture(job: BackgroundJob): Any? {
        val future = JobFuture(job)
        job.invokeOnCompletion(ShareFolderBinding(11, future))
        return future
    }

    /**
     * Keeps reading until length bytes arrive or the stream ends: reads of 4 then 6 with length 10
     * return 10, and an end after 4 returns 4. It throws only when the stream ends before any byte
     * is read. A length of 0 returns 0 without reading.
     */
    override fun readBytes(chunk: ByteArray, length: Int): Int {
        var v = 0
        var read = 0
        while (v < length) {
            read = (delegate as InputStream).read(chunk, v, length - v)
            if (read == -1) {
                break
            }
            v = v + read
        }
        if (v == 0 && read == -1) {
            throw DefaultImageHeaderParser.Reader.EndOfFileException()
        }
        return v
    }

    override fun readShort(): Short {
        val delegate: Any? = get()
        // InputStream.read gives 0 to 255, or -1 at end; toShort keeps -1, so the check below
        // still detects the end.
        val next = (delegate as InputStream).read().toShort()
        if (next.toInt() == -1) {
            throw DefaultImageHeaderParser.Reader.EndOfFileException()
        }
        return next
    }

    override fun setFutureResult(completer: ListVirtualAdapter?): Any? {
        val task = delegate as ListFuture
        // The completer can be set only once; a second call fails this check before anything is
        // overwritten.
        Checks.checkState("The result can only set once!", task.completer == null)
        task.completer = completer
        return "ListFuture[" + this.toString() + "]"
    }

    override fun setExtras(extras: Bundle?) {
        ContentInfoBuilderHelper.setExtras(delegate as ContentInfo.Builder, extras)
    }

    /**
     * InputStream.skip may return 0 before the end, so one byte is read to tell the cases apart:
     * -1 stops the loop, and any other value counts as one byte skipped. With 6 bytes left,
     * skip(10) returns 6.
     */
    override fun skip(amount: Long): Long {
        val text = delegate as InputStream
        if (amount < 0L) {
            return 0L
        }
        var remaining = amount
        while (remaining > 0) {
            var skipped = text.skip(remaining)
            if (skipped <= 0) {
                if (text.read() == -1) {
                    break
                }
                skipped = 1L
            }
            remaining = remaining - skipped
        }
        return amount - remaining
    }

    /**
     * The listener is wrapped together with this wrapper before being registered on the delegate.
     */
    override fun addListener(listener: Listener2?, executor: Executor?) {
        (delegate as StateRecord3).addListener(MultiActionListener(15, this, listener), executor)
    }

    override fun getLayoutHeight(): Int {
        return (delegate as StateRecord3).getLayoutHeight()
    }

    override fun getSnapshot(): RequestEntity? {
        val image = (delegate as StateRecord3).getSnapshot()
        return toCaptureResult(image)
    }

    /**
     * A selection from the preferences.X menu is not handled and returns false. For any other
     * menu, which must be a NestedMenu, the item id is stored in t0 before forwarding to Z, or
     * false is returned when Z is unset.
     */
    override fun onMenuItemSelected(menu: ActionMenuView2): Boolean {
        val preferences = delegate as b
        if (menu === preferences.X) {
            return false
        }
        preferences.t0 = (menu as NestedMenu).item.id
        val callback = preferences.Z
        if (callback != null) {
            return callback.onMenuItemSelected(menu)
        }
        return false
    }

    /**
     * A VelvezaConnectionException keeps its own code and message, and cancellation is rethrown so
     * the coroutine can stop. Other exceptions and other errors become ApiFailure 8888, except
     * VirtualMachineError and LinkageError, which are rethrown.
     */
    suspend fun checkAppAccessible(entity: NasLoginInfoEntity, appName: String): ApiResult {
        val result: ApiResult = try {
            val response = (delegate as NasApiService).request("chk-app-accessible", entity.sid, appName)
            ResponseHandler.DEFAULT.handle(response, ResultMapper(3, null, 0), ErrorMapper(2, null, 2))
        } catch (e: VelvezaConnectionException) {
            ApiFailure(e.code, e.message)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiFailure(8888, e.message)
        } catch (e: Error) {
            if (e is VirtualMachineError || e is LinkageError) {
                throw e
            }
            ApiFailure(8888, e.message)
        }
        // A success whose value is false is thrown as code 9203 instead of being returned; a true
        // success and any failure are returned unchanged.
        when (result) {
            is ApiSuccess -> {
                if (!(result.value as Boolean)) {
                    throw VelvezaConnectionException(9203, "insufficient access rights")
                }
            }
            is ApiFailure -> Unit
        }
        return result
    }

    companion object {
        @JvmField
        val SHARED_POOL = ObjectPool(16)

        /**
         * Every createSignInButton call goes through this one instance, so the creator class is
         * loaded once and then shared.
         */
        @JvmField
        val SIGN_IN_BUTTON_FACTORY = DelegatingWrapper2(1, false)

        // The list is expected to be empty; any element is an error.
        @JvmStatic
        fun throwIfNotEmpty(list: List<*>) {
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                throw IteratorHelpers.unexpectedElement(iterator)
            }
        }

        @JvmStatic
        fun createSignInButton(context: Context, size: Int, color: Int): View {
            val factory = SIGN_IN_BUTTON_FACTORY
            try {
                val config = zax(1, size, color, null)
                val contextWrapper = RemoteObjectWrapper(context)
                return RemoteObjectWrapper.unwrap(
                    (factory.getSignInButtonCreator(context) as SignInButtonCreator).newSignInButtonFromConfig(contextWrapper, config)
                ) as View
            } catch (e: Exception) {
                throw RemoteCreator.RemoteCreatorException("Could not get button with size $size and color $color", e)
            }
        }

        @JvmStatic
        fun toCaptureResult(image: RequestEntity?): SettableImage? {
            if (image == null) {
                return null
            }
            val tags = Tags.EMPTY
            return SettableImage(image, Size(image.getWidth(), image.getHeight()),
                ImageInfoHolder(CaptureInfo(null, tags, image.getImageInfo().getTimestamp())))
        }
    }
}
