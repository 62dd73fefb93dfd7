/*
 * Cases of MultiActionListener waiting for their host classes to come into the build; each goes back
 * into MultiActionListener's switch when its host comes in. Moved verbatim; not built (stays out).
 * - onListSelected (the share sheet's link row, ShareListCallback): kind 0 EzSyncBaseFragment, 2
 *   ShareFolderBaseFragment, default (9, with its constructor) EzSyncFullScreenActivity; all three
 *   open ShareLinkCreateActivity, which is not in the tree.
 * - onMenuItemClick (the backup record menus): kind 10 and default (14), built by BackupTaskAdapter;
 *   FileBackupRecordActivity, FileBackupInformationActivity, MediaBackupInformationActivity and
 *   AnimatorListenerAdapter2 are not in the tree.
 * - onVerifyCodeEntered: kind 12 LocalUploadLoginFragment (not in the tree), default (19)
 *   ShareLoginFragment, built by LoginFailedDialogCoroutine.
 * - dismiss: kind 13, built by DeferredTask 1 (ContextHolder, ServiceLocator: not in the tree).
 * - onImageProxy: kind 17 with its constructor, the QR scanner's frames (#12; ScanSession,
 *   CodeScanner, FrameProxy, ... are not in the tree).
 * Kind 21 (TextFileReaderActivity's charset picker, in MultiCallbackPendingCases) has no case in
 * any role: its handler was not found.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Image;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.Surface;

import androidx.camera.core.ImageProcessingUtil;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.ezsync.fullsecreen.EzSyncFullScreenActivity;
import com.velveza.aidata.plus.offline.data.LocalFile;
import com.velveza.aidata.plus.sharelink.ShareLinkCreateActivity;
import com.velveza.aidata.plus.task.backup.file.FileBackupInformationActivity;
import com.velveza.aidata.plus.task.backup.file.FileBackupRecordActivity;
import com.velveza.aidata.plus.task.backup.file.data.FileBackupRecordStatus;
import com.velveza.aidata.plus.task.backup.media.MediaBackupInformationActivity;
import com.velveza.aidata.plus.task.backup.media.MediaBackupRecordActivity;
import com.velveza.aidata.plus.task.backup.media.data.RecordData;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;


// public final class MultiActionListener implements ShareListCallback, ShareAppCallback, CompleterResolver, ResultListener, SignalListener, FrameListener, Dismissible, Listener2, MenuItemClickListener {
final class MultiActionListenerPendingCases {
    public MultiActionListener(ScanSession liveBarcodeScanningObject, CodeScanner barcodeScanner, ExecutorService executorService) {
        // The executor service is not stored.
        this.kind = 17;
        this.first = liveBarcodeScanningObject;
        this.second = barcodeScanner;
    }

    public MultiActionListener(EzSyncFullScreenActivity activity, ShareSheetDialogFragment fragment) {
        this.kind = 9;
        // Stored in reverse order, fragment first, because the default branch of onListSelected
        // reads it that way.
        this.first = fragment;
        this.second = activity;
    }

    @Override
    public void dismiss() {
        final Context context = (Context) this.first;
        final DismissAction action = (DismissAction) this.second;
        ColorsUtil.getInstance().post(context, new SerializerHolder(18, context, action));
    }

    @Override
    public void onVerifyCodeEntered(final String verifyCode) {
        switch (this.kind) {
            case 12: {
                final NasLoginInfoEntity loginInfo = (NasLoginInfoEntity) this.first;
                final LocalUploadLoginFragment loginFragment = (LocalUploadLoginFragment) this.second;
                // A null code or null login info ignores the entry, so no login attempt is
                // started.
                if (verifyCode != null && loginInfo != null) {
                    loginInfo.setVerifyCode(verifyCode);
                    loginFragment.startLogin(loginInfo);
                    return;
                }
                break;
            }
            default: {
                final NasLoginInfoEntity loginInfo2 = (NasLoginInfoEntity) this.first;
                final ShareLoginFragment shareLoginFragment = (ShareLoginFragment) this.second;
                if (verifyCode != null && loginInfo2 != null) {
                    loginInfo2.setVerifyCode(verifyCode);
                    shareLoginFragment.login(loginInfo2);
                    break;
                }
                break;
            }
        }
    }

    @Override
    public void onListSelected(List list) {
        switch (this.kind) {
            case 0: {
                final Fragment shareSheetDF = (ShareSheetDialogFragment) this.first;
                final EzSyncBaseFragment ezSyncBaseFragment = (EzSyncBaseFragment) this.second;
                Intrinsics.checkNotNullParameter(list, "list");
                // Without a host activity the selection is dropped before the shared static file
                // list is written.
                final FragmentActivity activity = shareSheetDF.getActivity();
                if (activity == null) {
                    return;
                }
                // Passed to the next screen through a static field, so it stays set until
                // something overwrites it.
                ShareSelection.files = list;
                final Intent intent = new Intent(activity, ShareLinkCreateActivity.class);
                final ActivityLauncher shareLauncher = ezSyncBaseFragment.shareLauncher;
                // With no launcher registered the list is already stored but nothing is launched.
                if (shareLauncher == null) {
                    return;
                }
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
                final ActivityResultLauncher folderPickerLauncher = folderFragment.folderPickerLauncher;
                if (folderPickerLauncher == null) {
                    return;
                }
                folderPickerLauncher.launch(intent2, null);
                break;
            }
            default: {
                // This branch does not check for a host activity; it starts from the fragment
                // directly.
                final EzSyncFullScreenActivity activity3 = (EzSyncFullScreenActivity) this.second;
                final Fragment shareSheetDialogFragment = (ShareSheetDialogFragment) this.first;
                final int defaultState = EzSyncFullScreenActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(list, "list");
                ShareSelection.files = list;
                final Intent intent3 = new Intent();
                intent3.setClass(activity3, ShareLinkCreateActivity.class);
                shareSheetDialogFragment.startActivity(intent3);
                break;
            }
        }
    }

    @Override
    public void onImageProxy(final FrameProxy frame) {
        final ScanSession session = (ScanSession) this.first;
        final CodeScanner scanner = (CodeScanner) this.second;
        final ImageSource source = frame.source;
        final Image image = source.getImage();
        // Frames are closed on every path that does not hand them to the scanner, so the camera
        // can deliver the next one.
        if (session.active && image != null) {
            final Image image2 = source.getImage();
            Bitmap decodeByteArray = null;
            if (image2 != null) {
                final int width = image2.getWidth();
                final int height = image2.getHeight();
                // Crop region: the central half of the frame in each direction.
                final int cropWidth = (int)(width * 0.5f);
                final int cropHeight = (int)(height * 0.5f);
                final int left = (width - cropWidth) / 2;
                final int top = (height - cropHeight) / 2;
                final int format = frame.getFormat();
                Bitmap decodeByteArray2;
                // Format 1 is read as RGBA pixels, 35 as YUV, and 256 or 4101 as compressed bytes
                // decoded by BitmapFactory; anything else throws.
                if (format != 1) {
                    if (format != 35) {
                        if (format != 256 && format != 4101) {
                            throw new IllegalArgumentException("Incorrect image format of the input image proxy: "
                                    + frame.getFormat()
                                    + ", only ImageFormat.YUV_420_888 and PixelFormat.RGBA_8888 are supported");
                        }
                        final int format2 = frame.getFormat();
                        if (format2 != 256 && format2 != 4101) {
                            throw new IllegalArgumentException("Incorrect image format of the input image proxy: "
                                    + frame.getFormat());
                        }
                        final ByteBuffer b = frame.getPlanes()[0].getBuffer();
                        final int capacity = b.capacity();
                        final byte[] array = new byte[capacity];
                        ((Buffer) b).rewind();
                        b.get(array);
                        decodeByteArray2 = BitmapFactory.decodeByteArray(array, 0, capacity, null);
                        if (decodeByteArray2 == null) {
                            throw new UnsupportedOperationException("Decode jpeg byte array failed");
                        }
                    }
                    else {
                        decodeByteArray2 = ImageProcessingUtil.convertYUVToBitmap(frame);
                    }
                }
                else {
                    decodeByteArray2 = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
                    ((Buffer) frame.getPlanes()[0].getBuffer()).rewind();
                    ImageProcessingUtil.d(frame.getPlanes()[0].getBuffer(), frame.getPlanes()[0].getRowStride(), decodeByteArray2);
                }
                // The crop is taken from the full decoded bitmap using source-frame coordinates,
                // which assumes the decoded size matches the image size.
                decodeByteArray = Bitmap.createBitmap(decodeByteArray2, left, top, cropWidth, cropHeight);
            }
            if (decodeByteArray != null) {
                final long elapsedRealtime = SystemClock.elapsedRealtime();
                final ScanImage scanImage = new ScanImage(decodeByteArray);
                ScanImage.logCreation(1, decodeByteArray.getHeight(), decodeByteArray.getWidth(), elapsedRealtime, decodeByteArray.getAllocationByteCount());
                // Cleanup is queued as a completion listener, so the frame is closed after the
                // scan finishes, whether it succeeds or fails.
                final FrameCleanup cleanup = new FrameCleanup(22, frame, decodeByteArray);
                final TaskResult task = scanner.process(scanImage);
                final MultiActionFunction onResult = new MultiActionFunction(29, session);
                final MultiCallback successCallback = new MultiCallback(1, onResult);
                final TaskExecutor executor = ScanExecutors.defaultExecutor;
                task.addSuccessListener(executor, successCallback);
                task.addFailureListener(executor, new FinalListener(17));
                final MultiCallback cleanupCallback = new MultiCallback(2, cleanup);
                final CompletionEntry entry = new CompletionEntry((Executor) executor, (CompletionListener) cleanupCallback);
                task.listeners.add(entry);
                // Registering after the task may already be done; this call makes sure the cleanup
                // still runs in that case.
                task.notifyIfComplete();
            }
            else {
                frame.close();
            }
        }
        else {
            frame.close();
        }
    }

    @Override
    public boolean onMenuItemClick(final MenuItem menuItem) {
        switch (this.kind) {
            case 10: {
                final FileBackupRecordActivity activity = (FileBackupRecordActivity) this.first;
                final FileBackupRecordStatus data = (FileBackupRecordStatus) this.second;
                final int defaultState = FileBackupRecordActivity.DEFAULT_STATE;
                // Any other menu item is consumed too, because the method always returns true.
                if (menuItem.getItemId() == R.id.information) {
                    // The record is passed to the information screen through a static field.
                    AnimatorListenerAdapter2.selectedStatus = data;
                    activity.startActivity(new Intent(activity, FileBackupInformationActivity.class));
                    break;
                }
                break;
            }
            default: {
                final MediaBackupRecordActivity mediaActivity = (MediaBackupRecordActivity) this.first;
                final RecordData data2 = (RecordData) this.second;
                final int defaultState2 = MediaBackupRecordActivity.DEFAULT_STATE;
                if (menuItem.getItemId() == R.id.information) {
                    mediaActivity.getClass();
                    final Intent intent = new Intent(mediaActivity, MediaBackupInformationActivity.class);
                    intent.putExtra("BUNDLE_KEY_TARGET_PATH", data2.getRemotePath());
                    mediaActivity.startActivity(intent);
                    break;
                }
                break;
            }
        }
        return true;
    }
}
