package unnamed

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.util.Log
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withResumed
import androidx.room.Room
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile
import com.velveza.aidata.plus.sharefolder.data.ShareFolderImageInformationData
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.google.android.gms.maps.model.LatLng
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

// Suspend blocks of several screens and helpers, selected by [kind].
class AppSuspendLambda : (Any?, Continuation<Any?>) -> Any? {

    private val kind: Int
    private val capture: Any?
    private val receiver: Any?

    // The continuation passed here is not kept; invoke runs the block with the one it receives.
    constructor(kind: Int, capture: Any?, completion: Continuation<*>?) {
        this.kind = kind
        this.capture = capture
        this.receiver = null
    }

    /**
     * This form always selects the channel-producing block (kind 28); the channel is the receiver
     * and the block is the capture.
     */
    constructor(channel: Channel<Any?>, block: (Any?, Continuation<Any?>) -> Any?, completion: Continuation<*>?) {
        this.kind = 28
        this.receiver = channel
        this.capture = block
    }

    constructor(receiver: Any?, capture: Any?, completion: Continuation<*>?, kind: Int) {
        this.kind = kind
        this.receiver = receiver
        this.capture = capture
    }

    /**
     * Starts run on the given continuation without dispatching. If run suspends, the suspended
     * marker is returned instead of a result.
     */
    override fun invoke(argument: Any?, completion: Continuation<Any?>): Any? =
        (suspend { run(argument) }).startCoroutineUninterceptedOrReturn(completion)

