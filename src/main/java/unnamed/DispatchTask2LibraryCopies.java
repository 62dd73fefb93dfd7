/*
 * Cases of DispatchTask2 that copy library internals (CameraX preview and surface view, WorkManager,
 * fragment special effects, WebRTC renderers, emoji2 font metadata); no app file constructs them.
 * Moved verbatim; not built (stays out).
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;
import com.velveza.aidata.plus.task.FileAccessTaskListActivity;
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import org.webrtc.EglRenderer;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;

/**
 * Runs one of several deferred actions chosen by the integer type field, each reading its inputs
 * from the untyped first, second and third slots and casting them to the types that branch
 * expects. Only types 3, 4, 7, 13, 14, 23 and 24 have a branch here, and any other value falls
 * through the switch without doing anything. The slots must already hold objects of the matching
 * types when run is called, or the casts throw ClassCastException.
 */
final class DispatchTask2LibraryCopies {
    // @@MEMBERS@@
    public final void run() {
        // The type value picks one branch, and every branch ends in break, so no case runs on into
        // the next.
        switch (this.type) {
                        // kind 3: library copy (CameraX preview source)
            case 3: {
                // Slots: a list of camera entries, the observer to detach, and the camera id to
                // match.
                ArrayList cameras = (ArrayList) this.first;
                ChangeListener observer = (ChangeListener) this.second;
                String id = (String) this.third;
                // Look up the entry whose id matches
                try {
                    // The loop stops at the first entry whose id matches, so with duplicate ids
                    // the later entries keep the observer, and with no match nothing is removed;
                    // an IllegalArgumentException from the lookup or removal is swallowed and
                    // leaves the observer attached.
                    for (Object camObj : cameras) {
                        CameraPreviewSource cam = (CameraPreviewSource) camObj;
                        if (NullChecks.areEqual(cam.getCameraId(), id)) {
                            CameraSource preview = cam;
                            if (preview != null) {
                                ObservableData pipeline = preview.getStateData();
                                // When the entry has no state data, the observer is not removed.
                                if (pipeline != null) {
                                    pipeline.removeObserver(observer);
                                }
                            }
                            break;
                        }
                    }
                } catch (IllegalArgumentException e) {
                    // ignore
                }
                break;
            }
            // kind 4: library copy (WorkManager runtime)
            case 4: {
                // Slots: the work database, the name whose work is to be cancelled (it is bound to
                // name=? below), and the runtime handle that the cancellation uses.
                WorkDatabase db = (WorkDatabase) this.first;
                String workId = (String) this.second;
                WorkRuntime token = (WorkRuntime) this.third;
                ItemBinding dao = db.workSpecDao();
                // Selects the ids of work specs linked to the given name whose state is not one of
                // the three excluded codes; the one ? placeholder is why the statement is acquired
                // with a single argument slot.
                SqlQuery query = SqlQuery.acquire(1, "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                query.bindString(1, workId);
                SqlDatabase database = (WorkDatabase_Impl) dao.database;
                database.ensureAccessible();
                final Cursor c = FlowUtils.query(database, query);
                ArrayList<String> ids;
                // Ids are copied out of the cursor first, and the finally block closes the cursor
                // and releases the statement even if reading fails, so the cancellation below runs
                // with no cursor open.
                try {
                    ids = new ArrayList<>(c.getCount());
                    while (c.moveToNext()) {
                        ids.add(c.getString(0));
                    }
                } finally {
                    c.close();
                    query.release();
                }
                // Each matching id is cancelled on its own, and an empty result cancels nothing.
                for (String id : ids) {
                    WorkCancellation.cancel(token, id);
                }
                break;
            }
            // kind 7: library copy (fragment special effects)
            case 7: {
                ViewGroup container = (ViewGroup) this.first;
                View child = (View) this.second;
                ViewAnimationEffect fragment = (ViewAnimationEffect) this.third;
                // Both parameter checks run before any view work, so a null container or effect
                // fails before the transition is touched.
                NullChecks.checkParameter(container, "$container");
                NullChecks.checkParameter(fragment, "this$0");
                // The child's view transition is ended first, and only after that is the effect's
                // operation told that it is complete.
                container.endViewTransition(child);
                ((EffectOperation) fragment.animationInfo.operation).completeEffect(fragment);
                break;
            }
            // kind 13: library copy (WebRTC EglRenderer)
            case 13: {
                EglRenderer renderer = (EglRenderer) this.first;
                CountDownLatch latch = (CountDownLatch) this.second;
                EglRenderer.FrameListener listener = (EglRenderer.FrameListener) this.third;
                // The renderer, latch and frame listener are passed unchanged, in slot order, to
                // the static helper.
                EglRenderer.e(renderer, latch, listener);
                break;
            }
            // kind 14: library copy (emoji2 font metadata loader)
            case 14: {
                ShareFolderBinding helper = (ShareFolderBinding) this.first;
                ObserverBase observer2 = (ObserverBase) this.second;
                // Slots: a holder of the context, the observer that receives the outcome, and the
                // executor that the load will use.
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.third;
                try {
                    FontProviderConfig provider = FontProviders.find((Context) helper.context);
                    // A missing provider throws inside the try, so it reaches the same catch as a
                    // load failure: observer2 gets the exception and the executor is shut down.
                    if (provider == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontMetadataLoader state = (FontMetadataLoader) (MetadataLoader) provider.loader;
                    // The executor is stored under the loader's lock before load is called, so the
                    // loader already holds it when loading starts.
                    synchronized (state.lock) {
                        state.executor = executor;
                    }
                    ((MetadataLoader) provider.loader).load(new LoaderCallback(observer2, executor));
                } catch (Throwable t) {
                    // On failure the observer is notified first and the executor is shut down
                    // after it; on success this branch does not shut the executor down.
                    observer2.onFailure(t);
                    executor.shutdown();
                }
                break;
            }
            // kind 23: library copy (CameraX SurfaceViewPreview)
            case 23: {
                SurfaceViewPreview preview = (SurfaceViewPreview) this.first;
                Event request = (Event) this.second;
                Disposable completer = (Disposable) this.third;
                // The callback's pending state is reset before the new request is looked at.
                SurfaceCallback binding4 = preview.surfaceCallback;
                binding4.reset();
                // skipNextRequest works once: it is cleared here, and the request is cancelled and
                // its completer finished with null instead of being stored.
                if (binding4.skipNextRequest) {
                    binding4.skipNextRequest = false;
                    request.cancel();
                    request.completer.complete(null);
                } else {
                    binding4.request = request;
                    binding4.listener = completer;
                    Size newSize = request.resolution;
                    binding4.targetSize = newSize;
                    // completed is cleared, so the stored request stays pending until tryComplete
                    // succeeds.
                    binding4.completed = false;
                    // If no surface of the right size is ready yet, the holder is given the
                    // requested size and completion waits for the new surface; for example, a
                    // 1280x720 request calls setFixedSize(1280, 720).
                    if (!binding4.tryComplete()) {
                        LogLevelChecker.debug("SurfaceViewImpl", "Wait for new Surface creation.");
                        binding4.preview.surfaceView.getHolder().setFixedSize(newSize.getWidth(), newSize.getHeight());
                    }
                }
                break;
            }
            // kind 24: library copy (WebRTC VideoFileRenderer)
            case 24: {
                VideoFileRenderer renderer2 = (VideoFileRenderer) this.first;
                VideoFrame.I420Buffer buffer = (VideoFrame.I420Buffer) this.second;
                VideoFrame frame = (VideoFrame) this.third;
                // The renderer, the I420 buffer and the frame are passed unchanged, in slot order,
                // to the static helper.
                VideoFileRenderer.d(renderer2, buffer, frame);
                break;
            }
            // @@CASES@@
        }
    }
}
