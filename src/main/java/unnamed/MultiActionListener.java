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

/**
 * One class serving many callback interfaces; kind decides how first and second are cast, so each
 * constructor must pair them consistently.
 */
public final class MultiActionListener implements ShareListCallback, ShareAppCallback, CompleterResolver, ResultListener, SignalListener, FrameListener, Dismissible, Listener2, MenuItemClickListener {
    // Selects which of the callbacks below this instance serves.
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiActionListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public MultiActionListener(GlFrameProcessor processor, final RendererConfig glRenderer) {
        this.kind = 6;
        // The map is created but never read here.
        final Map emptyMap = Collections.EMPTY_MAP;
        this.first = processor;
        this.second = glRenderer;
    }

    public MultiActionListener(GlStreamProcessor streamProcessor, final RendererConfig glRenderer) {
        this.kind = 8;
        final Map emptyMap = Collections.EMPTY_MAP;
        this.first = streamProcessor;
        this.second = glRenderer;
    }

    public MultiActionListener(CaptureTask callback, CaptureControl cameraPreviewSource, ArrayList captureResultCompleterRefs) {
        // The callback argument is not stored; only the control and the completer list are kept.
        this.kind = 16;
        this.first = cameraPreviewSource;
        this.second = captureResultCompleterRefs;
    }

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

    public MultiActionListener(Executor executor, ValueProvider3 lambda) {
        this.kind = 24;
        this.first = executor;
        // The cast means callers must pass a lambda that also extends LambdaBase, or construction
        // throws ClassCastException.
        this.second = (LambdaBase) lambda;
    }

