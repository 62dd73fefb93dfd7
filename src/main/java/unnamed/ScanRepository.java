package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The QR scanner's camera session (its log tag: QRScannerRepository; the first commit names it
 * QrButtonState where the camera is bound, ScanSession in the frame analyzer and TextResultWaiter
 * where a decoded text comes back): the bound camera provider, whether a text is still awaited,
 * and the listener the first decoded text goes to. One is shared by the scanner screens.
 */
public final class ScanRepository {
    public static final ScanRepository shared = new ScanRepository();

    /** The bound androidx.camera.lifecycle.ProcessCameraProvider, once bound. */
    public Object cameraProvider;
    /** True while a decoded text is awaited; the analyzer drops frames otherwise. */
    public boolean scanning;
    /** Gets the first decoded text (then is cleared). */
    public Function1 listener;
    public String lastError;
}
