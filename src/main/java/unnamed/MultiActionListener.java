/*
 * Routes several unrelated callbacks through one object. Each callback first checks kind, throwing
 * IllegalArgumentException for a kind it does not serve, and then casts first and second to the
 * hosts that kind expects. Link selections from the share sheet (kinds 0, 2 and 9) put the chosen
 * list in the static ShareSelection.files and then start ShareLinkCreateActivity with an intent
 * that carries no extras. App selections (kind 1) turn local files into File objects that exist on
 * disk and pass them to the share helper. Kind 17 crops each camera frame, scans it for barcodes
 * and closes the frame once the scan is done. Kind 19 retries a login with a verification code.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.media.Image;
import android.util.Log;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.common.InputImage;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.velveza.aidata.plus.ezsync.fullsecreen.EzSyncFullScreenActivity;
import com.velveza.aidata.plus.offline.data.LocalFile;
import com.velveza.aidata.plus.sharelink.ShareLinkCreateActivity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One class serving many callback interfaces; kind decides how first and second are cast, so each
 * constructor must pair them consistently. The share sheet's roles (ShareListCallback,
 * ShareAppCallback) come back here with their hosts from MultiActionListenerPendingCases; the
 * library roles merged here are kept aside in MultiActionListenerLibraryCopies.
 */
public final class MultiActionListener implements ShareListCallback, ShareAppCallback, ImageAnalysis.Analyzer, VerifyCodeCallback {
    // Selects which of the callbacks below this instance serves.
    public final int kind;
    /**
     * What first and second hold depends on kind. For example, in kind 0 first is a
     * ShareSheetDialogFragment and second is an EzSyncBaseFragment.
     */
    public final Object first;
    public final Object second;

    /**
     * Nothing is checked here, so a kind paired with the wrong objects only fails with a
     * ClassCastException when a callback runs.
     */
    public MultiActionListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds the kind 17 frame analyzer, with the scan session as first and the barcode scanner as
     * second.
     */
    public MultiActionListener(ScanRepository liveBarcodeScanningObject, BarcodeScanner barcodeScanner, ExecutorService executorService) {
        this.kind = 17;
        this.first = liveBarcodeScanningObject;
        this.second = barcodeScanner;
    }

    /** The share screen's two-step verification prompt (kind 19, LoginFailedDialogCoroutine). */
    @Override
    public void onVerifyCode(final String verifyCode) {
        if (this.kind != 19) {
            throw new IllegalArgumentException("unknown MultiActionListener kind " + this.kind);
        }
        final NasLoginInfoEntity loginInfo2 = (NasLoginInfoEntity) this.first;
        final ShareLoginFragment shareLoginFragment = (ShareLoginFragment) this.second;
        // If the code or the login info is null, nothing happens. The code is written into the
        // entity before startLogin so that the retried login carries it.
        if (verifyCode != null && loginInfo2 != null) {
            loginInfo2.setVerifyCode(verifyCode);
            shareLoginFragment.startLogin(loginInfo2);
        }
    }

    /** The share sheet's link row: the chosen files go to the share-link create screen. */
    @Override
    public void onListSelected(List list) {
        switch (this.kind) {
            case 0: {
                final Fragment shareSheetDF = (ShareSheetDialogFragment) this.first;
                final EzSyncBaseFragment ezSyncBaseFragment = (EzSyncBaseFragment) this.second;
                // A null list throws here, before any shared state is touched.
                Intrinsics.checkNotNullParameter(list, "list");
                final FragmentActivity activity = shareSheetDF.getActivity();
                // If the sheet is no longer attached to an activity, the selection is dropped
                // without setting ShareSelection.files.
                if (activity == null) {
                    return;
                }
                // The list is stored before the launcher is checked, so it stays set even when the
                // early return below is taken.
                ShareSelection.files = list;
                final Intent intent = new Intent(activity, ShareLinkCreateActivity.class);
                final ActivityLauncher shareLauncher = ezSyncBaseFragment.shareLauncher;
                if (shareLauncher == null) {
                    return;
                }
                // Goes through the fragment's own launcher so that the result of the create screen
                // comes back to that fragment.
                shareLauncher.launch(intent, null);
                break;
            }
            case 2: {
                final Fragment shareSheetDF = (ShareSheetDialogFragment) this.first;
                final ShareFolderBaseFragment folderFragment = (ShareFolderBaseFragment) this.second;
                Intrinsics.checkNotNullParameter(list, "list");
                final FragmentActivity activity2 = shareSheetDF.getActivity();
                if (activity2 == null) {
                    return;
                }
                ShareSelection.files = list;
                final Intent intent2 = new Intent();
                intent2.setClass(activity2, ShareLinkCreateActivity.class);
                // Kind 2 sends the create intent through the folder fragment's
                // folderPickerLauncher instead.
                final ActivityResultLauncher folderPickerLauncher = folderFragment.folderPickerLauncher;
                if (folderPickerLauncher == null) {
                    return;
                }
                folderPickerLauncher.launch(intent2, null);
                break;
            }
            case 9: {
                final EzSyncFullScreenActivity activity3 = (EzSyncFullScreenActivity) this.second;
                final Fragment shareSheetDialogFragment = (ShareSheetDialogFragment) this.first;
                final int defaultState = EzSyncFullScreenActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(list, "list");
                ShareSelection.files = list;
                final Intent intent3 = new Intent();
                intent3.setClass(activity3, ShareLinkCreateActivity.class);
                // Unlike kinds 0 and 2, kind 9 has no activity null check and starts the screen
                // directly from the dialog fragment.
                shareSheetDialogFragment.startActivity(intent3);
                break;
            }
            default:
                throw new IllegalArgumentException("unknown MultiActionListener kind " + this.kind);
        }
    }


