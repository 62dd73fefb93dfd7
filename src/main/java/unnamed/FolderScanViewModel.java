package unnamed;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import kotlin.Lazy;
import kotlinx.coroutines.CoroutineScope;
import android.app.Application;
import android.content.Context;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.datastore.preferences.core.Preferences;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Drives the QR scanner screen (VelvezaQrScannerActivity): a one-shot camera event channel, a UI
 * state flow, and a flag from the data store telling whether the first scan is done.
 */
public final class FolderScanViewModel extends AndroidViewModel {
    public static final Preferences.Key FIRST_SCANNED_KEY = new Preferences.Key("isFirstScanned");
    public final ScanRepository repository;
    public final MutableLiveData mutableState = new MutableLiveData();
    public final Channel scanChannel;
    public final Flow scanFlow;
    public final MutableStateFlow stateFlow;
    public ShareStateEvent initialState;
    public final MutableLiveData state = mutableState;
    public final Lazy firstScannedLazy = Lazies.lazy(new ClosureFunction(2));
    public final StateFlow observableState;
    public final StateFlow scanDone;
    /** Runs the QR analyzer on the camera frames. */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public FolderScanViewModel(Application app, ScanRepository repo) {
        super(app);
        Intrinsics.checkNotNullParameter(repo, "repo");
        repository = repo;
        final Channel channel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        scanChannel = channel;
        final Flow task = FlowKt.receiveAsFlow(channel);
        scanFlow = task;
        initialState = new ShareStateEvent(false, InitialState.INSTANCE);
        stateFlow = StateFlowKt.MutableStateFlow(initialState);
        observableState = FlowKt.asStateFlow(stateFlow);

        // The first-scan flag from the scanner's data store, as a state flow in the view-model
        // scope; until the store emits, scanDone reads true.
        final Flow mapped = ScannerPreferences.firstScanned(app, FIRST_SCANNED_KEY);
        final CoroutineScope viewModelScope = ViewModelScopes.viewModelScope(this);
        final Boolean initialValue = Boolean.TRUE;
        final StateFlow doneState = FlowKt.stateIn(mapped, viewModelScope, SharingStarted.Companion.getEagerly(), initialValue);
        scanDone = doneState;
        // Resets the shared repository so a scan left by an earlier screen does not carry over.
        repo.cameraProvider = null;
        repo.scanning = false;
        repo.lastError = null;
    }

    /**
     * Hands a camera event (CameraEvent) to the screen's collector (CameraFlowCollector) through
     * the scan channel.
     */
    public final void handleAction(final Object action) {
        final CoroutineScope scope = ViewModelScopes.viewModelScope(this);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (coroutineScope, continuation) -> scanChannel.send(action, (Continuation) continuation));
    }

    /**
     * Clears the scanning state before cancelling the pending scanner; with nothing pending, only
     * the state is cleared.
     */
    public final void cancelScan() {
        final ScanRepository repo = repository;
        repo.scanning = false;
        repo.lastError = null;
        final ProcessCameraProvider pending = (ProcessCameraProvider) repo.cameraProvider;
        if (pending != null) {
            pending.unbindAll();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        executor.shutdown();
    }
}
