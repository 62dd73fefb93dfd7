// Library-internal roles merged into MultiActionListener that nothing in the app constructs; kept aside,
// not built. (CameraX: the GL renderer inits 6/8 with their constructors and updateFormat, 3 initInternal,
// 16 waitForCaptureResult, 20 surface recreation, 23 TextureView provideSurface; WorkManager's
// setForegroundAsync 11 (WorkerForegroundCoroutine) and executeAsync (24/default, with its constructor);
// the coroutine future's completion tag 5; onEvent 15/default, the listener chain of DelegatingWrapper2
// and RetryTaskLibraryCopies (7).)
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
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


// public final class MultiActionListener implements ShareListCallback, ShareAppCallback, CompleterResolver, ResultListener, SignalListener, FrameListener, Dismissible, Listener2, MenuItemClickListener {
final class MultiActionListenerLibraryCopies {
    /**
     * Kind 6: first holds the frame processor and second the renderer config, and attachCompleter
     * case 6 reads both back.
     */
    public MultiActionListener(GlFrameProcessor processor, final RendererConfig glRenderer) {
        this.kind = 6;
        final Map emptyMap = Collections.EMPTY_MAP;
        this.first = processor;
        this.second = glRenderer;
    }

    /**
     * Kind 8: same layout as kind 6, with a stream processor in first.
     */
    public MultiActionListener(GlStreamProcessor streamProcessor, final RendererConfig glRenderer) {
        this.kind = 8;
        final Map emptyMap = Collections.EMPTY_MAP;
        this.first = streamProcessor;
        this.second = glRenderer;
    }

    /**
     * Kind 16: first holds the preview source, and second holds the shared list that collects the
     * waiters created in attachCompleter case 16.
     */
    public MultiActionListener(CaptureTask callback, CaptureControl cameraPreviewSource, ArrayList captureResultCompleterRefs) {
        this.kind = 16;
        this.first = cameraPreviewSource;
        this.second = captureResultCompleterRefs;
    }

    /**
     * Kind 24 stores an executor and a lambda; attachCompleter's default branch queues the lambda
     * on that executor.
     */
    public MultiActionListener(Executor executor, Function0 lambda) {
        this.kind = 24;
        this.first = executor;
        // The cast means callers must pass a lambda that also extends Lambda, or construction
        // throws ClassCastException.
        this.second = (Lambda) lambda;
    }

    @Override
    public void updateFormat(final TransformInfo info) {
        final GlFrameProcessor processor = (GlFrameProcessor) this.first;
        final Event request = (Event) this.second;
        // Throws NullPointerException here if first is null.
        processor.getClass();
        SamplerFormat format;
        if (request.spec.requiresYuv() && info.isYuv) {
            format = SamplerFormat.YUV;
        }
        else {
            format = SamplerFormat.DEFAULT;
        }
        final CallbackRegistry registry = processor.registry;
        StateChecks.requireFlag((AtomicBoolean) registry.ready, true);
        StateChecks.requireThread((Thread) registry.thread);
        if ((SamplerFormat) registry.format != format) {
            registry.format = format;
            registry.rebuild(registry.config);
        }
    }

    @Override
    public void onEvent(EventSource source) {
        switch (this.kind) {
            case 15: {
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
    public Object attachCompleter(final ResultHandler r) {
        switch (this.kind) {
            case 3: {
                final CameraRuntime runtime = (CameraRuntime) this.first;
                final Context context = (Context) this.second;
                final Executor executor = runtime.executor;
                // The timestamp is taken on the calling thread before queuing and is passed to the
                // init task together with the handler.
                final long elapsedRealtime = SystemClock.elapsedRealtime();
                executor.execute(new InitTask(runtime, context, executor, 1, r, elapsedRealtime));
                return "CameraX initInternal";
            }
            case 5: {
                final SuspendStep2 step = (CancellableStep) this.first;
                final String s = (String) this.second;
                // The completion task carries r, and the label returned is the string stored in
                // second.
                step.onCompletion(new DirectoryDeleteTask(21, r, step));
                return s;
            }
            case 6: {
                final GlFrameProcessor processor = (GlFrameProcessor) this.first;
                final RendererConfig config = (RendererConfig) this.second;
                final Map emptyMap = Collections.EMPTY_MAP;
                final DispatchTask2 dispatchTask2 = new DispatchTask2(processor, config, r);
                final FailureCallback failureCallback = new FailureCallback(2);
                // The init work and its handler go to the processor's runSafely along with a
                // failure callback; case 8 does the same for the stream processor.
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
                // The same flag, starting false, is shared by the cancellation listener registered
                // on r and the task queued on the executor.
                final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                r.addCancellationListener(new CancelFlag(atomicBoolean, 0), DirectExecutor.INSTANCE);
                executor.execute(new DispatchTask2(atomicBoolean, r, updateTask, 17));
                return "setForegroundAsync";
            }
            case 16: {
                final CaptureControl control = (CaptureControl) this.first;
                final ArrayList list = (ArrayList) this.second;
                final CaptureResultWaiter waiter = new CaptureResultWaiter(r, control);
                // The waiter joins the shared list before it is registered as a state callback, so
                // the list already holds it by the time it can be called.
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
                // The surface is provided with a direct executor and a forwarder wrapping r, so
                // the request's outcome reaches r; the label names both the request and the
                // surface.
                holder.request.provideSurface(surface, ExecutorProvider.directExecutor(), new ResultForwarder(6, r));
                final StringBuilder sb2 = new StringBuilder("provideSurface[request=");
                sb2.append(holder.request);
                sb2.append(" surface=");
                sb2.append(surface);
                sb2.append("]");
                return sb2.toString();
            }
            default: {
                // Reached by kind 24 and any other kind without a case. It uses the same
                // shared-flag pattern as case 11, but the queued task runs the stored lambda.
                final Executor executor2 = (Executor) this.first;
                final Lambda gn = (Lambda) this.second;
                final AtomicBoolean atomicBoolean2 = new AtomicBoolean(false);
                r.addCancellationListener(new CancelFlag(atomicBoolean2, 1), DirectExecutor.INSTANCE);
                executor2.execute(new DispatchTask2(atomicBoolean2, r, (Function0) gn));
                return UnitValue.INSTANCE;
            }
        }
    }
}
