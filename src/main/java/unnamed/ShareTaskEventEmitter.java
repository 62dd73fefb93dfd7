/*
 * A two-argument suspend lambda whose kind is copied into each fresh instance, so one class
 * carries all three notifications. Calling combine with a scope and a continuation builds a fresh
 * instance through create, runs its body at once with Unit and returns Unit. The body has no
 * suspension point, so it finishes in that single pass. The entity, code and message given at
 * construction go unchanged into every event.
 */
package unnamed;

import com.velveza.library.asustorfileaccess.kt.database.entity.ShareTaskEntity;

import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * One coroutine body serves three events chosen by kind. 0 sends UploadFailedEvent (failed), 1
 * sends UploadTaskChange (waits, backs off), and any other value sends UploadTaskSignal (waits,
 * restarts), each to every pending observer.
 * ShareTaskWorker runs it (its TaskStatusNotifier) on the main thread as a row fails, waits and
 * backs off, or waits and restarts.
 */
public final class ShareTaskEventEmitter extends SuspendLambda implements Combiner {
    public final int kind;
    public final ShareTaskEntity entity;
    public final int code;
    public final String message;

    public ShareTaskEventEmitter(ShareTaskEntity shareTaskEntity, int i, String str, Continuation c3Var, int i2) {
        // Arity 2 matches the scope and the continuation that combine receives.
        super(2, c3Var);
        this.kind = i2;
        this.entity = shareTaskEntity;
        this.code = i;
        this.message = str;
    }

    @Override // unnamed.Combiner
    public final Object combine(Object obj, Object obj2) {
        int i = this.kind;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation c3Var = (Continuation) obj2;
        // Each branch does the same work; kind takes effect only when create copies it and
        // invokeSuspend reads it.
        switch (i) {
            case 0:
                ShareTaskEventEmitter emitter = (ShareTaskEventEmitter) create(scope, c3Var);
                Unit unit = Unit.INSTANCE;
                emitter.invokeSuspend(unit);
                return unit;
            case 1:
                ShareTaskEventEmitter emitter2 = (ShareTaskEventEmitter) create(scope, c3Var);
                Unit unit2 = Unit.INSTANCE;
                emitter2.invokeSuspend(unit2);
                return unit2;
            default:
                ShareTaskEventEmitter emitter3 = (ShareTaskEventEmitter) create(scope, c3Var);
                Unit unit3 = Unit.INSTANCE;
                emitter3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation c3Var) {
        // Any kind other than 0 or 1 becomes 2 in the copy, which still selects the default
        // branch.
        switch (this.kind) {
            case 0:
                ShareTaskEntity shareTaskEntity = this.entity;
                int i = this.code;
                String str = this.message;
                return new ShareTaskEventEmitter(shareTaskEntity, i, str, c3Var, 0);
            case 1:
                ShareTaskEntity shareTaskEntity2 = this.entity;
                int i2 = this.code;
                String str2 = this.message;
                return new ShareTaskEventEmitter(shareTaskEntity2, i2, str2, c3Var, 1);
            default:
                ShareTaskEntity shareTaskEntity3 = this.entity;
                int i3 = this.code;
                String str3 = this.message;
                return new ShareTaskEventEmitter(shareTaskEntity3, i3, str3, c3Var, 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        int i2 = this.code;
        String str = this.message;
        ShareTaskEntity shareTaskEntity = this.entity;
        switch (i) {
            case 0:
                // throwOnFailure rethrows when the value passed in is a failed Result, so no
                // observer is notified after a failure.
                ResultKt.throwOnFailure(obj);
                ShareTaskWorker shareTaskWorker = ShareTaskWorker.INSTANCE;
                // The pending list is read from the ShareTaskWorker singleton at run time, so
                // observers added after construction are still reached.
                Iterator iterator = ShareTaskWorker.getPendingList().iterator();
                // A new event is built for each observer, so no two observers share one instance.
                while (iterator.hasNext()) {
                    ((TaskObserver) iterator.next()).onEvent(new UploadFailedEvent(shareTaskEntity, i2, str));
                }
                return unit;
            case 1:
                ResultKt.throwOnFailure(obj);
                ShareTaskWorker shareTaskWorker2 = ShareTaskWorker.INSTANCE;
                Iterator iterator2 = ShareTaskWorker.getPendingList().iterator();
                while (iterator2.hasNext()) {
                    ((TaskObserver) iterator2.next()).onEvent(new UploadTaskChange(shareTaskEntity, i2, str));
                }
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                ShareTaskWorker shareTaskWorker3 = ShareTaskWorker.INSTANCE;
                Iterator iterator3 = ShareTaskWorker.getPendingList().iterator();
                while (iterator3.hasNext()) {
                    ((TaskObserver) iterator3.next()).onEvent(new UploadTaskSignal(shareTaskEntity, i2, str));
                }
                return unit;
        }
    }
}
