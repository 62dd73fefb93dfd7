/*
 * Cases of RetryTask that copy library internals (CameraX camera2-pipe pipeline, capture sequences,
 * surfaces and camera repository; WebRTC EGL renderer; coroutine dispatch); no app file constructs
 * them. Moved verbatim; not built (stays out).
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.Size;
import android.view.Surface;
import com.velveza.aidata.plus.task.FileAccessTaskListActivity;
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;
import com.velveza.library.asustorfileaccess.kt.database.entity.BackupTaskEntity;
import com.google.android.material.textfield.TextInputLayout;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Lazy;
import org.webrtc.EglRenderer;

/**
 * Each run call picks one action by kind and casts first and second to the pair of types that
 * action expects. A pair of other types fails with ClassCastException before any work is done.
 */
final class RetryTaskLibraryCopies {
    // used by kind 12 (CameraX)
    private final void stopPipeline() {
        // Stops the camera pipeline presence source and then signals the ResultHandler in second.
        // Only the first call clears the frame buffer, stops the camera ID collection and releases
        // the component. The handler thread part and the final complete run on every call.
        final CameraControllerState cameraControllerState = (CameraControllerState) this.first;
        final ResultHandler resultHandler = (ResultHandler) this.second;
        final FullScreenBinding fullScreenBinding = cameraControllerState.binding;
        // getAndSet returns the previous value, so only the first caller sees false and runs the
        // release steps. Later callers skip straight to the executor and thread cleanup.
        if (!((AtomicBoolean) fullScreenBinding.stopped).getAndSet(true)) {
            FrameBuffer frameBuffer = (FrameBuffer) fullScreenBinding.frameBuffer;
            // active is turned off before taking the lock, and current, count and pending are then
            // reset together under it. Code that reads the buffer under the same lock never sees a
            // mix of old and cleared fields.
            frameBuffer.active = false;
            synchronized (frameBuffer.lock) {
                frameBuffer.current = null;
                frameBuffer.count = 0;
                frameBuffer.pending.clear();
            }
            CameraIdFlow cameraIdFlow = (CameraIdFlow) fullScreenBinding.cameraIdFlow;
            Log.i("PipePresenceSrc", "Stopping camera ID flow collection.");
            // compareAndSet from true to false lets exactly one stopper cancel the collection job,
            // even if another stopper races with it. When collecting is already false, the job is
            // left as it is.
            if (cameraIdFlow.collecting.compareAndSet(true, false)) {
                CollectionJob collectionJob = cameraIdFlow.collectionJob;
                if (collectionJob != null) {
                    collectionJob.cancel(null);
                }
                cameraIdFlow.collectionJob = null;
            }
            // The isInitialized check keeps the stop from building the component only to release
            // it at once.
            if (((Lazy) fullScreenBinding.component).isInitialized()) {
                ComponentHolder componentHolder = (ComponentHolder) ((Lazy) fullScreenBinding.component).getValue();
                synchronized (componentHolder.lock) {
                    // A second release of the same holder throws IllegalStateException. The
                    // released flag is set under the same lock that guards this check.
                    if (componentHolder.released) {
                        throw new IllegalStateException("Check failed.");
                    }
                    ((ComponentRef) componentHolder.owner.reference.get()).release();
                    componentHolder.released = true;
                }
            }
        }
        // Without a handler thread there is neither an executor to shut down nor a thread to quit.
        // The isShutdown check under the executor's lock makes a repeated stop skip shutdown().
        if (cameraControllerState.handlerThread != null) {
            Executor executor = cameraControllerState.executor;
            if (executor instanceof ManagedExecutor) {
                ManagedExecutor managedExecutor = (ManagedExecutor) executor;
                synchronized (managedExecutor.lock) {
                    if (!managedExecutor.service.isShutdown()) {
                        managedExecutor.service.shutdown();
                    }
                }
            }
            cameraControllerState.handlerThread.quit();
        }
        // complete(null) is reached on every call, including calls that skipped the release block.
        // The caller waiting on the handler is therefore always released.
        resultHandler.complete(null);
    }
    // @@MEMBERS@@
    public final void run() {
        switch (this.kind) {
                        // kind 6: library copy (CameraX capture sequence callbacks)
            case 6:
                CaptureSequenceCallbackHolder captureSequenceCallbackHolder = (CaptureSequenceCallbackHolder) this.first;
                // Reports the capture sequence on the session in second as aborted, passing -1 as
                // the sequence id to the Camera2 callback.
                captureSequenceCallbackHolder.callback.onCaptureSequenceAborted((CameraCaptureSession) this.second, -1);
                return;
            // kind 8: library copy (CameraX camera instance)
            case 8:
                ((CameraInstance) this.first).getSessionHost().getCallbacks().remove((ChangeListener) this.second);
                return;
            // kind 9: library copy (CameraX preview session)
            case 9:
                ((CameraPreviewSource) this.first).getRecord().register((SessionObserver) this.second);
                return;
            // kind 10: library copy (CameraX camera repository)
            case 10:
                CameraRepositoryState cameraRepositoryState = (CameraRepositoryState) this.first;
                CameraInstance cameraInstance = (CameraInstance) this.second;
                // The removal, the empty check and the session teardown all happen under one lock.
                // Another thread adding an instance cannot slip in between the last removal and
                // the close.
                synchronized (cameraRepositoryState.lock) {
                    cameraRepositoryState.instances.remove(cameraInstance);
                    if (cameraRepositoryState.instances.isEmpty()) {
                        // getClass() serves as a null check: a null session throws
                        // NullPointerException before close is tried.
                        cameraRepositoryState.session.getClass();
                        cameraRepositoryState.session.close(null);
                        // Both session fields are nulled only when the last instance has left.
                        // With instances remaining, the session stays open.
                        cameraRepositoryState.session = null;
                        cameraRepositoryState.sessionHandle = null;
                    }
                }
                return;
            // kind 12: library copy (CameraX pipe presence source stop)
            case 12:
                stopPipeline();
                return;
            // kind 14: library copy (CameraX sync request)
            case 14:
                ((CameraCallbackHolder) this.first).onCallback((SyncRequest) this.second);
                return;
            // kind 18: library copy (CameraX surface session cleanup)
            case 18:
                SurfaceSession surfaceSession = (SurfaceSession) this.first;
                RequestHolder requestHolder = (RequestHolder) this.second;
                // Makes an output surface for the request, bound to a kind 1 cleanup consumer that
                // holds this session and request. It registers the surface with the renderer and
                // stores it under its request so the cleanup can look it up later.
                Surface outputSurface = requestHolder.createSurface(surfaceSession.dispatcher, new CleanupConsumer(1, surfaceSession, requestHolder));
                surfaceSession.renderer.registerOutputSurface(outputSurface);
                surfaceSession.outputSurfaces.put(requestHolder, outputSurface);
                return;
            // kind 19: library copy (CameraX frame listener)
            case 19:
                SurfaceSession surfaceSession2 = (SurfaceSession) this.first;
                Event event = (Event) this.second;
                // frameCount counts surface requests served, not frames drawn.
                surfaceSession2.frameCount++;
                CallbackRegistry callbackRegistry = surfaceSession2.renderer;
                // The renderer's flag must be true and the current thread must be the renderer's
                // thread. Only then is a SurfaceTexture made on its texture id.
                Guards.require((AtomicBoolean) callbackRegistry.flag, true);
                Guards.checkThread((Thread) callbackRegistry.thread);
                SurfaceTexture surfaceTexture = new SurfaceTexture(callbackRegistry.textureId);
                Size size = event.resolution;
                // The default buffer size follows the request. For example, a 1920x1080 resolution
                // gives a 1920 by 1080 buffer.
                surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface = new Surface(surfaceTexture);
                Handle handle = surfaceSession2.dispatcher;
                event.setListener(handle, new MultiActionListener(7, surfaceSession2, event));
                event.provideSurface(surface, handle, new FrameListener(surfaceSession2, event, surfaceTexture, surface));
                // The frame listener is attached only after the surface has been handed to the
                // request. frameHandler is the handler that runs its callbacks.
                surfaceTexture.setOnFrameAvailableListener(surfaceSession2, surfaceSession2.frameHandler);
                return;
            // kind 20: library copy (Tink key type)
            case 20:
                KeyType keyType = (KeyType) this.first;
                String str3 = (String) this.second;
                try {
                    // Blocks until the surface's termination future completes. A normal end logs
                    // the decremented id together with the current use count.
                    keyType.terminationFuture.get();
                    keyType.logUsage(KeyType.nextId.decrementAndGet(), KeyType.useCount.get(), "Surface terminated");
                    return;
                } catch (Exception e) {
                    // A failed termination logs a warning with the captured stack trace. It then
                    // throws IllegalArgumentException, wrapping the cause and naming the closed
                    // flag and reference count read under the lock.
                    LogLevelChecker.warn("DeferrableSurface", "Unexpected surface termination for " + keyType + "\nStack Trace:\n" + str3);
                    synchronized (keyType.lock) {
                        Object[] objArr2 = {keyType, keyType.closed, Integer.valueOf(keyType.referenceCount)};
                        String message = String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", objArr2);
                        throw new IllegalArgumentException(message, e);
                    }
                }
            // kind 23: library copy (CameraX dual surface session)
            case 23:
                DualSurfaceSession dualSurfaceSession = (DualSurfaceSession) this.first;
                Event event2 = (Event) this.second;
                dualSurfaceSession.frameCount++;
                SurfaceConfig surfaceConfig = dualSurfaceSession.renderer;
                boolean primary = event2.isPrimary;
                Size size2 = event2.resolution;
                Guards.require((AtomicBoolean) surfaceConfig.flag, true);
                Guards.checkThread((Thread) surfaceConfig.thread);
                // isPrimary chooses the primary or the secondary texture id. For a secondary
                // request, secondaryTextureId backs the new SurfaceTexture.
                SurfaceTexture surfaceTexture2 = new SurfaceTexture(primary ? surfaceConfig.primaryTextureId : surfaceConfig.secondaryTextureId);
                surfaceTexture2.setDefaultBufferSize(size2.getWidth(), size2.getHeight());
                Surface surface2 = new Surface(surfaceTexture2);
                event2.provideSurface(surface2, dualSurfaceSession.dispatcher, new TextureListener(dualSurfaceSession, surfaceTexture2, surface2));
                // Both textures are kept, but only the secondary one gets the frame-available
                // listener. Primary frames do not trigger frameHandler through this path.
                if (primary) {
                    dualSurfaceSession.primaryTexture = surfaceTexture2;
                    return;
                } else {
                    dualSurfaceSession.secondaryTexture = surfaceTexture2;
                    surfaceTexture2.setOnFrameAvailableListener(dualSurfaceSession, dualSurfaceSession.frameHandler);
                    return;
                }
            // kind 24: library copy (CameraX dual surface cleanup)
            case 24:
                DualSurfaceSession dualSurfaceSession2 = (DualSurfaceSession) this.first;
                RequestHolder requestHolder2 = (RequestHolder) this.second;
                // Matches kind 18, except that the cleanup consumer is built with kind 2 for the
                // dual surface session.
                Surface outputSurface2 = requestHolder2.createSurface(dualSurfaceSession2.dispatcher, new CleanupConsumer(2, dualSurfaceSession2, requestHolder2));
                dualSurfaceSession2.renderer.registerOutputSurface(outputSurface2);
                dualSurfaceSession2.outputSurfaces.put(requestHolder2, outputSurface2);
                return;
            // kind 25: library copy (WebRTC EglRenderer)
            case 25:
                EglRenderer.g((EglRenderer) this.first, (Runnable) this.second);
                return;
            // kind 26: library copy (WebRTC EglRenderer)
            case 26:
                EglRenderer.c((EglRenderer) this.first, (CountDownLatch) this.second);
                return;
            // kind default: (every kind above 28) library copy (coroutine dispatch)
            default:
                ((Continuation2) this.first).dispatch((IoDispatcher) this.second);
                return;
            // @@CASES@@
        }
    }
}
