/*
 * One class serves as every callback of the QR scanner screen, and its kind chooses the role; all
 * instances share the activity and reach the view model through viewModel(). Kind 0 composes an
 * AndroidView whose factory is a kind 1 instance. That factory builds the preview and the
 * collector, starts a kind 3 coroutine that feeds the view model's scanFlow to the collector, and
 * observes the view model's state with kind 2. It then starts scanning or asks for the camera,
 * whose answer goes to kind 5. The two-argument invoke accepts only kinds 0 and 3, and the
 * one-argument invoke only kind 1; other kinds throw IllegalArgumentException.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.camera.view.PreviewView;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.velveza.aidata.plus.R;
import com.velveza.libraryasustorqrscanner.ui.VelvezaQrScannerActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The QR scanner screen (VelvezaQrScannerActivity's Compose content), one piece a kind:
 * 0 the content: the camera preview; 1 the preview's factory, which wires the screen's camera
 * collector to the view model's events and starts the scan (after asking for the camera);
 * 2 a decoded text: returned to the caller as the "qr" extra; 3 the collection of the view model's
 * camera events; 4 a picture picked from photos: returned as the result's data; 5 the camera
 * permission's answer: without it the screen closes with "no_permission"; 6 "Choose from photos":
 * opens the photo picker.
 */
public final class ScannerContent extends Lambda implements Function1, Function2, Observer, ActivityResultCallback, View.OnClickListener {
    public final VelvezaQrScannerActivity activity;
    /**
     * Only the kind 3 instance made in the factory gets a collector; the two-argument
     * constructor's other callers pass none, and the one-argument constructor leaves it null.
     */
    public final CameraFlowCollector collector;
    public final int kind;

    public ScannerContent(VelvezaQrScannerActivity activity, int kind) {
        this(activity, null, kind);
    }

    public ScannerContent(VelvezaQrScannerActivity activity, CameraFlowCollector collector, int kind) {
        // Compose and coroutines check a function's arity: the view factory takes one argument.
        super(kind == 1 ? 1 : 2);
        this.activity = activity;
        this.collector = collector;
        this.kind = kind;
    }

    /**
     * Casts the activity's connectionManager value on every call, so each kind reaches whichever
     * view model that holder gives back at that moment.
     */
    private FolderScanViewModel viewModel() {
        return (FolderScanViewModel) this.activity.connectionManager.getValue();
    }

    @Override
    public Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                // The low two bits of changed equal to 2, while the composer may skip, mean the
                // inputs did not change. For example, changed 2 skips the group, while 0 or 1
                // emits the AndroidView again.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Modifier and update left to their defaults (mask 6).
                    AndroidView_androidKt.AndroidView(new ScannerContent(this.activity, 1), null, null, composer, 0, 6);
                }
                return Unit.INSTANCE;
            }
            case 3:
                // Runs until the activity's lifecycle scope ends.
                return viewModel().scanFlow.collect(this.collector, (Continuation) second);
            default:
                // Kinds 1, 2, 4, 5 and 6 land here.
                throw new IllegalArgumentException("ScannerContent kind " + this.kind + " is no two-argument function");
        }
    }

    @Override
    public Object invoke(Object context) {
        if (this.kind != 1) {
            throw new IllegalArgumentException("ScannerContent kind " + this.kind + " is no view factory");
        }
        VelvezaQrScannerActivity activity = this.activity;
        FolderScanViewModel viewModel = viewModel();
        // The same PreviewView is passed to the collector and also placed in the screen below, so
        // frames go to the view the user sees.
        PreviewView previewView = new PreviewView((Context) context);
        // The picker's answer goes to a kind 4 instance. The registration is wrapped in an
        // ActivityLauncher for the collector, so the collector is the one that can launch the
        // picker.
        ActivityLauncher picker = new ActivityLauncher(activity.getActivityResultRegistry()
                .register("qr_scanner_pick_image", activity.resultLauncherState, new ScannerContent(activity, 4)));
        CameraFlowCollector collector = new CameraFlowCollector(viewModel, picker,
                new CameraStateHolder(ReadyState.INSTANCE), activity, previewView);
        // This is launched only after the collector exists, because the kind 3 body collects into
        // it.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new ScannerContent(activity, collector, 3));
        // Every state value the view model posts reaches onChanged, which ends the screen with it.
        viewModel.state.observe(activity, new ScannerContent(activity, 2));
        // With the permission already granted, scanning starts at once. Otherwise ScanEvent is
        // sent only after a granted answer arrives in onActivityResult.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            viewModel.handleAction(ScanEvent.INSTANCE);
        } else {
            activity.getActivityResultRegistry()
                    .register("qr_scanner_camera", new ActivityResultContracts.RequestPermission(), new ScannerContent(activity, 5))
                    .launch(Manifest.permission.CAMERA);
        }
        // The button is added after the preview, so it is drawn over the full-size preview at the
        // bottom centre.
        FrameLayout screen = new FrameLayout((Context) context);
        screen.addView(previewView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        Button choose = new Button((Context) context);
        choose.setText(R.string.lib_velveza_qr_scanner_action_choose_from_photos);
        choose.setOnClickListener(new ScannerContent(activity, 6));
        screen.addView(choose, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        return screen;
    }

    @Override
    public void onClick(View view) {
        viewModel().handleAction(PickImagesEvent.INSTANCE);
    }

    @Override
    public void onChanged(Object qr) {
        VelvezaQrScannerActivity activity = this.activity;
        // The value must be a String, or the cast throws ClassCastException.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("qr", (String) qr));
        activity.finish();
    }

    @Override
    public void onActivityResult(Object result) {
        VelvezaQrScannerActivity activity = this.activity;
        // Any kind other than 4 is treated as the camera permission answer.
        if (this.kind == 4) {
            Uri uri = (Uri) result;
            // Nothing picked: back to scanning.
            if (uri != null) {
                activity.setResult(Activity.RESULT_OK, new Intent().setData(uri));
                activity.finish();
            } else {
                viewModel().handleAction(ScanEvent.INSTANCE);
            }
        } else if (Boolean.TRUE.equals(result)) {
            // Boolean.TRUE.equals makes a null or false answer count as a refusal.
            viewModel().handleAction(ScanEvent.INSTANCE);
        } else {
            activity.setResult(Activity.RESULT_CANCELED, new Intent().putExtra("no_permission", true));
            activity.finish();
        }
    }
}
