/*
 * Cases of DispatchTask2 waiting for their host classes to come into the build; each goes back into
 * DispatchTask2's switch (with its typed constructor) when its host comes in. Moved verbatim; not
 * built (stays out).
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
import kotlin.jvm.functions.Function0;
import org.webrtc.EglRenderer;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;

/**
 * Runs one of many deferred actions chosen by the integer type field, reading its inputs from the
 * untyped first, second and third slots that the constructors fill. Each constructor sets a type
 * and a slot layout, and run casts the slots back to the types its branch expects, so a
 * constructor's slot order must match its branch's casts: type 6, for example, stores the
 * throwable in first and reads it from first. Any type without its own case, including 26 set by
 * the last constructor, runs the default branch. Several branches guard their work with a
 * cancellation or readiness flag and report outcomes through a result handler's complete or fail.
 */
final class DispatchTask2PendingCases {
    // types 1/2
    public DispatchTask2(ChangeCallbacks callback, TargetKeys selector, SyncTarget target, Object extra, int slotIndex) {
        // The type comes from slotIndex, so this constructor serves both types 1 and 2; callback
        // goes to first, target to second and extra to third, which matches the casts in both
        // branches.
        this.type = slotIndex;
        this.first = callback;
        this.second = target;
        this.third = extra;
    }

    // type 9
    public DispatchTask2(OperationHost connection, Operation operation, ResultHandler callback) {
        // The slots hold the host, the operation and the handler in the order that case 9 reads
        // them.
        this.type = 9;
        Map map = Collections.EMPTY_MAP;
        this.first = connection;
        this.second = operation;
        this.third = callback;
    }

    // type 11
    public DispatchTask2(OperationRunner connection, Operation operation, ResultHandler callback) {
        // This uses the same layout as type 9 but with an OperationRunner host, and case 11 reads
        // it back.
        this.type = 11;
        Map map = Collections.EMPTY_MAP;
        this.first = connection;
        this.second = operation;
        this.third = callback;
    }

    // type 6
    public DispatchTask2(DragState dragState, ResponseCallback call, Throwable throwable) {
        // Unlike the other constructors, this one puts the throwable in first and the drag state
        // and callback in second and third, which is the layout case 6 reads.
        this.type = 6;
        this.second = dragState;
        this.third = call;
        this.first = throwable;
    }

