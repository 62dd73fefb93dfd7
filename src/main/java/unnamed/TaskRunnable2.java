package unnamed;

import android.os.Trace;
import android.util.Log;

import androidx.camera.view.PreviewView;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Runs one of three unrelated jobs chosen by kind; the six slots are cast per branch, so callers
 * must pass objects in exactly the order each branch expects.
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
                case 0: {
                    AnnotatedText annotatedText = (AnnotatedText) this.first;
                    LayoutDirection layoutDirection = (LayoutDirection) this.second;
                    List list = (List) this.third;
                    ListDescriptor listDescriptor = (ListDescriptor) this.fourth;
                    Density density = (Density) this.fifth;
                    FontFamilyResolver fontFamilyResolver = (FontFamilyResolver) this.sixth;
                    // Every path out of this block, normal or thrown, reaches endSection, so the
                    // trace section stays balanced.
                    Trace.beginSection("BackgroundTextMeasurement");
                    try {
                        Snapshot currentSnapshot = SnapshotKt.currentSnapshot();
                        MutableSnapshot mutableSnapshot = null;
                        // A nested mutable snapshot can only be taken from a mutable one; a
                        // read-only current snapshot leaves this null and the block throws below.
                        MutableSnapshot mutableSnapshot2 = currentSnapshot instanceof MutableSnapshot ? (MutableSnapshot) currentSnapshot : null;
                        if (mutableSnapshot2 != null) {
                            mutableSnapshot = mutableSnapshot2.takeNestedMutableSnapshot(null, null);
                        }
                        if (mutableSnapshot == null) {
                            throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
                        }
                        try {
                            // Measurement state writes go into the nested snapshot, and the
                            // previous snapshot is restored even if measuring throws.
                            Snapshot previous = mutableSnapshot.makeCurrent();
                            try {
                                // A null list is passed on as an empty list, so the measuring step
                                // never sees null.
                                new LazyViewModel(listDescriptor, DialogUtils.resolve(annotatedText, layoutDirection), list == null ? EmptyList.INSTANCE : list, density, fontFamilyResolver).measure();
                            } finally {
                                Snapshot.restoreCurrent(previous);
                            }
                        } catch (Throwable th) {
                            // On failure the snapshot is disposed before rethrowing; nothing is
                            // applied.
                            mutableSnapshot.dispose();
                            throw th;
                        }
                        // A failed apply leaves the snapshot undisposed.
                        mutableSnapshot.apply().check();
                        mutableSnapshot.dispose();
                    } finally {
                        Trace.endSection();
                    }
                    return;
                }
                // Forwards the five casted values to applyEntry in slot order.
                case 1:
                    ((LazyViewModel) this.first).applyEntry((ResultNode) this.second, (ResultNode) this.third, (ItemNode) this.fourth, (ItemNode) this.fifth, (Map.Entry) this.sixth);
                    return;
                default: {
                    QrButtonState qrButtonState = (QrButtonState) this.first;
                    ListenableFuture listenableFuture = (ListenableFuture) this.second;
                    ExecutorService executor = (ExecutorService) this.third;
                    LifecycleOwner lifecycleOwner = (LifecycleOwner) this.fourth;
                    BindCallback callback = (BindCallback) this.fifth;
                    PreviewView previewView = (PreviewView) this.sixth;
                    // Blocks until the camera provider future completes; checked failures from get
                    // are rethrown through sneakyThrow.
                    qrButtonState.cameraProvider = (ProcessCameraProvider) listenableFuture.get();
                    PreviewConfigBuilder previewBuilder = new PreviewConfigBuilder(1);
                    PreviewConfig previewConfig = new PreviewConfig(OptionsBundle.from(previewBuilder.mutableConfig));
                    ImageOutputConfig.validateConfig(previewConfig);
                    Preview preview = new Preview(previewConfig);
                    preview.mSurfaceProviderExecutor = Preview.DEFAULT_SURFACE_PROVIDER_EXECUTOR;
                    preview.setSurfaceProvider(previewView.getSurfaceProvider());
                    BarcodeScanner scanner = BarcodeScanning.getClient();
                    AnalysisConfigBuilder analysisBuilder = new AnalysisConfigBuilder(1);
                    // Sets the analysis backpressure option to 0 before the config is built;
                    // changing the order would leave the built config without it.
                    analysisBuilder.mutableConfig.insertOption(ImageAnalysisConfig.OPTION_BACKPRESSURE_STRATEGY, 0);
                    ImageAnalysisConfig analysisConfig = new ImageAnalysisConfig(OptionsBundle.from(analysisBuilder.mutableConfig));
                    ImageOutputConfig.validateConfig(analysisConfig);
                    ImageAnalysis imageAnalysis = new ImageAnalysis(analysisConfig);
                    QrCodeAnalyzer analyzer = new QrCodeAnalyzer(qrButtonState, scanner, executor);
                    // Analyzer and executor are swapped under the analysis lock so frame delivery
                    // never sees a half-set pair.
                    synchronized (imageAnalysis.mAnalysisLock) {
                        ImageAnalysisAbstractAnalyzer abstractAnalyzer = imageAnalysis.mImageAnalysisAbstractAnalyzer;
                        if (abstractAnalyzer != null) {
                            AnalyzerLambda lambda = new AnalyzerLambda(19, analyzer);
                            synchronized (abstractAnalyzer.mAnalyzerLock) {
                                abstractAnalyzer.mSubscribedAnalyzer = lambda;
                                abstractAnalyzer.mUserExecutor = executor;
                            }
                        }
                        // notifyActive fires only when moving from no analyzer to one, not when
                        // replacing an existing analyzer.
                        if (imageAnalysis.mSubscribedAnalyzer == null) {
                            imageAnalysis.notifyActive();
                        }
                        imageAnalysis.mSubscribedAnalyzerExecutor = executor;
                        imageAnalysis.mSubscribedAnalyzer = analyzer;
                    }
                    try {
                        ProcessCameraProvider processCameraProvider = (ProcessCameraProvider) qrButtonState.cameraProvider;
                        if (processCameraProvider != null) {
                            // Unbinds all existing use cases first, so binding again does not
                            // stack on a previous session.
                            processCameraProvider.mLifecycleCameraRepository.unbindAll();
                        }
                        ProcessCameraProvider processCameraProvider2 = (ProcessCameraProvider) qrButtonState.cameraProvider;
                        if (processCameraProvider2 != null) {
                            CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
                            Intrinsics.checkNotNullExpressionValue(cameraSelector, "DEFAULT_BACK_CAMERA");
                            processCameraProvider2.bindToLifecycle(lifecycleOwner, cameraSelector, preview, imageAnalysis);
                        }
                        // onBound runs only after a successful bind; any exception is logged and
                        // the callback is skipped.
                        callback.onBound();
                    } catch (Exception e) {
                        Log.e("QRScannerRepository", "Camera bind failed", e);
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable without wrapping or declaring it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as those from Future.get()) unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
