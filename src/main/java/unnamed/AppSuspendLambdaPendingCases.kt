/*
 * Cases of AppSuspendLambda waiting for their host classes to come into the build; each goes back
 * into AppSuspendLambda's when (in run) when its host comes in. Moved verbatim; not built (stays out).
 * What each kind waits on (none of these names exists in the sources):
 *   0: ResultPublisher, RequestResult
 *   2: DefaultNetworkCallback, NetworkMonitor
 *   4, 5: EventStreams, FlowAdapters, ForwardingCollector
 *   6: CountdownHost, CountdownFinishBlock
 *   7: PendingActionQueue
 *   9: ScreenEventHandler, ScreenEvent, BackEvent, DismissEvent, CloseEvent
 *   11, 12: QrScanViewModel, QrCodeDecoder, QrScanResultBlock
 *   13: QrScanScreen, QrScanAction and its five actions
 *   15: EventHost, CapturingCollector
 *   17: NasLoginViewModel (and loginDao, the DAO's name on LoginDatabaseKt)
 *   18: NasLoginHistoryViewModel (and loginDao)
 *   25: LookupRepository, LookupResult
 */
package unnamed

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withResumed
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile
import com.velveza.aidata.plus.sharefolder.data.ShareFolderImageInformationData
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/*
            0 -> {
                val publisher = receiver as ResultPublisher
                publisher.results.value.emit(capture as RequestResult)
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
            9 -> {
                val handler = capture as ScreenEventHandler
                when (val event = argument as ScreenEvent) {
                    is StartEvent -> handler.onStart(event)
                    is BackEvent -> handler.onBack(event)
                    is DismissEvent -> handler.onDismiss(event)
                    is CloseEvent -> handler.onClose(event)
                }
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
            15 -> {
                val host = capture as EventHost
                // A flow collect that only ends on cancellation or error.
                host.eventBus.flow.collect(CapturingCollector(9, host, argument as CoroutineScope))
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
            25 -> {
                val key = capture as String
                // The result is paired with its key so the caller can match replies to requests.
                val result = LookupRepository.getInstance(receiver as Application).lookup(key)
                LookupResult(key, result)
            }
*/