    // type 26 (default)
    public DispatchTask2(AtomicBoolean cancelled, ResultHandler resultHandler, Function0 valueProvider) {
        this.type = 26;
        this.first = cancelled;
        this.second = resultHandler;
        // The provider is cast to ValueSource when it is stored, and the default branch casts it
        // back to Function0 before calling get.
        this.third = (ValueSource) valueProvider;
    }
    // @@MEMBERS@@
    public final void run() {
        // Every branch ends in break, so each call runs one branch; type values that have no case
        // of their own, such as 3 or 10, go to default.
        switch (this.type) {
                        // kind 0: waits on ExecutorConfig2 (not in the tree)
            case 0: {
                Throwable error = (Throwable) this.first;
                ExecutorConfig2 manager = (ExecutorConfig2) this.second;
                List items = (List) this.third;
                // A non-null error wins: the scheduler gets either onError or onResult, never
                // both, and items are ignored whenever an error is present.
                if (error != null) {
                    manager.scheduler.onError(error);
                } else {
                    manager.scheduler.onResult(items);
                }
                break;
            }
            // kind 1: waits on ChangeCallbacks, SyncTarget, TargetKeys, RowInfo (not in the tree)
            case 1: {
                // Cases 1 and 2 use the same callback and target slots; they differ only in the
                // third slot and in which callback method is called with the target's key.
                ChangeCallbacks callback = (ChangeCallbacks) this.first;
                SyncTarget target = (SyncTarget) this.second;
                RowInfo info = (RowInfo) this.third;
                callback.onRowBound(TargetKeys.keyOf(target), info);
                break;
            }
            // kind 2: waits on ChangeCallbacks, SyncTarget, TargetKeys, TypeAdapterHub
            case 2: {
                ChangeCallbacks callback2 = (ChangeCallbacks) this.first;
                SyncTarget target2 = (SyncTarget) this.second;
                TypeAdapterHub adapter = (TypeAdapterHub) this.third;
                callback2.onItemSelected(TargetKeys.keyOf(target2), adapter);
                break;
            }
            // kind 5: waits on ApiResponse2, DragState, HttpCall, ResponseCallback (not in the build)
            case 5: {
                DragState drag = (DragState) this.first;
                ResponseCallback call = (ResponseCallback) this.second;
                ApiResponse2 response = (ApiResponse2) this.third;
                HttpCall requestObj = (HttpCall) drag.request;
                // A cancelled call never sees the response: the callback gets onFailure with an
                // IOException whose message is Canceled, in place of onResponse.
                if (!requestObj.canceller.isCanceled()) {
                    call.onResponse(requestObj, response);
                } else {
                    call.onFailure(requestObj, new IOException("Canceled"));
                }
                break;
            }
            // kind 6: waits on DragState, HttpCall, ResponseCallback (not in the build)
            case 6: {
                DragState drag2 = (DragState) this.second;
                ResponseCallback call2 = (ResponseCallback) this.third;
                Throwable error2 = (Throwable) this.first;
                // The stored throwable is passed on as it is, with no cancellation check, unlike
                // case 5.
                call2.onFailure((HttpCall) drag2.request, error2);
                break;
            }
            // kind 8: waits on OperationHost (not in the tree)
            case 8: {
                OperationHost fragment2 = (OperationHost) this.first;
                Runnable action = (Runnable) this.second;
                Runnable finishAction = (Runnable) this.third;
                // The ready flag picks one of the two runnables, and the other one does not run in
                // this call.
                if (fragment2.ready) {
                    action.run();
                } else {
                    finishAction.run();
                }
                break;
            }
            // kind 9: waits on OperationHost, Operation (not in the tree)
            case 9: {
                OperationHost fragment3 = (OperationHost) this.first;
                Operation cmd = (Operation) this.second;
                Map map = Collections.EMPTY_MAP;
                ResultHandler cb = (ResultHandler) this.third;
                try {
                    // complete(null) is reached only if process returns normally; a
                    // RuntimeException goes to fail instead, while an Error escapes run.
                    fragment3.processor.process(cmd);
                    cb.complete(null);
                } catch (RuntimeException e) {
                    cb.fail(e);
                }
                break;
            }
            // kind 11: waits on OperationRunner, Operation (not in the tree)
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
            // kind 12: waits on OperationRunner (not in the tree)
            case 12: {
                OperationRunner manager2 = (OperationRunner) this.first;
                Runnable r1 = (Runnable) this.second;
                Runnable r2 = (Runnable) this.third;
                // This makes the same choice as case 8, based on the OperationRunner's ready flag.
                if (manager2.ready) {
                    r1.run();
                } else {
                    r2.run();
                }
                break;
            }
            // kind 17: waits on NotificationUpdateTask (not in the tree)
            case 17: {
                AtomicBoolean cancelled = (AtomicBoolean) this.first;
                ResultHandler handler = (ResultHandler) this.second;
                NotificationUpdateTask task = (NotificationUpdateTask) this.third;
                // Cancellation is checked once, before the task starts: if the flag is already
                // set, neither complete nor fail is called, and setting the flag after this check
                // does not stop the task.
                if (!cancelled.get()) {
                    try {
                        task.execute();
                        handler.complete(null);
                    } catch (Throwable t) {
                        // Because Throwable is caught, even Errors from execute are passed to the
                        // handler.
                        handler.fail(t);
                    }
                }
                break;
            }
            // kind 18: waits on CacheOwner, Flow2, Frame, Observer, StatefulRunnable (not in the tree)
            case 18: {
                CacheOwner owner = (CacheOwner) this.first;
                Flow2 result = (Flow2) this.second;
                StatefulRunnable statefulRunnable = (StatefulRunnable) this.third;
                // resultSuccess starts as true, so an interrupted or failed future still reports
                // reschedule = true.
                boolean resultSuccess = true;
                try {
                    resultSuccess = ((Boolean) result.future.get()).booleanValue();
                } catch (InterruptedException | ExecutionException e) {
                    // ignore
                }
                // Removal, logging and listener notification all take place while the owner's lock
                // is held.
                synchronized (owner.lock) {
                    Frame workInfo = WorkIds.idOf(statefulRunnable.spec);
                    String workId2 = workInfo.workSpecId;
                    // The runnable is removed only if the one stored under this id is this same
                    // instance, so a newer runnable registered for the id is left in place.
                    if (owner.getRunnable(workId2) == statefulRunnable) {
                        owner.removeRunnable(workId2);
                    }
                    WorkLogger.getInstance().debug(CacheOwner.TAG, CacheOwner.class.getSimpleName() + " " + workId2 + " executed; reschedule = " + resultSuccess);
                    // Every listener is told about the execution, with the same work id and
                    // result.
                    for (Object listenerInner : owner.listeners) {
                        ((Observer) listenerInner).onExecuted(workInfo, resultSuccess);
                    }
                }
                break;
            }
            // kind 19: waits on BackgroundTask, LoginCallback (not in the tree)
            case 19: {
                Context ctx2 = (Context) this.first;
                LoginInfoEntity info2 = (LoginInfoEntity) this.second;
                LoginCallback authCallback = (LoginCallback) this.third;
                CurrentLoginHolder manager3 = CurrentLoginHolder.getInstance();
                // The callback is wrapped with kind 4, and the work runs on a new thread with the
                // application context and code 8, so run returns without waiting and results come
                // back through the wrapper.
                MultiCallback callback3 = new MultiCallback(4, authCallback);
                // getClass only dereferences the instance here, so it throws NullPointerException
                // if getInstance returned null.
                manager3.getClass();
                Context appCtx = ctx2.getApplicationContext();
                new Thread(new BackgroundTask(appCtx, info2, callback3, 8)).start();
                break;
            }
            // kind 20: waits on BackgroundTask, MigrationCallback (not in the tree)
            case 20: {
                ArrayList entities = (ArrayList) this.first;
                Context ctx3 = (Application) this.second;
                MigrationCallback callback4 = (MigrationCallback) this.third;
                ArrayList migrated = new ArrayList();
                // For each entity, its migrated login record is added to the shared list and a new
                // thread is started with that list, so n entities start n threads.
                for (Object entityObj : entities) {
                    NasLoginInfoEntity nasEntity = (NasLoginInfoEntity) entityObj;
                    LoginInfoEntity login = nasEntity.migrateLoginInfoEntity();
                    migrated.add(login);
                    CurrentLoginHolder manager4 = CurrentLoginHolder.getInstance();
                    MultiCallback callback5 = new MultiCallback(5, callback4);
                    manager4.getClass();
                    Context appCtx2 = ctx3.getApplicationContext();
                    new Thread(new BackgroundTask(appCtx2, migrated, callback5, 12)).start();
                }
                break;
            }
            // kind 21: waits on BackgroundTask, MigrationCallback (not in the tree)
            case 21: {
                ArrayList entities = (ArrayList) this.first;
                Context ctx3 = (Application) this.second;
                MigrationCallback callback6 = (MigrationCallback) this.third;
                ArrayList migrated = new ArrayList();
                for (Object entityObj : entities) {
                    NasLoginInfoEntity nasEntity = (NasLoginInfoEntity) entityObj;
                    LoginInfoEntity login = nasEntity.migrateLoginInfoEntity();
                    migrated.add(login);
                    CurrentLoginHolder manager5 = CurrentLoginHolder.getInstance();
                    // Wrapper kind 6 is the only difference from case 20, which uses kind 5.
                    MultiCallback callback7 = new MultiCallback(6, callback6);
                    manager5.getClass();
                    Context appCtx3 = ctx3.getApplicationContext();
                    new Thread(new BackgroundTask(appCtx3, migrated, callback7, 12)).start();
                }
                break;
            }
            // kind 22: waits on EntryTarget, ExportActionsLambda
            case 22: {
                ExportActionsLambda binding3 = (ExportActionsLambda) this.first;
                EntryTarget map3 = (EntryTarget) this.second;
                Map.Entry entry = (Map.Entry) this.third;
                // The lambda holder applies the entry to the target; nothing is returned or
                // checked here.
                binding3.applyEntry(map3, entry);
                break;
            }
            // kind 25: waits on UploadTaskBuilder, CacheOwner, CameraStreamHelper, Request
            case 25: {
                // Slots: a builder whose owner field is cast to CacheOwner, the request, and the
                // helper that is submitted with it.
                UploadTaskBuilder provider3 = (UploadTaskBuilder) this.first;
                Request request2 = (Request) this.second;
                CameraStreamHelper callback8 = (CameraStreamHelper) this.third;
                ((CacheOwner) provider3.owner).submit(request2, callback8);
                break;
            }
            // kind default: (type 26 and above) waits on ValueSource (not in the tree)
            default: {
                AtomicBoolean cancelled2 = (AtomicBoolean) this.first;
                ResultHandler handler2 = (ResultHandler) this.second;
                ValueSource supplier = (ValueSource) this.third;
                // As in case 17, cancellation is checked only once, before the value is produced;
                // when the flag is set, the handler is never completed.
                if (!cancelled2.get()) {
                    try {
                        // The value returned by get is passed to complete, and anything thrown,
                        // Errors included, goes to fail.
                        Object value = ((Function0) supplier).get();
                        handler2.complete(value);
                    } catch (Throwable t) {
                        handler2.fail(t);
                    }
                }
                break;
            }
            // @@CASES@@
        }
    }
}
