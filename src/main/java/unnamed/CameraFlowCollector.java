/*
 * Reacts to camera screen events collected from a flow, one at a time through emit. Each event is
 * matched by equality against singleton event objects. Picking images cancels any scan and opens
 * the image picker. Scanning hands a preview event to the view model, stopping capture goes to the
 * state holder, and cancel cancels the scan. A preview event binds the camera only while the state
 * holder reports the ready state. The five constructor values are kept for the collector's
 * lifetime and read on every emit.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutorService;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

public final class CameraFlowCollector implements FlowCollector {
    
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

    /**
     * Any unrecognized event ends in NoWhenBranchMatchedException. Every handled event returns
     * Unit directly, with no suspension inside this method.
     */
    @Override
    public final Object emit(Object p1, Continuation p2) {
        CameraEvent event = (CameraEvent)p1;
        if (Intrinsics.areEqual(event, PickImagesEvent.INSTANCE)) {
            this.viewModel.cancelScan();
            ActivityLauncher launcher = this.launcher;
            // Only pictures are offered; the picked one comes back to the launcher's callback.
            PickVisualMediaRequest request = new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                    .build();
            launcher.launch(request, null);
        } else if (Intrinsics.areEqual(event, ScanEvent.INSTANCE)) {
            this.viewModel.handleAction(PreviewEvent.INSTANCE);
        } else if (Intrinsics.areEqual(event, StopCaptureEvent.INSTANCE)) {
            this.stateHolder.stopCapture();
        } else if (Intrinsics.areEqual(event, PreviewEvent.INSTANCE)) {
            // The state is read once, from the holder's state value at the moment the event
            // arrives. Any state other than ReadyState drops the preview event with no effect.
            CameraState state = (CameraState) this.stateHolder.state.getValue();
            Intrinsics.checkNotNullParameter(state, "<this>");
            if (state.equals(ReadyState.INSTANCE)) {
                LifecycleOwner lifecycleOwner = this.lifecycleOwner;
                FolderScanViewModel viewModel = this.viewModel;
                View view = this.previewView;
                SwitchLambda lambda = new SwitchLambda(1, viewModel);
                Intrinsics.checkNotNullParameter(view, "previewView");
                ExecutorService executor = viewModel.executor;
                DispatchingCallback callback = new DispatchingCallback(23, viewModel, lambda);
                ScanRepository binder = viewModel.repository;
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // Getting the camera provider is asynchronous, so the listener added below does
                // the binding once the future completes.
                ListenableFuture bound = ProcessCameraProvider.getInstance(context);
                // The listener runs on the main executor of the preview view's context. It
                // receives the repository, the provider future, the view model's executor, the
                // lifecycle owner, the dispatching callback and the view.
                bound.addListener(new TaskRunnable2(binder, bound, executor, lifecycleOwner, callback, view, 2), view.getContext().getMainExecutor());
            }
        } else {
            if (!Intrinsics.areEqual(event, CancelEvent.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            this.viewModel.cancelScan();
        }

        return Unit.INSTANCE;
    }
}
