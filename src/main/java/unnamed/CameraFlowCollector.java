package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.camera.view.PreviewView;

import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Handles one camera screen event per emit; an unknown event type throws
 * NoWhenBranchMatchedException.
 */
public final class CameraFlowCollector implements EventCollector {
    
    public final FolderScanViewModel viewModel;
    public final ActivityLauncher launcher;
    public final CameraStateHolder stateHolder;
    public final LifecycleOwner lifecycleOwner;
    public final PreviewView previewView;

    public CameraFlowCollector(FolderScanViewModel viewModel, ActivityLauncher launcher, CameraStateHolder stateHolder, LifecycleOwner lifecycleOwner, PreviewView previewView) {
         this.viewModel = viewModel;
         this.launcher = launcher;
         this.stateHolder = stateHolder;
         this.lifecycleOwner = lifecycleOwner;
         this.previewView = previewView;
    }

    @Override
    public final Object emit(Object p1, Continuation p2) {
        CameraEvent event = (CameraEvent)p1;
        if (Intrinsics.areEqual(event, PickImagesEvent.INSTANCE)) {
            // Any running scan is cancelled before the image picker opens.
            this.viewModel.cancelScan();
            ActivityLauncher launcher = this.launcher;
            ImageOnlyMediaType imageOnly = ImageOnlyMediaType.INSTANCE;
            DefaultInstance defaultType = DefaultInstance.INSTANCE;
            int sdk = Build.VERSION.SDK_INT;
            // getPickImagesMaxLimit needs API 33, or API 30 with SDK extension 2; its result is
            // discarded here.
            if (sdk >= 33 || sdk >= 30 && SdkExtensionsCompat.getExtensionVersion() >= 2) {
                MediaStore.getPickImagesMaxLimit();
            }
            CameraStreamHelper option = CameraStreamHelper.INSTANCE_B;
            if (sdk >= 33 || sdk >= 30 && SdkExtensionsCompat.getExtensionVersion() >= 2) {
                MediaStore.getPickImagesMaxLimit();
            }
            PickMediaRequest request = new PickMediaRequest();
            // mediaType is first set to the default and then replaced with image-only below.
            request.mediaType = defaultType;
            if (sdk >= 33 || sdk >= 30 && SdkExtensionsCompat.getExtensionVersion() >= 2) {
                MediaStore.getPickImagesMaxLimit();
            }
            request.mediaType = imageOnly;
            request.option = option;
            launcher.launch(request, null);
        } else if (Intrinsics.areEqual(event, ScanEvent.INSTANCE)) {
            // A scan event is forwarded to the view model as a PreviewEvent action.
            this.viewModel.handleAction(PreviewEvent.INSTANCE);
        } else if (Intrinsics.areEqual(event, StopEvent.INSTANCE)) {
            this.stateHolder.stopCapture();
        } else if (Intrinsics.areEqual(event, PreviewEvent.INSTANCE)) {
            CameraState state = (CameraState)((SnapshotMutableState)this.stateHolder.state).getValue();
            Intrinsics.checkNotNullParameter(state, "<this>");
            // Binding happens only in ReadyState; in any other state a PreviewEvent does nothing.
            if (state.equals(ReadyState.INSTANCE)) {
                LifecycleOwner lifecycleOwner = this.lifecycleOwner;
                FolderScanViewModel viewModel = this.viewModel;
                View view = this.previewView;
                SwitchLambda lambda = new SwitchLambda(1, viewModel);
                Intrinsics.checkNotNullParameter(view, "previewView");
                CameraBinderHolder binderHolder = viewModel.cameraBinder;
                ExecutorService executor = (ExecutorService) viewModel.executor.getValue();
                Intrinsics.checkNotNullExpressionValue(executor, "<get-executor>(...)");
                DispatchingCallback callback = new DispatchingCallback(23, viewModel, lambda);
                StateRecord3 binder = (StateRecord3) binderHolder.value;
                EmptyValue registry = EmptyValue.instance;
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                FileBackupFailedBinding hook = EmptyValue.instance.hook;
                PendingFuture providerFuture;
                // Setup runs under hook.lock, so only one provider future is built and cached.
                synchronized (hook.lock) {
                    Object contextLock = DeviceContexts.lock;
                    // Below API 34 every context maps to device id 0.
                    int deviceId = Build.VERSION.SDK_INT >= 34 ? ContextApi34.getDeviceId(context) : 0;
                    LinkedHashMap states = DeviceRegistry.byDeviceId;
                    DeviceState deviceState;
                    // One DeviceState per device id, created on first use and then reused.
                    synchronized (states) {
                        Integer key = deviceId;
                        Object existing = states.get(key);
                        if (existing == null) {
                            existing = new DeviceState();
                            states.put(key, existing);
                        }
                        deviceState = (DeviceState) existing;
                    }
                    hook.deviceState = deviceState;
                    providerFuture = (TaskCompletionHolder) hook.cachedFuture;
                    // The chain is built only on the first request; later calls reuse cachedFuture
                    // as stored.
                    if (providerFuture == null) {
                        CameraInitializer initializer = new CameraInitializer(context, null);
                        PendingFuture initFuture = (PendingFuture) hook.initFuture;
                        TaskCompletionHolder future = initFuture instanceof TaskCompletionHolder ? (TaskCompletionHolder) initFuture : new TaskCompletionHolder(initFuture);
                        MultiActionFunction initAction = new MultiActionFunction(4, initializer);
                        // Initialisation and then configuration run on the direct executor, in
                        // whichever thread completes the previous step.
                        FutureChain initialized = FutureUtils.transform(future, new FunctionWrapper(22, initAction), ExecutorProvider.direct());
                        ContinuationAction configure = new ContinuationAction(hook, initializer, context, 11);
                        FunctionWrapper configureWrapper = new FunctionWrapper(23, configure);
                        DirectExecutor configureExecutor = ExecutorProvider.direct();
                        TaskCompletionHolder configured = FutureUtils.transform(initialized, new TransformAdapter(22, configureWrapper), configureExecutor);
                        hook.cachedFuture = configured;
                        ResetCallback reset = new ResetCallback(27, hook);
                        DirectExecutor listenerExecutor = ExecutorProvider.direct();
                        // The reset callback is attached when the configured future is first
                        // cached.
                        configured.addListener(new FutureCallbackRunnable(0, configured, reset), listenerExecutor);
                        // Only the first caller gets the nonCancelling wrapper; later callers get
                        // cachedFuture itself.
                        providerFuture = FutureUtils.nonCancelling(configured);
                    }
                }
                CameraStoreRunner selector = new CameraStoreRunner(12);
                ProviderMapper mapper = new ProviderMapper(16, selector);
                DirectExecutor mapExecutor = ExecutorProvider.direct();
                // The provider is mapped through the selector before the binding task sees it.
                TaskCompletionHolder bound = FutureUtils.transform(providerFuture, new TransformAdapter(22, mapper), mapExecutor);
                // The binding task runs on the main executor of the view's context.
                bound.addListener(new TaskRunnable2(binder, bound, executor, lifecycleOwner, callback, view, 2), view.getContext().getMainExecutor());
            }
        } else {
            if (!Intrinsics.areEqual(event, CancelEvent.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            // A cancel event only cancels the scan.
            this.viewModel.cancelScan();
        }

        // Every handled event returns Unit.
        return Unit.INSTANCE;
    }
}
