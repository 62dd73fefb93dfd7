/*
 * A two-argument suspend block that tells every observer registered with UploadManager about one
 * upload task. Variant 0 sends an UploadTaskEvent, and any other variant sends an
 * UploadTaskChangeEvent. combine builds a copy bound to the given continuation and runs it
 * straight away with Unit, and the body finishes without suspending.
 */
package unnamed;

import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class UploadTaskEmitter extends SuspendLambda implements Combiner {
    public final int variant;
    public final UploadTaskEntity entity;

    public UploadTaskEmitter(UploadTaskEntity uploadTaskEntity, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.entity = uploadTaskEntity;
    }

    @Override // unnamed.Combiner
    public final Object combine(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return ((UploadTaskEmitter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            default:
                return ((UploadTaskEmitter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
        }
    }

    @Override // unnamed.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new UploadTaskEmitter(this.entity, continuation, 0);
            default:
                return new UploadTaskEmitter(this.entity, continuation, 1);
        }
    }

    @Override // unnamed.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                // A failed result is rethrown here, before any observer is notified.
                ResultKt.throwOnFailure(obj);
                // Each observer gets its own new event instance. An element that isn't a
                // TaskObserver throws ClassCastException and stops the remaining notifications.
                for (Object observer : UploadManager.INSTANCE.getObservers()) {
                    ((TaskObserver) observer).onEvent(new UploadTaskEvent(this.entity));
                }
                return UnitValue.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                for (Object observer : UploadManager.INSTANCE.getObservers()) {
                    ((TaskObserver) observer).onEvent(new UploadTaskChangeEvent(this.entity));
                }
                return UnitValue.INSTANCE;
        }
    }
}
