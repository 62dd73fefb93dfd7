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
 * One Runnable multiplexed by type; each case casts first, second and third to the types its
 * constructor stored, so a slot stored in the wrong order fails with ClassCastException at run
 * time.
 */
public final class DispatchTask2 implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The selector argument is not kept; slotIndex picks the case, so it must name a case whose
     * casts match callback, target and extra.
     */
    public DispatchTask2(ChangeCallbacks callback, TargetKeys selector, SyncTarget target, Object extra, int slotIndex) {
        this.type = slotIndex;
        this.first = callback;
        this.second = target;
        this.third = extra;
    }

    public DispatchTask2(OperationHost connection, Operation operation, ResultHandler callback) {
        this.type = 9;
        Map map = Collections.EMPTY_MAP;
        this.first = connection;
        this.second = operation;
        this.third = callback;
    }

    public DispatchTask2(OperationRunner connection, Operation operation, ResultHandler callback) {
        this.type = 11;
        Map map = Collections.EMPTY_MAP;
        this.first = connection;
        this.second = operation;
        this.third = callback;
    }

    /**
     * Unlike the other constructors the throwable goes into first, and case 6 reads it back from
     * there.
     */
    public DispatchTask2(DragState dragState, ResponseCallback call, Throwable throwable) {
        this.type = 6;
        this.second = dragState;
        this.third = call;
        this.first = throwable;
    }

    /**
     * Generic form: arg3 selects the case, and the caller must pass objects in the order that case
     * casts them.
     */
    public DispatchTask2(Object element, Object configuration, Object callback, int arg3) {
        this.type = arg3;
        this.first = element;
        this.second = configuration;
        this.third = callback;
    }

    /**
     * Type 26 reaches the default branch, which runs the value provider only if not already
     * cancelled.
     */
    public DispatchTask2(AtomicBoolean cancelled, ResultHandler resultHandler, ValueProvider3 valueProvider) {
        this.type = 26;
        this.first = cancelled;
        this.second = resultHandler;
        this.third = (ValueSource) valueProvider;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                // An error takes priority; onResult is reached only when error is null, so items
                // may be null on failure.
                Throwable error = (Throwable) this.first;
                ExecutorConfig2 manager = (ExecutorConfig2) this.second;
                List items = (List) this.third;
                if (error != null) {
                    manager.scheduler.onError(error);
                } else {
                    manager.scheduler.onResult(items);
                }
                break;
            }
            case 1: {
                ChangeCallbacks callback = (ChangeCallbacks) this.first;
                SyncTarget target = (SyncTarget) this.second;
                RowInfo info = (RowInfo) this.third;
                callback.onRowBound(TargetKeys.keyOf(target), info);
                break;
            }
            case 2: {
                ChangeCallbacks callback2 = (ChangeCallbacks) this.first;
                SyncTarget target2 = (SyncTarget) this.second;
                TypeAdapterHub adapter = (TypeAdapterHub) this.third;
                callback2.onItemSelected(TargetKeys.keyOf(target2), adapter);
                break;
            }
            case 3: {
                ArrayList cameras = (ArrayList) this.first;
                ChangeListener observer = (ChangeListener) this.second;
                String id = (String) this.third;
                // Look up the entry whose id matches
                try {
                    for (Object camObj : cameras) {
                        CameraPreviewSource cam = (CameraPreviewSource) camObj;
                        if (NullChecks.areEqual(cam.getCameraId(), id)) {
                            CameraSource preview = cam;
                            if (preview != null) {
                                ObservableData pipeline = preview.getStateData();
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
            case 4: {
                WorkDatabase db = (WorkDatabase) this.first;
                String workId = (String) this.second;
                WorkRuntime token = (WorkRuntime) this.third;
                ItemBinding dao = db.workSpecDao();
                // The single placeholder is bound at index 1; acquire(1, ...) must match that
                // argument count.
                SqlQuery query = SqlQuery.acquire(1, "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                query.bindString(1, workId);
                SqlDatabase database = (WorkDatabase_Impl) dao.database;
                database.ensureAccessible();
                final Cursor c = FlowUtils.query(database, query);
                ArrayList<String> ids;
                // Rows are copied out before cancelling so the cursor and query are released even
                // if reading throws.
                try {
                    ids = new ArrayList<>(c.getCount());
                    while (c.moveToNext()) {
                        ids.add(c.getString(0));
                    }
                } finally {
                    c.close();
                    query.release();
                }
                // Cancellation runs after the cursor is closed; an empty result cancels nothing.
                for (String id : ids) {
                    WorkCancellation.cancel(token, id);
                }
                break;
            }
            case 5: {
                DragState drag = (DragState) this.first;
                ResponseCallback call = (ResponseCallback) this.second;
                ApiResponse2 response = (ApiResponse2) this.third;
                HttpCall requestObj = (HttpCall) drag.request;
                // A response that arrives after cancellation is reported as a failure with an
                // IOException instead.
                if (!requestObj.canceller.isCanceled()) {
                    call.onResponse(requestObj, response);
                } else {
                    call.onFailure(requestObj, new IOException("Canceled"));
                }
                break;
            }
            case 6: {
                DragState drag2 = (DragState) this.second;
                ResponseCallback call2 = (ResponseCallback) this.third;
                Throwable error2 = (Throwable) this.first;
                call2.onFailure((HttpCall) drag2.request, error2);
                break;
            }
            case 7: {
                ViewGroup container = (ViewGroup) this.first;
                View child = (View) this.second;
                ViewAnimationEffect fragment = (ViewAnimationEffect) this.third;
                NullChecks.checkParameter(container, "$container");
                NullChecks.checkParameter(fragment, "this$0");
                // endViewTransition must run before the effect is completed so the child is
                // detached first.
                container.endViewTransition(child);
                ((EffectOperation) fragment.animationInfo.operation).completeEffect(fragment);
                break;
            }
            case 8: {
                OperationHost fragment2 = (OperationHost) this.first;
                Runnable action = (Runnable) this.second;
                Runnable finishAction = (Runnable) this.third;
                if (fragment2.ready) {
                    action.run();
                } else {
                    finishAction.run();
                }
                break;
            }
            case 9: {
                OperationHost fragment3 = (OperationHost) this.first;
                Operation cmd = (Operation) this.second;
                Map map = Collections.EMPTY_MAP;
                ResultHandler cb = (ResultHandler) this.third;
                // Only RuntimeException is routed to fail; checked exceptions cannot escape
                // process here, and Errors propagate.
                try {
                    fragment3.processor.process(cmd);
                    cb.complete(null);
                } catch (RuntimeException e) {
                    cb.fail(e);
                }
                break;
            }
            case 10: {
                Context ctx = (Context) this.first;
                String key = (String) this.second;
                DownloadTaskEntity entity = (DownloadTaskEntity) this.third;
                DownloadDao db2 = FileAccessDatabase.LATEST_VERSION.getInstance(ctx).downloadDao();
                String id2 = String.valueOf(entity.uId);
                ((Number) SqliteConnection.performBlocking(db2.database, false, true, new DatabaseOperation(key, id2, 1))).intValue();
                break;
            }
            case 11: {
                OperationRunner conn = (OperationRunner) this.first;
                Operation cmd2 = (Operation) this.second;
                Map map2 = Collections.EMPTY_MAP;
                ResultHandler cb2 = (ResultHandler) this.third;
                try {
                    conn.processor.process(cmd2);
                    cb2.complete(null);
                } catch (RuntimeException e) {
                    cb2.fail(e);
                }
                break;
            }
            case 12: {
                OperationRunner manager2 = (OperationRunner) this.first;
                Runnable r1 = (Runnable) this.second;
                Runnable r2 = (Runnable) this.third;
                if (manager2.ready) {
                    r1.run();
                } else {
                    r2.run();
                }
                break;
            }
            case 13: {
                EglRenderer renderer = (EglRenderer) this.first;
                CountDownLatch latch = (CountDownLatch) this.second;
                EglRenderer.FrameListener listener = (EglRenderer.FrameListener) this.third;
                EglRenderer.e(renderer, latch, listener);
                break;
            }
            case 14: {
                ShareFolderBinding helper = (ShareFolderBinding) this.first;
                ObserverBase observer2 = (ObserverBase) this.second;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.third;
                try {
                    FontProviderConfig provider = FontProviders.find((Context) helper.context);
                    if (provider == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontMetadataLoader state = (FontMetadataLoader) (MetadataLoader) provider.loader;
                    // The executor is set under the loader's lock so a concurrent load sees a
                    // consistent value.
                    synchronized (state.lock) {
                        state.executor = executor;
                    }
                    ((MetadataLoader) provider.loader).load(new LoaderCallback(observer2, executor));
                } catch (Throwable t) {
                    observer2.onFailure(t);
                    executor.shutdown();
                }
                break;
            }
            case 15: {
                FileAccessTaskListActivity activity = (FileAccessTaskListActivity) this.first;
                androidx.recyclerview.widget.g adapter = (DownloadTaskAdapter) this.second;
                List selected = (List) this.third;
                TaskListBinding binding = activity.binding;
                if (binding == null) {
                    NullChecks.throwUninitialized("mBinding");
                    throw null;
                }
                binding.refreshLayout.setRefreshing(false);
                String state = activity.getViewModel().getState();
                // In the wait state only the adapter is refreshed; otherwise pending tasks are
                // flushed.
                if (state.equals("wait")) {
                    adapter.f(0);
                } else {
                    activity.flushDownloadTasks();
                }
                activity.updateSelectionUi(selected.size());
                break;
            }
            case 16: {
                FileAccessTaskListActivity activity2 = (FileAccessTaskListActivity) this.first;
                androidx.recyclerview.widget.g adapter2 = (UploadTaskAdapter) this.second;
                List selected2 = (List) this.third;
                TaskListBinding binding2 = activity2.binding;
                if (binding2 == null) {
                    NullChecks.throwUninitialized("mBinding");
                    throw null;
                }
                binding2.refreshLayout.setRefreshing(false);
                String state2 = activity2.getViewModel().getState();
                if (state2.equals("wait")) {
                    adapter2.f(0);
                } else {
                    activity2.flushUploadTasks();
                }
                activity2.updateSelectionUi(selected2.size());
                break;
            }
            case 17: {
                AtomicBoolean cancelled = (AtomicBoolean) this.first;
                ResultHandler handler = (ResultHandler) this.second;
                NotificationUpdateTask task = (NotificationUpdateTask) this.third;
                // When already cancelled, neither complete nor fail is called, so the handler gets
                // no result.
                if (!cancelled.get()) {
                    try {
                        task.execute();
                        handler.complete(null);
                    } catch (Throwable t) {
                        handler.fail(t);
                    }
                }
                break;
            }
            case 18: {
                CacheOwner owner = (CacheOwner) this.first;
                Flow2 result = (Flow2) this.second;
                StatefulRunnable statefulRunnable = (StatefulRunnable) this.third;
                // Defaults to true, so an interrupted or failed future still reports reschedule as
                // true.
                boolean resultSuccess = true;
                try {
                    resultSuccess = ((Boolean) result.future.get()).booleanValue();
                } catch (InterruptedException | ExecutionException e) {
                    // ignore
                }
                synchronized (owner.lock) {
                    Frame workInfo = WorkIds.idOf(statefulRunnable.spec);
                    String workId2 = workInfo.workSpecId;
                    // Removed only if the stored runnable is this one, so a newer runnable under
                    // the same id is kept.
                    if (owner.getRunnable(workId2) == statefulRunnable) {
                        owner.removeRunnable(workId2);
                    }
                    WorkLogger.getInstance().debug(CacheOwner.TAG, CacheOwner.class.getSimpleName() + " " + workId2 + " executed; reschedule = " + resultSuccess);
                    for (Object listenerInner : owner.listeners) {
                        ((Observer) listenerInner).onExecuted(workInfo, resultSuccess);
                    }
                }
                break;
            }
            case 19: {
                Context ctx2 = (Context) this.first;
                LoginInfoEntity info2 = (LoginInfoEntity) this.second;
                LoginCallback authCallback = (LoginCallback) this.third;
                LoginManager2 manager3 = LoginManager2.getInstance();
                MultiCallback callback3 = new MultiCallback(4, authCallback);
                manager3.getClass();
                Context appCtx = ctx2.getApplicationContext();
                new Thread(new BackgroundTask(appCtx, info2, callback3, 8)).start();
                break;
            }
            case 20: {
                ArrayList entities = (ArrayList) this.first;
                Context ctx3 = (Application) this.second;
                MigrationCallback callback4 = (MigrationCallback) this.third;
                ArrayList migrated = new ArrayList();
                // The list keeps growing, so each iteration starts a thread carrying all entries
                // migrated so far; for three entries the threads see 1, 2 and 3 items.
                for (Object entityObj : entities) {
                    NasLoginInfoEntity nasEntity = (NasLoginInfoEntity) entityObj;
                    LoginInfoEntity login = nasEntity.migrateLoginInfoEntity();
                    migrated.add(login);
                    LoginManager2 manager4 = LoginManager2.getInstance();
                    MultiCallback callback5 = new MultiCallback(5, callback4);
                    manager4.getClass();
                    Context appCtx2 = ctx3.getApplicationContext();
                    new Thread(new BackgroundTask(appCtx2, migrated, callback5, 12)).start();
                }
                break;
            }
            case 21: {
                ArrayList entities = (ArrayList) this.first;
                Context ctx3 = (Application) this.second;
                MigrationCallback callback6 = (MigrationCallback) this.third;
                ArrayList migrated = new ArrayList();
                for (Object entityObj : entities) {
                    NasLoginInfoEntity nasEntity = (NasLoginInfoEntity) entityObj;
                    LoginInfoEntity login = nasEntity.migrateLoginInfoEntity();
                    migrated.add(login);
                    LoginManager2 manager5 = LoginManager2.getInstance();
                    MultiCallback callback7 = new MultiCallback(6, callback6);
                    manager5.getClass();
                    Context appCtx3 = ctx3.getApplicationContext();
                    new Thread(new BackgroundTask(appCtx3, migrated, callback7, 12)).start();
                }
                break;
            }
            case 22: {
                ToolbarLayoutBinding binding3 = (ToolbarLayoutBinding) this.first;
                EntryTarget map3 = (EntryTarget) this.second;
                Map.Entry entry = (Map.Entry) this.third;
                binding3.applyEntry(map3, entry);
                break;
            }
            case 23: {
                SurfaceViewPreview provider2 = (SurfaceViewPreview) this.first;
                Event request = (Event) this.second;
                Disposable completer = (Disposable) this.third;
                SurfaceCallback binding4 = provider2.surfaceCallback;
                binding4.reset();
                // A pending skip flag consumes this one request: it is cancelled and completed
                // with null, then the flag is cleared.
                if (binding4.skipNextRequest) {
                    binding4.skipNextRequest = false;
                    request.cancel();
                    request.completer.complete(null);
                } else {
                    binding4.request = request;
                    binding4.listener = completer;
                    Size newSize = request.resolution;
                    binding4.targetSize = newSize;
                    binding4.completed = false;
                    // If the current surface cannot serve the request yet, resizing the holder
                    // triggers a new surface that will complete it later.
                    if (!binding4.tryComplete()) {
                        LogLevelChecker.debug("SurfaceViewImpl", "Wait for new Surface creation.");
                        binding4.preview.surfaceView.getHolder().setFixedSize(newSize.getWidth(), newSize.getHeight());
                    }
                }
                break;
            }
            case 24: {
                VideoFileRenderer renderer2 = (VideoFileRenderer) this.first;
                VideoFrame.I420Buffer buffer = (VideoFrame.I420Buffer) this.second;
                VideoFrame frame = (VideoFrame) this.third;
                VideoFileRenderer.d(renderer2, buffer, frame);
                break;
            }
            case 25: {
                UploadSheetBinding provider3 = (UploadSheetBinding) this.first;
                Request request2 = (Request) this.second;
                CameraStreamHelper callback8 = (CameraStreamHelper) this.third;
                ((CacheOwner) provider3.owner).submit(request2, callback8);
                break;
            }
            default: {
                AtomicBoolean cancelled2 = (AtomicBoolean) this.first;
                ResultHandler handler2 = (ResultHandler) this.second;
                ValueSource supplier = (ValueSource) this.third;
                if (!cancelled2.get()) {
                    try {
                        Object value = ((ValueProvider3) supplier).get();
                        handler2.complete(value);
                    } catch (Throwable t) {
                        handler2.fail(t);
                    }
                }
                break;
            }
        }
    }
}
