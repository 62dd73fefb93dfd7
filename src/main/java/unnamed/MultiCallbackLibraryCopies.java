// Library-internal roles merged into MultiCallback that nothing in the app constructs; kept aside, not built.
// (Material TextInputLayout end-icon tooltip onCleared; SQLite no-backup-directory open-helper factory
// createOpenHelper; CameraX ring buffer onImageAvailable; WebRTC VideoSink onFrame; CameraX
// CallbackToFutureAdapter resolvers onCaptureCompleted kinds 0/12/13/default; the kind 14 branch of
// onApplyWindowInsets, an insets tracker telling its listeners; Compose snapshot observer handle
// removeSelf, taking its observer out of the registry.)
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.google.android.material.internal.CheckableImageButton;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;

import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;
import org.webrtc.VideoSource;

/**
 * One object serves several callback roles. kind selects a branch only in onCaptureCompleted, and
 * each method casts target to the type its role expects.
 */
final class MultiCallbackLibraryCopies implements Dismissible, CompleterResolver, IconStateListener, VideoSink, OpenHelperFactory {
    /**
     * Read only by onCaptureCompleted: 0, 12 and 13 have their own branches, and any other value
     * takes the TextureView branch.
     */
    public final int kind;
    public final Object target;

    MultiCallbackLibraryCopies(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    // onApplyWindowInsets, kind 14:
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        InsetsTracker tracker = (InsetsTracker) this.target;
        ArrayList<InsetsListenerEntry> arrayList = tracker.listeners;
        // Each set is the per-side maximum of the two type masks, computed once for the current
        // insets and once ignoring visibility.
        Insets insets = Insets.max(windowInsetsCompat.getInsets(519), windowInsetsCompat.getInsets(64));
        Insets stableInsets = Insets.max(windowInsetsCompat.getInsetsIgnoringVisibility(519), windowInsetsCompat.getInsetsIgnoringVisibility(64));
        // Listeners are notified only when either set differs from the tracker's stored one. They
        // are walked from last to first, and each receives both sets before its onInsetsChanged
        // runs.
        if (!insets.equals(tracker.insets) || !stableInsets.equals(tracker.stableInsets)) {
            tracker.insets = insets;
            tracker.stableInsets = stableInsets;
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                InsetsListenerEntry entry = arrayList.get(size);
                entry.insets = insets;
                entry.stableInsets = stableInsets;
                entry.onInsetsChanged();
            }
        }
        // The insets are returned as received, not consumed.
        return windowInsetsCompat;
    }

    @Override
    public void onCleared() {
        CheckableImageButton checkableImageButton = ((IconFieldLayout) this.target).endIconView;
        // Resets the end icon's tooltip to its content description.
        ViewTooltips.setText(checkableImageButton, checkableImageButton.getContentDescription());
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(OpenHelperConfig config) {
        Context context = (Context) this.target;
        String str = config.name;
        OpenHelperCallback callback = config.callback;
        // A null or empty name is rejected, because this factory always opens its database in the
        // no-backup directory.
        if (str == null || str.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        return new FrameworkOpenHelper(context, str, callback, true, true);
    }

    @Override
    public void onImageAvailable(ImageSource imageSource) {
        ImageRingHolder holder = (ImageRingHolder) this.target;
        try {
            // An IllegalStateException from acquiring or queueing is caught below and only logged.
            CapturedImage image = imageSource.acquireLatestImage();
            if (image != null) {
                ImageRingBuffer ringBuffer = holder.ringBuffer;
                ringBuffer.getClass();
                ImageMetadata metadata = image.getImageInfo();
                boolean z = metadata instanceof CameraMetadataInfo;
                Object evicted = null;
                CaptureState state;
                if (z) {
                    state = ((CameraMetadataInfo) metadata).state;
                } else {
                    state = null;
                }
                // only frames with settled focus, exposure and white balance are queued
                if (state == null || (state.getAfState() != AfState.LOCKED_FOCUSED && state.getAfState() != AfState.PASSIVE_FOCUSED
                        || (state.getAeState() != AeState.CONVERGED || state.getAwbState() != AwbState.CONVERGED))) {
                    ((RingBufferListener) ringBuffer.listener).getClass();
                    // A rejected frame is closed at once and never queued; an image without camera
                    // metadata has a null state and is rejected too.
                    image.close();
                    return;
                }
                synchronized (ringBuffer.lock) {
                    // The queue holds at most three images: with three present, one is dequeued
                    // before the new image goes to the front, so the count stays at three.
                    if (((ArrayDeque) ringBuffer.queue).size() >= 3) {
                        evicted = ringBuffer.dequeue();
                    }
                    ((ArrayDeque) ringBuffer.queue).addFirst(image);
                }
                // The dequeued image is closed after the lock has been released.
                if ((RingBufferListener) ringBuffer.listener != null && evicted != null) {
                    ((CapturedImage) evicted).close();
                    return;
                }
            }
        } catch (IllegalStateException e) {
            if (CameraLog.isLoggable(6, "CXCP")) {
                Log.e("CXCP", "Failed to acquire latest image");
            }
        }
    }

    @Override
    public void onFrame(VideoFrame videoFrame) {
        VideoSource.b((VideoSource) this.target, videoFrame);
    }

    @Override
    public Object onCaptureCompleted(ResultHandler ResultHandler) {
        switch (this.kind) {
            case 0: {
                CameraPresencePipe pipe = (CameraPresencePipe) this.target;
                // Kind 0 passes the pipe and the handler to a task launched on the pipe's own
                // scope.
                CoroutineLauncher.launch(pipe.scope, null, null, new BackupUpdateTask(pipe, ResultHandler, null, 27), 3);
                return "FetchData for PipeCameraPresence0";
            }
            case 12: {
                SettableFutureHolder futureHolder = (SettableFutureHolder) this.target;
                // The handler is stored so the holder can complete its future later; a holder with
                // hash 42 gives the label "SettableFuture hashCode: 42".
                futureHolder.completer = ResultHandler;
                return "SettableFuture hashCode: " + futureHolder.hashCode();
            }
            case 13:
                ((SurfaceOutputHolder) this.target).closeCompleter = ResultHandler;
                return "SurfaceOutputImpl close future complete";
            default:
                ((TextureViewHolder) this.target).nextFrameCompleter.set(ResultHandler);
                return "textureViewImpl_waitForNextFrame";
        }
    }

    public void removeSelf() {
        // Replaces CallbackRegistry.entries with a newly built list under the registry lock
        // instead of editing the old list.
        Combiner Combiner = (Combiner) this.target;
        synchronized (CallbackRegistry.lock) {
            Object entries = CallbackRegistry.entries;
            // The capacity comes from sizeOrDefault on the current entries, with 10 as its
            // fallback.
            ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault((Iterable) entries, 10));
            Iterator iterator = ((Iterable) entries).iterator();
            // only the first entry equal to the target is left out
            boolean removed = false;
            while (iterator.hasNext()) {
                Object o = iterator.next();
                boolean keep = true;
                // Entries are compared by equality, not identity; for example, removing A from [A,
                // B, A] leaves [B, A].
                if (!removed && KotlinChecks.areEqual(o, Combiner)) {
                    removed = true;
                    keep = false;
                }
                if (keep) {
                    list.add(o);
                }
            }
            // If no entry matches, the registry still receives a fresh list holding the same
            // entries.
            CallbackRegistry.entries = list;
        }
    }
}
