/*
 * Coroutine body that posts the size of a list to the view model as an ActionSuccess. Variant 0
 * writes to the live data behind searchHolder, and any other variant writes to sortHolder's.
 * combine is the two-argument entry point: it uses create to build a fresh copy bound to the given
 * continuation, runs that copy's body at once and returns unit. create keeps the variant, the view
 * model and the list, so every run posts the same count.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import java.util.List;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class ItemCountEmitter extends SuspendLambda implements Combiner {
    public final int variant;
    public final EzSyncViewModel viewModel;
    public final List items;

    public ItemCountEmitter(int i, EzSyncViewModel ezSyncViewModel, List list, Continuation continuation) {
        super(2, continuation);
        variant = i;
        this.viewModel = ezSyncViewModel;
        this.items = list;
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        int i = variant;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                // create ignores the scope argument and keeps only the continuation.
                ItemCountEmitter emitter = (ItemCountEmitter) create(scope, continuation);
                UnitValue unit = UnitValue.INSTANCE;
                emitter.invokeSuspend(unit);
                return unit;
            default:
                ItemCountEmitter emitter2 = (ItemCountEmitter) create(scope, continuation);
                UnitValue unit2 = UnitValue.INSTANCE;
                emitter2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (variant) {
            case 0:
                List list = this.items;
                return new ItemCountEmitter(0, this.viewModel, list, continuation);
            default:
                List list2 = this.items;
                return new ItemCountEmitter(1, this.viewModel, list2, continuation);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (variant) {
            case 0:
                // If the resumed value is a failure result, this rethrows it before any live data
                // is touched.
                ResultKt.throwOnFailure(obj);
                MutableLiveData value =
                        (MutableLiveData) this.viewModel.searchHolder.getValue();
                // For a list of 7 items, this posts ActionSuccess(7).
                int size = this.items.size();
                Integer num = new Integer(size);
                // LiveData.setValue is the main-thread setter, so this body must run on the main
                // thread.
                value.setValue(new ActionSuccess(num));
                return UnitValue.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                MutableLiveData value2 =
                        (MutableLiveData) this.viewModel.sortHolder.getValue();
                int size2 = this.items.size();
                Integer num2 = new Integer(size2);
                value2.setValue(new ActionSuccess(num2));
                return UnitValue.INSTANCE;
        }
    }
}
