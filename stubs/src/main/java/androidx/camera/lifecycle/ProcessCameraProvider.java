/*
 * Nothing opens a camera device, and the selector's lens is never read.
 */
package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.media.Image;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import camerastub.CameraScene;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for CameraX's ProcessCameraProvider (androidx.camera is not served here, and there is
 * no camera device): binding use cases to a lifecycle "opens" a camera that looks at
 * camerastub.CameraScene. While the owner is at least started, every bound ImageAnalysis gets the
 * scene as RGBA_8888 frames on its executor, one at a time (the next after the last is closed).
 * unbindAll() stops the frames. Previews show nothing.
 */
public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private static final long FRAME_INTERVAL_MS = 50;

    private final ScheduledExecutorService camera = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "stand-in camera");
        thread.setDaemon(true);
        return thread;
    });
    private final List<ImageAnalysis> analyses = new ArrayList<>();
    private LifecycleOwner owner;
    private ScheduledFuture<?> frames;

    private ProcessCameraProvider() {
    }

    /**
     * The context is ignored and the future is already done, whereas CameraX's future completes
     * only after its start-up.
     */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return new DoneFuture<>(INSTANCE);
    }

    /**
     * Returns nothing, where CameraX returns the bound Camera.
     */
    public synchronized void bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector selector, UseCase... useCases) {
        owner = lifecycleOwner;
        for (UseCase useCase : useCases) {
            if (useCase instanceof ImageAnalysis) {
                analyses.add((ImageAnalysis) useCase);
            }
        }
        if (frames == null) {
            frames = camera.scheduleWithFixedDelay(this::deliverFrames, 0, FRAME_INTERVAL_MS, TimeUnit.MILLISECONDS);
        }
    }

    public synchronized void unbindAll() {
        analyses.clear();
        owner = null;
        if (frames != null) {
            frames.cancel(false);
            frames = null;
        }
    }

    private void deliverFrames() {
        List<ImageAnalysis> bound;
        synchronized (this) {
            if (owner == null || !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                return;
            }
            bound = new ArrayList<>(analyses);
        }
        Bitmap scene = CameraScene.current();
        if (scene == null) {
            return;
        }
        for (ImageAnalysis analysis : bound) {
            Executor executor = analysis.getExecutor();
            ImageAnalysis.Analyzer analyzer = analysis.getAnalyzer();
            // OPEN is one static flag, so all bound analyses share a single open frame, and each
            // tick gives it to the first one with an analyzer set; the backpressure strategy is
            // never read, unlike CameraX, where each analysis gets its own frames and
            // blocking-producer may queue several.
            if (executor == null || analyzer == null || !Frame.OPEN.compareAndSet(false, true)) {
                continue;
            }
            Frame frame = new Frame(scene.copy(Bitmap.Config.ARGB_8888, false));
            executor.execute(() -> analyzer.analyze(frame));
        }
    }

    /** One frame of the scene; at most one is open at a time (keep-only-latest). */
    private static final class Frame implements ImageProxy {
        static final AtomicBoolean OPEN = new AtomicBoolean(false);
        private final Bitmap bitmap;
        private final Image image;
        private boolean closed;

        Frame(Bitmap bitmap) {
            this.bitmap = bitmap;
            this.image = new Image() {
                @Override
                public int getFormat() {
                    return PixelFormat.RGBA_8888;
                }

                @Override
                public int getWidth() {
                    return bitmap.getWidth();
                }

                @Override
                public int getHeight() {
                    return bitmap.getHeight();
                }

                @Override
                public long getTimestamp() {
                    return 0;
                }

                @Override
                public int getTransform() {
                    return 0;
                }

                @Override
                public int getScalingMode() {
                    return 0;
                }

                // There are no planes, so pixels come only through toBitmap; a real RGBA_8888
                // frame has one plane.
                @Override
                public Plane[] getPlanes() {
                    return new Plane[0];
                }

                @Override
                public void close() {
                    Frame.this.close();
                }
            };
        }

        @Override
        public int getWidth() {
            return bitmap.getWidth();
        }

        @Override
        public int getHeight() {
            return bitmap.getHeight();
        }

        @Override
        public int getFormat() {
            return PixelFormat.RGBA_8888;
        }

        @Override
        public Image getImage() {
            return closed ? null : image;
        }

        @Override
        public Bitmap toBitmap() {
            return bitmap.copy(Bitmap.Config.ARGB_8888, false);
        }

        @Override
        public synchronized void close() {
            if (!closed) {
                closed = true;
                OPEN.set(false);
            }
        }
    }

    /** A future that is done when returned (the stand-in camera needs no start-up). */
    private static final class DoneFuture<V> implements ListenableFuture<V> {
        private final V value;

        DoneFuture(V value) {
            this.value = value;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            executor.execute(listener);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public V get() {
            return value;
        }

        @Override
        public V get(long timeout, TimeUnit unit) {
            return value;
        }
    }
}