    @Override
    public void onAppSelected(final ResolveInfo resolveInfo, final List list) {
        if (this.kind != 1) {
            throw new IllegalArgumentException("unknown MultiActionListener kind " + this.kind);
        }
        final Fragment shareSheetDialogFragment = (ShareSheetDialogFragment) this.first;
        final LocalFileFragment localFileFragment = (LocalFileFragment) this.second;
        Intrinsics.checkNotNullParameter(resolveInfo, "targetAppInfo");
        Intrinsics.checkNotNullParameter(list, "list");
        final FragmentActivity activity = shareSheetDialogFragment.getActivity();
        if (activity == null) {
            return;
        }
        // Only paths that exist on disk are kept. Paths that throw are logged and skipped, so the
        // shared list can be shorter than the selection, or even empty.
        final ArrayList<File> list2 = new ArrayList<>();
        for (final LocalFile localFile : (List<LocalFile>) list) {
            Intrinsics.checkNotNullParameter(localFile, "localFile");
            File file;
            try {
                file = new File(localFile.getPath());
                if (!file.exists()) {
                    file = null;
                }
            }
            catch (Exception e) {
                e.printStackTrace();
                file = null;
            }
            if (file != null) {
                list2.add(file);
            }
        }
        FileUtils.Companion.shareFiles(activity, list2, resolveInfo);
        // onSelectAll is called on the host fragment after the share is handed off, and only when
        // an activity was found.
        localFileFragment.onSelectAll();
    }

    /** Kind 17: the QR scanner's frames (TaskRunnable2 binds it as the camera's analyzer). */
    @Override
    public void analyze(final ImageProxy frame) {
        if (this.kind != 17) {
            throw new IllegalArgumentException("unknown MultiActionListener kind " + this.kind);
        }
        final ScanRepository session = (ScanRepository) this.first;
        final BarcodeScanner scanner = (BarcodeScanner) this.second;
        final Image image = frame.getImage();
        // A frame that is not scanned is still closed in the else branches, because CameraX
        // delivers no further frames to the analyzer until the current one is closed.
        if (session.scanning && image != null) {
            final Image image2 = frame.getImage();
            Bitmap decodeByteArray = null;
            if (image2 != null) {
                final int width = image2.getWidth();
                final int height = image2.getHeight();
                // Crop region: the central half of the frame in each direction.
                final int cropWidth = (int)(width * 0.5f);
                final int cropHeight = (int)(height * 0.5f);
                // Worked example: a 1280×720 frame gives a 640×360 crop with left 320 and top 180.
                final int left = (width - cropWidth) / 2;
                final int top = (height - cropHeight) / 2;
                // The frame as a bitmap (RGBA, YUV or JPEG frames alike).
                final Bitmap decodeByteArray2 = frame.toBitmap();
                decodeByteArray = Bitmap.createBitmap(decodeByteArray2, left, top, cropWidth, cropHeight);
            }
            if (decodeByteArray != null) {
                // Rotation 0 is passed, so the scanner reads the crop exactly as it lies in the
                // bitmap.
                final InputImage scanImage = InputImage.fromBitmap(decodeByteArray, 0);
                final Task task = scanner.process(scanImage);
                // Scan results go to a kind 29 MultiActionFunction bound to the same session. All
                // three listeners run on the main thread.
                final MultiActionFunction onResult = new MultiActionFunction(29, session);
                final Executor executor = TaskExecutors.MAIN_THREAD;
                task.addOnSuccessListener(executor, onResult::invoke);
                task.addOnFailureListener(executor, e -> Log.e("QRScannerRepository", "Barcode scan failed", e));
                // The frame is closed after the scan finishes, whether it succeeds or fails.
                task.addOnCompleteListener(executor, done -> frame.close());
            }
            else {
                // No bitmap could be made, so the frame is released at once instead of waiting for
                // a scan.
                frame.close();
            }
        }
        else {
            frame.close();
        }
    }
}
