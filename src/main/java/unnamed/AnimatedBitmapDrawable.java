/*
 * Draws animation frames produced by an ImageDecodeTask. The task does its work through its own
 * work handler, while this class draws the current frame bitmap through a scale matrix built from
 * the drawable bounds and the task's sample size. Start and stop requests are posted as tasks to
 * that handler. When animateOnVisibility is set, visibility changes start or stop decoding.
 * Several Drawable.Callback owners can share one instance: they are held as weak references and
 * are notified whenever the drawable invalidates itself.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class AnimatedBitmapDrawable extends Drawable implements Animatable, FrameRenderListener {
    public final Paint paint = new Paint();
    /**
     * Clears no paint flags and sets flags 3, which is ANTI_ALIAS_FLAG (1) plus FILTER_BITMAP_FLAG
     * (2), so scaled frames are smoothed.
     */
    public final PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, 3);
    public final Matrix matrix = new Matrix();
    public final HashSet bitmaps = new HashSet();
    public Bitmap currentFrame;
    public final FrameHandler handler = new FrameHandler(this, Looper.getMainLooper());
    public final MultiTaskRunnable frameTask = new MultiTaskRunnable(12, this);
    public boolean animateOnVisibility = true;
    /**
     * Weak references to every Drawable.Callback seen by setVisible. setVisible prunes cleared
     * ones, and invalidateSelf notifies the live ones.
     */
    public final HashSet callbacks = new HashSet();
    public final ImageDecodeTask decodeTask;
    /**
     * When true, both intrinsic dimensions report -1, meaning no intrinsic size.
     */
    public boolean unknownSize = false;

    public AnimatedBitmapDrawable(ImageDecodeTask imageDecodeTask) {
        paint.setAntiAlias(true);
        decodeTask = imageDecodeTask;
    }

    /**
     * Adds the bytes of the task's non-recycled cached bitmaps and the capacity of its frame
     * buffer, both read under the task lock, then the current frame if it is live. The Math.max
     * makes a drawable holding nothing report 1 instead of 0.
     */
    public final int getMemorySize() {
        ImageDecodeTask imageDecodeTask = decodeTask;
        int size = 0;
        synchronized (imageDecodeTask.lock) {
            HashSet<Bitmap> cachedBitmaps = imageDecodeTask.cachedBitmaps;
            for (Bitmap bitmap : cachedBitmaps) {
                if (!bitmap.isRecycled()) {
                    size += bitmap.getAllocationByteCount();
                }
            }
            Buffer frameBuffer = imageDecodeTask.frameBuffer;
            if (frameBuffer != null) {
                size += frameBuffer.capacity();
            }
        }
        Bitmap bitmap2 = currentFrame;
        if (bitmap2 != null && !bitmap2.isRecycled()) {
            size += currentFrame.getAllocationByteCount();
        }
        return Math.max(1, size);
    }

    public final void scheduleStart() {
        ImageDecodeTask imageDecodeTask = decodeTask;
        imageDecodeTask.workHandler.post(new RenderListenerTask(imageDecodeTask, this, 0));
        // The RenderListenerTask with mode 0 is posted before the start. With animateOnVisibility
        // the task is always started; otherwise it is started only when it is not already running.
        if (animateOnVisibility) {
            imageDecodeTask.start();
        } else if (!imageDecodeTask.isRunning()) {
            imageDecodeTask.start();
        }
    }

    public final void scheduleStop() {
        ImageDecodeTask imageDecodeTask = decodeTask;
        imageDecodeTask.workHandler.post(new RenderListenerTask(imageDecodeTask, this, 1));
        // After posting the mode-1 listener task, the task is stopped directly when
        // animateOnVisibility is set. Otherwise a RenderTask with mode 1 is posted to the work
        // handler instead.
        if (animateOnVisibility) {
            imageDecodeTask.stop();
        } else {
            imageDecodeTask.workHandler.post(new RenderTask(imageDecodeTask, 1));
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        Bitmap bitmap = currentFrame;
        // Does nothing until a frame exists, and never hands a recycled bitmap to the canvas.
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.setDrawFilter(drawFilter);
            canvas.drawBitmap(currentFrame, matrix, paint);
        }
    }

    @Override
    public final int getIntrinsicHeight() {
        if (unknownSize) {
            return -1;
        }
        // Any exception while reading the task's bounds yields 0 instead of propagating;
        // getIntrinsicWidth follows the same rule.
        try {
            return decodeTask.getBounds().height();
        } catch (Exception unused) {
            return 0;
        }
    }

    @Override
    public final int getIntrinsicWidth() {
        if (unknownSize) {
            return -1;
        }
        try {
            return decodeTask.getBounds().width();
        } catch (Exception unused) {
            return 0;
        }
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, so callers assume frames may contain transparent pixels.
        return -3;
    }

    @Override
    public final void invalidateSelf() {
        Drawable.Callback callback;
        super.invalidateSelf();
        // Iterates over a copy so the set can change while callbacks run. The framework's own
        // callback is skipped because super.invalidateSelf has already notified it.
        Iterator it = new HashSet(callbacks).iterator();
        while (it.hasNext()) {
            WeakReference weakReference = (WeakReference) it.next();
            if ((callback = (Drawable.Callback) weakReference.get()) != null && callback != super.getCallback()) {
                callback.invalidateDrawable(this);
            }
        }
    }

    @Override
    public final boolean isRunning() {
        return decodeTask.isRunning();
    }

    @Override
    public final void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        ImageDecodeTask imageDecodeTask = decodeTask;
        // Saves the sample size before recomputing, so the end of the method can tell whether the
        // frame bitmap must be reallocated.
        final int sampleSize = imageDecodeTask.getSampleSize();
        int width = getBounds().width();
        int height = getBounds().height();
        Handler handler = imageDecodeTask.workHandler;
        final int newSampleSize = imageDecodeTask.computeSampleSize(width, height);
        // A changed sample size removes any pending render and posts a SampleSizeTask carrying
        // whether the task was running.
        if (newSampleSize != imageDecodeTask.getSampleSize()) {
            boolean running = imageDecodeTask.isRunning();
            handler.removeCallbacks(imageDecodeTask.renderRunnable);
            handler.post(new SampleSizeTask(imageDecodeTask, newSampleSize, running));
        }
        // Maps the subsampled frame onto the bounds. For example, a 400-pixel-wide image with
        // sample size 2 and 100-pixel bounds gives 100*2/400 = 0.5, so the 200-pixel frame is
        // drawn 100 pixels wide.
        float width2 = ((getBounds().width() * 1.0f) * newSampleSize) / imageDecodeTask.getBounds().width();
        float height2 = ((getBounds().height() * 1.0f) * newSampleSize) / imageDecodeTask.getBounds().height();
        matrix.setScale(width2, height2);
        // Allocates a new frame at the subsampled size using integer division, so a 401-pixel
        // width with sample size 2 gives 200.
        if (newSampleSize != sampleSize) {
            currentFrame = Bitmap.createBitmap(imageDecodeTask.getBounds().width() / newSampleSize, imageDecodeTask.getBounds().height() / newSampleSize, Bitmap.Config.ARGB_8888);
        }
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public final boolean setVisible(boolean visible, boolean restart) {
        boolean registered = false;
        // Walks a copy of the callbacks. Cleared references are collected for removal, the current
        // framework callback marks itself as already registered, and every other live callback is
        // invalidated.
        ArrayList arrayList = new ArrayList();
        Drawable.Callback callback = super.getCallback();
        HashSet hashSet = callbacks;
        Iterator it = new HashSet(hashSet).iterator();
        while (it.hasNext()) {
            WeakReference weakReference = (WeakReference) it.next();
            Drawable.Callback otherCallback = (Drawable.Callback) weakReference.get();
            if (otherCallback == null) {
                arrayList.add(weakReference);
            } else if (otherCallback == callback) {
                registered = true;
            } else {
                otherCallback.invalidateDrawable(this);
            }
        }
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            hashSet.remove((WeakReference) it2.next());
        }
        if (!registered) {
            hashSet.add(new WeakReference(callback));
        }
        // Visibility drives playback only with animateOnVisibility, and only when the running
        // state actually has to change.
        if (animateOnVisibility) {
            ImageDecodeTask imageDecodeTask = decodeTask;
            if (visible) {
                if (!imageDecodeTask.isRunning()) {
                    scheduleStart();
                }
            } else if (imageDecodeTask.isRunning()) {
                scheduleStop();
            }
        }
        return super.setVisible(visible, restart);
    }

    @Override
    public final void start() {
        ImageDecodeTask imageDecodeTask = decodeTask;
        // A running task is stopped first. The RenderTask with mode 4 is then posted ahead of
        // scheduleStart's listener task, so the work handler runs it first.
        if (imageDecodeTask.isRunning()) {
            imageDecodeTask.stop();
        }
        imageDecodeTask.workHandler.post(new RenderTask(imageDecodeTask, 4));
        scheduleStart();
    }

    @Override
    public final void stop() {
        scheduleStop();
    }
}
