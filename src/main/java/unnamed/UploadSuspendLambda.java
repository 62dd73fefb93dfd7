/*
 * Coroutine body that reports a change of upload tasks on UploadManager: it emits Unit on
 * progressSignal for variant 0 or on doneSignal otherwise, then emits the captured items list on
 * tasks. o is the entry point; it asks s for a fresh instance bound to the given continuation and
 * runs that instance's v with Unit.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class UploadSuspendLambda extends nn5 implements u12 {

    /** 0 signals the progress event, anything else the done event. */
    public final int variant;

    public final UploadManager manager;

    public final ArrayList items;

    public UploadSuspendLambda(UploadManager uploadManager, ArrayList arrayList, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.manager = uploadManager;
        this.items = arrayList;
    }

    @Override
    public final Object o(Object obj, Object obj2) {
        int i = this.variant;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0: {
                // s always returns a new instance, so each call of o works on its own copy rather
                // than on this one.
                UploadSuspendLambda lambda = (UploadSuspendLambda) s(scope, continuation);
                UnitValue unitValue = UnitValue.INSTANCE;
                // v is invoked directly with Unit as its input; o discards v's result and returns
                // Unit itself.
                lambda.v(unitValue);
                return unitValue;
            }
            default: {
                UploadSuspendLambda lambda = (UploadSuspendLambda) s(scope, continuation);
                UnitValue unitValue = UnitValue.INSTANCE;
                lambda.v(unitValue);
                return unitValue;
            }
        }
    }

    @Override
    public final Continuation s(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0: {
                ArrayList arrayList = this.items;
                // The copy shares this manager and the same items list reference; any non-zero
                // variant becomes 1 here, which selects the same branch.
                return new UploadSuspendLambda(this.manager, arrayList, continuation, 0);
            }
            default: {
                ArrayList arrayList2 = this.items;
                return new UploadSuspendLambda(this.manager, arrayList2, continuation, 1);
            }
        }
    }

    @Override
    public final Object v(Object obj) {
        switch (this.variant) {
            case 0: {
                t27.c(obj);
                UploadManager uploadManager = this.manager;
                MutableValue mutableValue = uploadManager.progressSignal;
                UnitValue unitValue = UnitValue.INSTANCE;
                // In both branches the signal is emitted before the task list.
                mutableValue.emit(unitValue);
                uploadManager.tasks.emit(this.items);
                return unitValue;
            }
            default: {
                t27.c(obj);
                UploadManager uploadManager2 = this.manager;
                MutableValue mutableValue2 = uploadManager2.doneSignal;
                UnitValue unitValue2 = UnitValue.INSTANCE;
                mutableValue2.emit(unitValue2);
                uploadManager2.tasks.emit(this.items);
                return unitValue2;
            }
        }
    }
}
