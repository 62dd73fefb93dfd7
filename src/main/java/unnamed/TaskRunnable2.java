/*
 * Binds a back-camera preview and a barcode-analysis stream to a lifecycle once the camera
 * provider future has a result. The provider is stored on the ScanRepository, the preview feeds
 * the PreviewView's surface provider, and frames go to a MultiActionListener holding the
 * repository, scanner and executor. Earlier bindings are removed first, and BindCallback.onBound
 * follows a successful bind. Errors in the bind step are logged and swallowed, while anything
 * thrown before it, such as a failed future, leaves run unchanged.
 */
package unnamed;

import android.util.Log;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;

import java.util.concurrent.ExecutorService;

/**
 * Runs the job chosen by kind (2: binds the QR scanner's camera; 0 and 1, Compose text measuring
 * and lazy-layout copies, are in TaskRunnable2LibraryCopies); the six slots are cast per branch.
 */
public final class TaskRunnable2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    public TaskRunnable2(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final void run() {
        try {
            switch (this.kind) {
                case 2: {
                    ScanRepository qrButtonState = (ScanRepository) this.first;
                    ListenableFuture listenableFuture = (ListenableFuture) this.second;
                    ExecutorService executor = (ExecutorService) this.third;
                    LifecycleOwner lifecycleOwner = (LifecycleOwner) this.fourth;
                    BindCallback callback = (BindCallback) this.fifth;
                    PreviewView previewView = (PreviewView) this.sixth;
                    // get() blocks until the future completes and throws ExecutionException if it
                    // failed; that exception skips the inner try and escapes through the outer
                    // catch.
                    qrButtonState.cameraProvider = (ProcessCameraProvider) listenableFuture.get();
                    Preview preview = new Preview.Builder().build();
                    preview.setSurfaceProvider(previewView.getSurfaceProvider());
                    BarcodeScanner scanner = BarcodeScanning.getClient();
                    // Keeps only the latest frame: a frame comes after the previous one is closed.
                    ImageAnalysis imageAnalysis = new ImageAnalysis.Builder().setBackpressureStrategy(0).build();
                    MultiActionListener analyzer = new MultiActionListener(qrButtonState, scanner, executor);
                    // Frames are analyzed on the same executor the analyzer was given.
                    imageAnalysis.setAnalyzer(executor, analyzer);
                    try {
                        ProcessCameraProvider processCameraProvider = (ProcessCameraProvider) qrButtonState.cameraProvider;
                        if (processCameraProvider != null) {
                            // Removes every use case bound earlier, so a repeated run replaces the
                            // earlier binding instead of adding to it.
                            processCameraProvider.unbindAll();
                        }
                        ProcessCameraProvider processCameraProvider2 = (ProcessCameraProvider) qrButtonState.cameraProvider;
                        if (processCameraProvider2 != null) {
                            CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
                            Intrinsics.checkNotNullExpressionValue(cameraSelector, "DEFAULT_BACK_CAMERA");
                            processCameraProvider2.bindToLifecycle(lifecycleOwner, cameraSelector, preview, imageAnalysis);
                        }
                        // This line is also reached when the provider field is null and nothing
                        // was bound, so onBound does not prove the camera is live.
                        callback.onBound();
                    } catch (Exception e) {
                        // Failures here, including one thrown by onBound, are only logged, and the
                        // caller gets no callback for them.
                        Log.e("QRScannerRepository", "Camera bind failed", e);
                    }
                    return;
                }
                default:
                    throw new IllegalArgumentException("TaskRunnable2 kind " + this.kind + " is a library copy (TaskRunnable2LibraryCopies)");
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw here only ends the path, and the caught
            // Throwable leaves run as it is.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as those from Future.get()) unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it cannot fail and the original Throwable
        // propagates.
        throw (T) thrown;
    }
}
