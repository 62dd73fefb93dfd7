/*
 * Suspend lambda that tells each registered upload observer about one task status change. A caller
 * invokes combine with a coroutine scope and a continuation. combine makes a fresh copy through
 * create, bound to that continuation, and runs invokeSuspend on the copy. invokeSuspend builds one
 * event per observer from the stored task, status and path, then returns Unit.
 */
package unnamed;

import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * One suspend-lambda class serves four upload event kinds, chosen by variant. Every variant
 * carries the same task, status and path. UploadManager's notifyTask runs it on the main thread.
 */
public final class UploadStatusBroadcast extends SuspendLambda implements Combiner {
    /**
     * Chooses the event type in invokeSuspend; create keeps 0, 1 and 2 as they are and turns any
     * other value into 3.
     */
    public final int variant;
    public final UploadTaskEntity uploadTaskEntity;
    public final int status;
    public final String filePath;

    public UploadStatusBroadcast(UploadTaskEntity uploadTaskEntity, int status, String filePath, Continuation continuation, int variant) {
        // Passes arity 2 up, matching the two arguments that combine receives.
        super(2, continuation);
        this.variant = variant;
        this.uploadTaskEntity = uploadTaskEntity;
        this.status = status;
        this.filePath = filePath;
    }

    @Override
    public final Object combine(Object obj, Object periodDSL) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation inputModeDrawables = (Continuation) periodDSL;
        int i = this.variant;
        switch (i) {
            case 0:
                return ((UploadStatusBroadcast) create(scope, inputModeDrawables)).invokeSuspend(UnitValue.INSTANCE);
            case 1:
                return ((UploadStatusBroadcast) create(scope, inputModeDrawables)).invokeSuspend(UnitValue.INSTANCE);
            case 2:
                return ((UploadStatusBroadcast) create(scope, inputModeDrawables)).invokeSuspend(UnitValue.INSTANCE);
            default:
                return ((UploadStatusBroadcast) create(scope, inputModeDrawables)).invokeSuspend(UnitValue.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation shimmerDrawable) {
        int i = this.variant;
        switch (i) {
            case 0:
                return new UploadStatusBroadcast(this.uploadTaskEntity, this.status, this.filePath, shimmerDrawable, 0);
            case 1:
                return new UploadStatusBroadcast(this.uploadTaskEntity, this.status, this.filePath, shimmerDrawable, 1);
            case 2:
                return new UploadStatusBroadcast(this.uploadTaskEntity, this.status, this.filePath, shimmerDrawable, 2);
            default:
                // Any variant below 0 or above 2 becomes 3, which invokeSuspend handles through
                // its default branch.
                return new UploadStatusBroadcast(this.uploadTaskEntity, this.status, this.filePath, shimmerDrawable, 3);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int variant = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        int status = this.status;
        String filePath = this.filePath;
        UploadTaskEntity uploadTaskEntity = this.uploadTaskEntity;
        // 0 sends UploadFailedEvent, 1 sends ErrorResult, 2 sends UploadTaskChange and anything else
        // sends UploadTaskSignal. Each observer gets its own event instance.
        switch (variant) {
            case 0:
                // Rethrows if the incoming result is a failure, so a failed resume never reaches
                // the observers.
                ResultKt.throwOnFailure(obj);
                // Observers are read from UploadManager when this runs, so observers added after
                // the lambda was created still receive the event.
                for (TaskObserver listener : UploadManager.INSTANCE.getObservers()) {
                    listener.onEvent(new UploadFailedEvent(uploadTaskEntity, status, filePath));
                }
                // Returns Unit directly, so the lambda completes without suspending.
                return unit;
            case 1:
                ResultKt.throwOnFailure(obj);
                for (TaskObserver listener : UploadManager.INSTANCE.getObservers()) {
                    listener.onEvent(new ErrorResult(uploadTaskEntity, status, filePath));
                }
                return unit;
            case 2:
                ResultKt.throwOnFailure(obj);
                for (TaskObserver listener : UploadManager.INSTANCE.getObservers()) {
                    listener.onEvent(new UploadTaskChange(uploadTaskEntity, status, filePath));
                }
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                for (TaskObserver listener : UploadManager.INSTANCE.getObservers()) {
                    listener.onEvent(new UploadTaskSignal(uploadTaskEntity, status, filePath));
                }
                return unit;
        }
    }
}