    @Override
    public void updateFormat(final TransformInfo info) {
        final GlFrameProcessor processor = (GlFrameProcessor) this.first;
        // Must run on the registry's thread once it is ready; the two checks below enforce that
        // before any state changes.
        final Event request = (Event) this.second;
        processor.getClass();
        SamplerFormat format;
        // YUV sampling is chosen only when the request needs it and the input really is YUV; any
        // other case uses the default format.
        if (request.spec.requiresYuv() && info.isYuv) {
            format = SamplerFormat.YUV;
        }
        else {
            format = SamplerFormat.DEFAULT;
        }
        final CallbackRegistry registry = processor.registry;
        StateChecks.requireFlag((AtomicBoolean) registry.ready, true);
        StateChecks.requireThread((Thread) registry.thread);
        // Rebuilds only on an actual change, so repeated calls with the same format do not
        // rebuild.
        if ((SamplerFormat) registry.format != format) {
            registry.format = format;
            registry.rebuild(registry.config);
        }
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
                final FragmentBase shareSheetDF = (ShareSheetDialogFragment) this.first;
                final EzSyncBaseFragment ezSyncBaseFragment = (EzSyncBaseFragment) this.second;
                Intrinsics.checkNotNullParameter(list, "list");
                // Without a host activity the selection is dropped before the shared static file
                // list is written.
                final FragmentActivity activity = shareSheetDF.getHostActivity();
                if (activity == null) {
                    return;
                }
                // Passed to the next screen through a static field, so it stays set until
                // something overwrites it.
                ShareSelection.files = list;
                final Intent intent = new Intent(activity, ShareLinkCreateActivity.class);
                final ResultLauncher shareLauncher = ezSyncBaseFragment.shareLauncher;
                // With no launcher registered the list is already stored but nothing is launched.
                if (shareLauncher == null) {
                    return;
                }
                shareLauncher.launch(intent, null);
                break;
            }
            case 2: {
                final FragmentBase shareSheetDF = (ShareSheetDialogFragment) this.first;
                final ShareFolderBaseFragment folderFragment = (ShareFolderBaseFragment) this.second;
                Intrinsics.checkNotNullParameter(list, "list");
                final FragmentActivity activity2 = shareSheetDF.getHostActivity();
                if (activity2 == null) {
                    return;
                }
                ShareSelection.files = list;
                final Intent intent2 = new Intent();
                intent2.setClass(activity2, ShareLinkCreateActivity.class);
                final ResultLauncher folderPickerLauncher = folderFragment.folderPickerLauncher;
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
                final FragmentBase shareSheetDialogFragment = (ShareSheetDialogFragment) this.first;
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
    public void onAppSelected(final ResolveInfo resolveInfo, final List list) {
        final FragmentBase shareSheetDialogFragment = (ShareSheetDialogFragment) this.first;
        final LocalFileFragment localFileFragment = (LocalFileFragment) this.second;
        Intrinsics.checkNotNullParameter(resolveInfo, "targetAppInfo");
        Intrinsics.checkNotNullParameter(list, "list");
        final FragmentActivity activity = shareSheetDialogFragment.getHostActivity();
        if (activity == null) {
            return;
        }
        final ArrayList<File> list2 = new ArrayList<>();
        // Paths that are missing or throw during lookup are skipped, so the shared list can be
        // shorter than the selection, or empty.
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
        FileUtils.shareFiles(activity, list2, resolveInfo);
        // Runs even if no files survived the existence check.
        localFileFragment.onSelectAll();
    }

    @Override
    public void onEvent(EventSource source) {
        switch (this.kind) {
            case 15: {
                // Forwards the stored source, not the argument passed in.
                final ChainedSource chainedSource = (ChainedSource) this.first;
                final Listener2 listener2 = (Listener2) this.second;
                chainedSource.getClass();
                listener2.onEvent(chainedSource);
                break;
            }
            default: {
                final Callback callback = (Callback) this.first;
                final Listener2 listener3 = (Listener2) this.second;
                callback.getClass();
                listener3.onEvent(callback);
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

    @Override
    public Object attachCompleter(final ResultHandler r) {
        switch (this.kind) {
            case 3: {
                final CameraRuntime runtime = (CameraRuntime) this.first;
                final Context context = (Context) this.second;
                final Executor executor = runtime.executor;
                final long elapsedRealtime = SystemClock.elapsedRealtime();
                // The start time is captured here, before the task is queued, so queueing delay is
                // included.
                executor.execute(new InitTask(runtime, context, executor, 1, r, elapsedRealtime));
                // The returned string serves as a label for the completer.
                return "CameraX initInternal";
            }
            case 5: {
                final SuspendStep2 step = (CancellableStep) this.first;
                final String s = (String) this.second;
                step.onCompletion(new DirectoryDeleteTask(21, r, step));
                return s;
            }
            case 6: {
                final GlFrameProcessor processor = (GlFrameProcessor) this.first;
                final RendererConfig config = (RendererConfig) this.second;
                final Map emptyMap = Collections.EMPTY_MAP;
                final DispatchTask2 dispatchTask2 = new DispatchTask2(processor, config, r);
                final FailureCallback failureCallback = new FailureCallback(2);
                processor.runSafely(dispatchTask2, failureCallback);
                return "Init GlRenderer";
            }
            case 8: {
                final GlStreamProcessor streamProcessor = (GlStreamProcessor) this.first;
                final RendererConfig config2 = (RendererConfig) this.second;
                final Map emptyMap2 = Collections.EMPTY_MAP;
                final DispatchTask2 dispatchTask3 = new DispatchTask2(streamProcessor, config2, r);
                final FailureCallback failureCallback2 = new FailureCallback(2);
                streamProcessor.runSafely(dispatchTask3, failureCallback2);
                return "Init GlRenderer";
            }
            case 11: {
                final Executor executor = (Executor) this.first;
                final NotificationUpdateTask updateTask = (NotificationUpdateTask) this.second;
                final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                // A cancellation sets the flag, so the queued task can see it and stop instead of
                // running the update.
                r.addCancellationListener(new CancelFlag(atomicBoolean, 0), DirectExecutor.INSTANCE);
                executor.execute(new DispatchTask2(atomicBoolean, r, updateTask, 17));
                return "setForegroundAsync";
            }
            case 16: {
                final CaptureControl control = (CaptureControl) this.first;
                final ArrayList list = (ArrayList) this.second;
                final CaptureResultWaiter waiter = new CaptureResultWaiter(r, control);
                // The waiter is kept in the shared list and also registered as a state callback,
                // so it can be found again.
                list.add(waiter);
                ((CameraPreviewSource) control).addStateCallback(ExecutorProvider.directExecutor(), waiter);
                return "waitForCaptureResult";
            }
            case 20: {
                final Event request = (Event) this.first;
                ((AtomicReference) this.second).set(r);
                final StringBuilder sb = new StringBuilder("SurfaceRequest-surface-recreation(");
                sb.append(request.hashCode());
                sb.append(")");
                return sb.toString();
            }
            case 23: {
                final ConnectionHolder holder = (ConnectionHolder) this.first;
                final Surface surface = (Surface) this.second;
                LogLevelChecker.debug("TextureViewImpl", "Surface set on Preview.");
                holder.request.provideSurface(surface, ExecutorProvider.directExecutor(), new ResultForwarder(6, r));
                final StringBuilder sb2 = new StringBuilder("provideSurface[request=");
                sb2.append(holder.request);
                sb2.append(" surface=");
                sb2.append(surface);
                sb2.append("]");
                return sb2.toString();
            }
            default: {
                final Executor executor2 = (Executor) this.first;
                final LambdaBase gn = (LambdaBase) this.second;
                final AtomicBoolean atomicBoolean2 = new AtomicBoolean(false);
                // Same cancellation-flag pattern as kind 11, but this branch returns a unit value
                // and not a label.
                r.addCancellationListener(new CancelFlag(atomicBoolean2, 1), DirectExecutor.INSTANCE);
                executor2.execute(new DispatchTask2(atomicBoolean2, r, (ValueProvider3) gn));
                return UnitValue.INSTANCE;
            }
        }
    }

}
