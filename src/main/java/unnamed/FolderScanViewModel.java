package unnamed;

import androidx.lifecycle.MutableLiveData;
import kotlinx.coroutines.CoroutineScope;
import android.app.Application;
import android.content.Context;

import java.util.List;

/**
 * Drives the folder scan: a one-shot event channel, a UI state flow, and a flag from the data
 * store telling whether the first scan is done.
 */
public final class FolderScanViewModel extends ViewModelBase {
    public static final NamedKey FIRST_SCANNED_KEY = new NamedKey("isFirstScanned");
    public final KeysetHandle repository;
    public final MutableLiveData mutableState = new MutableLiveData();
    public final SharedFlowSource scanChannel;
    public final ShareFolderTask scanFlow;
    public final SettingsStore stateFlow;
    public ShareStateEvent initialState;
    public final MutableLiveData state = mutableState;
    public final Lazy firstScannedLazy = Lazies.lazy(new ClosureFunction(2));
    public final ObservableStateFlow observableState;
    public final ObservableStateFlow scanDone;

    public FolderScanViewModel(Application app, ScanRepository repo) {
        super(app);
        Intrinsics.checkNotNullParameter(repo, "repo");
        repository = new KeysetHandle(repo);
        final SharedFlowSource channel = ChannelFactory.create(0, 7);
        scanChannel = channel;
        final ShareFolderTask task = new ShareFolderTask(channel);
        scanFlow = task;
        initialState = new ShareStateEvent(false, InitialState.INSTANCE);
        stateFlow = StateFlows.of(initialState);
        observableState = new ObservableStateFlow(stateFlow);

        // Lazily creates the shared data store on first use.
        final DataStoreDelegate delegate = DelegateHolder.delegate;
        final PropertyRef property = DelegateHolder.properties[0];
        Intrinsics.checkNotNullParameter(property, "property");
        TaggedHolder instance = delegate.instance;
        // Double-checked locking: the second null test inside the lock stops two threads from both
        // creating the store.
        if (instance == null) {
            synchronized (delegate.lock) {
                if (delegate.instance == null) {
                    final Context applicationContext = app.getApplicationContext();
                    final UnaryFunction migrationsFactory = delegate.migrationsFactory;
                    Intrinsics.checkNotNull(applicationContext);
                    final List migrations = (List) migrationsFactory.invoke(applicationContext);
                    final DataStoreScope scope = delegate.scope;
                    final DataStoreFileProducer fileProducer = new DataStoreFileProducer(applicationContext, delegate);
                    Intrinsics.checkNotNullParameter(migrations, "migrations");
                    final StorageProvider storage = new StorageProvider(new TaggedLambda(22, fileProducer));
                    final TaggedFactory factory = new TaggedFactory(17);
                    final List initializers = CollectionUtils.listOf(new MigrationCoroutine(25, migrations, null));
                    final DataStoreCore core = new DataStoreCore(storage, initializers, factory, scope);
                    final TaggedHolder wrapped = new TaggedHolder(28, core);
                    // The store is wrapped twice in TaggedHolder with tag 28; the code reads it
                    // back through instance.value, so that structure must be kept.
                    delegate.instance = new TaggedHolder(28, wrapped);
                }
                instance = delegate.instance;
                Intrinsics.checkNotNull(instance);
            }
        }

        // Exposes the mapped stored value as a state flow that starts in the view-model scope.
        final DataFlow data = ((DataStoreSource) instance.value).getData();
        final MappedFlow mapped = new MappedFlow(data, 2);
        final CoroutineScope viewModelScope = ViewModelScopes.viewModelScope(this);
        final SharingMode started = SharingModes.of(2);
        // Until the store emits, scanDone reads true.
        final Boolean initialValue = Boolean.TRUE;
        final SharingConfig config = SharingConfigs.configure(mapped);
        final SettingsStore doneState = StateFlows.of(initialValue);
        final CoroutineContextRef context = (CoroutineContextRef) config.context;
        final DataFlow upstream = (DataFlow) config.upstream;
        BuildersKt.launch(
                viewModelScope,
                context,
                started.equals(SharingModes.DEFAULT_MODE) ? StartMode.DEFAULT : StartMode.UNDISPATCHED,
                new SharingCoroutine(started, upstream, doneState, initialValue, null)
        );
        scanDone = new ObservableStateFlow(doneState);
        // Resets the shared repository so a scan left by an earlier screen does not carry over.
        repo.pendingItem = null;
        repo.scanning = false;
        repo.lastError = null;
    }

    public final void handleEvent(final CursorColumns event) {
        final CoroutineScope scope = ViewModelScopes.viewModelScope(this);
        final MultiStepCoroutine stepCoroutine = new MultiStepCoroutine(this, event, null, 0);
        BuildersKt.launch(
                scope,
                null,
                null,
                stepCoroutine,
                3
        );
    }

    public final void scanRecords(final ScanAction action) {
        final CoroutineScope scope = ViewModelScopes.viewModelScope(this);
        final FolderScanViewModel1 suspendLambda = new FolderScanViewModel1(action, this, null, 13);
        BuildersKt.launch(
                scope,
                null,
                null,
                suspendLambda,
                3
        );
    }

    /**
     * Clears the scanning state before cancelling the pending scanner; with nothing pending, only
     * the state is cleared.
     */
    public final void cancelScan() {
        final KeysetHandle handle = repository;
        final ScanRepository repo = (ScanRepository) handle.scanRepository;
        repo.scanning = false;
        repo.lastError = null;
        final EmptyValue pending = (EmptyValue) repo.pendingItem;
        if (pending != null) {
            pending.scanner.cancel();
        }
    }
}