    @Suppress("UNCHECKED_CAST")
    private suspend fun run(argument: Any?): Any? {
        return when (kind) {
            0 -> {
                val publisher = receiver as ResultPublisher
                publisher.results.value.emit(capture as RequestResult)
                Unit
            }
            1 -> {
                delay(1000L)
                WorkLogger.get().debug(
                    ConstraintsTrackerLog.TAG,
                    "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms"
                )
                (capture as ProducerScope<Any?>).trySend(ConstraintsNotMetState(7))
                Unit
            }
            2 -> {
                val systemService = (capture as Context).applicationContext?.getSystemService("connectivity")
                val manager = systemService as? ConnectivityManager ?: return Unit
                val callback = DefaultNetworkCallback()
                manager.registerDefaultNetworkCallback(callback)
                NetworkMonitor.networkCallback = callback
                try {
                    // Suspends forever; only cancellation leaves this point.
                    awaitCancellation()
                } finally {
                    NetworkMonitor.networkCallback?.let { manager.unregisterNetworkCallback(it) }
                }
            }
            3 -> {
                val producer = argument as ProducerScope<Any?>
                val source = capture as FlowSource
                val upstream = source.store.flow as BlockFlow
                val transformed = BlockFlow(
                    ChainLambda(FlowTransform(SuspendStep(2, null, 1), upstream), SourceLambda(source, null), null, 8)
                )
                // The transformed upstream is chained and every value is forwarded to the
                // producer. The block returns once that collection completes.
                FlowOperators.chain(FlowWrapper(transformed, 0), SourceLambda(3, source, null))
                    .collect(ProducerCollector(producer))
                Unit
            }
            4 -> {
                FlowAdapters.readOnly((receiver as EventStreams).eventSource)
                    .collect(ForwardingCollector(8, capture as ProducerScope<Any?>))
                Unit
            }
            5 -> {
                (receiver as EventStreams).updates.collect(ForwardingCollector(9, capture as Channel<Any?>))
                Unit
            }
            6 -> {
                val scope = argument as CoroutineScope
                val host = capture as CountdownHost
                if (scope.isActive) {
                    delay(1000L)
                    while (true) {
                        val elapsedSeconds = (System.currentTimeMillis() - host.startTimeMillis) / 1000L
                        if (host.durationSeconds - elapsedSeconds < 0L || !scope.isActive) {
                            break
                        }
                        delay(1000L)
                    }
                }
                withContext(Dispatchers.Main, CountdownFinishBlock(host, null, 0))
                Unit
            }
            7 -> {
                try {
                    val queue = capture as PendingActionQueue
                    (receiver as LifecycleOwner).withResumed {
                        // Starts only the head of the queue, and only when nothing is current and
                        // the queue is not paused. Setting current first keeps a second resume
                        // from starting another action.
                        if (queue.pendingActions().isNotEmpty() && !queue.paused && queue.current == null) {
                            val next = queue.pendingActions()[0]
                            queue.current = next
                            next?.start()
                        }
                    }
                } catch (e: Exception) {
                    // failures while waiting for the resumed state are ignored
                }
                Unit
            }
            8 -> {
                // The block edits a mutable copy, and the copy is returned as the new preferences
                // value.
                val preferences = (argument as Preferences).toMutablePreferences()
                (capture as suspend (MutablePreferences) -> Unit)(preferences)
                preferences
            }
            9 -> {
                val handler = capture as ScreenEventHandler
                when (val event = argument as ScreenEvent) {
                    is StartEvent -> handler.onStart(event)
                    is BackEvent -> handler.onBack(event)
                    is DismissEvent -> handler.onDismiss(event)
                    is CloseEvent -> handler.onClose(event)
                }
            }
            10 -> {
                Log.d("CXCP", "PruningProcessingQueue: Processing $capture")
                val processor = (receiver as ProcessingQueue).processor as AppSuspendLambda
                // Runs the processor on this coroutine's continuation. If the processor completes
                // without suspending, its result comes back directly here.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> processor.invoke(capture, continuation) }
                Unit
            }
            11 -> {
                val viewModel = receiver as QrScanViewModel
                // Decoding runs in the caller's context; only delivery of the result switches to
                // the main thread.
                val result = QrCodeDecoder.decodeString(viewModel.getApplication(), capture as String)
                withContext(Dispatchers.Main, QrScanResultBlock(viewModel, result, null, 0))
                Unit
            }
            12 -> {
                val viewModel = receiver as QrScanViewModel
                val result = QrCodeDecoder.decodeUri(viewModel.getApplication(), capture as Uri)
                withContext(Dispatchers.Main, QrScanResultBlock(viewModel, result, null, 1))
                Unit
            }
            13 -> {
                val actions = (capture as QrScanScreen).actions
                when (receiver as QrScanAction) {
                    OpenCameraAction -> actions.emit(OpenCameraAction)
                    OpenGalleryAction -> actions.emit(OpenGalleryAction)
                    CloseScannerAction -> actions.emit(CloseScannerAction)
                    ToggleFlashAction -> actions.emit(ToggleFlashAction)
                    ShowHelpAction -> actions.emit(ShowHelpAction)
                }
            }
            14 -> {
                (capture as suspend CoroutineScope.() -> Any?).invoke(argument as CoroutineScope)
                Unit
            }
            15 -> {
                val host = capture as EventHost
                // A flow collect that only ends on cancellation or error.
                host.eventBus.flow.collect(CapturingCollector(9, host, argument as CoroutineScope))
            }
            16 -> {
                val element = (argument as CoroutineScope).coroutineContext[TransactionContextElement.Key]!!
                element.referenceCount.incrementAndGet()
                try {
                    (capture as TransactionBlock).run()
                } finally {
                    if (element.referenceCount.decrementAndGet() < 0) {
                        throw IllegalStateException("Transaction was never started or was already released.")
                    }
                }
            }
            17 -> {
                val context: Context = (capture as NasLoginViewModel).getApplication<Application>()
                // The DAO result is cast to ArrayList before it is emitted.
                val list = loginDatabase(context).nasLoginInfoDao().getAll()
                (argument as FlowCollector<ArrayList<NasLoginInfoEntity>>).emit(list as ArrayList<NasLoginInfoEntity>)
                Unit
            }
            18 -> {
                val context: Context = (capture as NasLoginHistoryViewModel).getApplication<Application>()
                val list = loginDatabase(context).nasLoginInfoDao().getAll()
                (argument as FlowCollector<ArrayList<NasLoginInfoEntity>>).emit(list as ArrayList<NasLoginInfoEntity>)
                Unit
            }
            19 -> {
                val viewModel = receiver as ShareFolderFileViewModel
                val result = ShareFolderRepository.getInstance(viewModel.getApplication())
                    .fetchFile(capture as ShareFolderFile)
                withContext(Dispatchers.Main, MainThreadResultBlock(viewModel, result, null, 2))
                Unit
            }
            20 -> {
                val viewModel = receiver as ShareFolderFilesViewModel
                val repository = ShareFolderRepository.getInstance(viewModel.getApplication())
                val result = repository.fetchFiles(viewModel.getApplication(), listOf(capture as ShareFolderFile))
                withContext(Dispatchers.Main, MainThreadResultBlock(result, viewModel, null, 3))
                Unit
            }
            21 -> {
                val viewModel = receiver as ShareFolderImageViewModel
                val location = capture as LatLng
                val address = viewModel.addressResolver.value
                    .resolveAddress(viewModel.getApplication(), location.latitude, location.longitude)
                if (address != null) {
                    withContext(Dispatchers.Main, MainThreadResultBlock(viewModel, address, null, 4))
                }
                Unit
            }
            22 -> {
                val viewModel = receiver as ShareFolderImageViewModel
                val result = ShareFolderRepository.getInstance(viewModel.getApplication())
                    .fetchImageInformation(capture as ShareFolderFile)
                if (result is RequestSuccess) {
                    // The image information is stored before the main-thread block runs, so that
                    // block can already read it.
                    viewModel.imageInformation = (result.data as ShareFolderImageInformationData).imageInformation
                }
                withContext(Dispatchers.Main, MainThreadResultBlock(viewModel, result, null, 5))
                Unit
            }
            23 -> {
                val viewModel = receiver as FilePropertiesViewModel
                val result = ShareFolderRepository.getInstance(viewModel.getApplication())
                    .fetchFileProperties(capture as ShareFolderFile)
                withContext(Dispatchers.Main, MainThreadResultBlock(viewModel, result, null, 14))
                Unit
            }
            24 -> {
                val viewModel = receiver as ShareLinkViewModel
                // The path lookup runs in its own child scope, so its failures surface here before
                // any link is created.
                val pathResult = coroutineScope(
                    SharePathBlock(capture as List<*>, viewModel.getApplication(), null, 15)
                )
                // Without a share path, error 9310 is posted and no link is requested.
                if (pathResult !is RequestSuccess) {
                    viewModel.getErrorEvent().post(ShareLinkError(9310, "unable to get share link path!"))
                    return Unit
                }
                val path = pathResult.data as String
                val linkResult = viewModel.shareLinkRepository.value
                    .createShareLink(path, viewModel.getShareLinkSettings())
                withContext(Dispatchers.Main, MainThreadResultBlock(linkResult, viewModel, null, 15))
                Unit
            }
            25 -> {
                val key = capture as String
                // The result is paired with its key so the caller can match replies to requests.
                val result = LookupRepository.getInstance(receiver as Application).lookup(key)
                LookupResult(key, result)
            }
            26 -> {
                val context: Context = (receiver as ShareLoginViewModel).getApplication<Application>()
                val list = loginDatabase(context).nasLoginInfoDao().getAll()
                withContext(
                    Dispatchers.Main,
                    LoginListBlock(capture as (List<NasLoginInfoEntity>) -> Unit, list, null, 1)
                )
                Unit
            }
            27 -> {
                val actor = capture as MessageActor
                check(actor.remainingMessages.counter.get() > 0)
                do {
                    actor.scope.coroutineContext.ensureActive()
                    actor.consumeMessage(actor.messageQueue.receive())
                } while (actor.remainingMessages.counter.decrementAndGet() != 0)
                Unit
            }
            28 -> {
                val channel = receiver as Channel<Any?>
                try {
                    coroutineScope(ChannelProducerBlock(channel, capture as (Any?, Continuation<Any?>) -> Any?, null))
                    channel.close()
                } catch (e: Throwable) {
                    channel.close(e)
                }
                Unit
            }
            else -> {
                // Collecting a shared flow never completes normally, so this branch only ends by
                // cancellation.
                val collector = argument as FlowCollector<Any?>
                (capture as MutableSharedFlow<Any?>).collect(CapturingCollector(10, ValueHolder(), collector))
            }
        }
    }

    // Opens the shared login database, creating it on first use.
    private fun loginDatabase(context: Context): LoginDatabaseKt {
        var database = LoginDatabaseKt.instance
        if (database == null) {
            database = Room.databaseBuilder(context.applicationContext, LoginDatabaseKt::class.java, "velvezaNasLoginInfo.db")
                .allowMainThreadQueries()
                .addMigrations(LoginDatabaseKt.firstMigration, LoginDatabaseKt.secondMigration, LoginDatabaseKt.thirdMigration)
                .build()
            LoginDatabaseKt.instance = database
        }
        return database
    }
}
