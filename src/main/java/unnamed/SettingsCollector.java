/*
 * Kind-tagged suspend block. invoke builds a fresh copy through create and runs that copy's
 * invokeSuspend straight away with the unit value. invokeSuspend then publishes the captured
 * ActionResult into one MutableLiveData obtained from the view model. The kind, view model and
 * result are fixed at construction and copied unchanged into every instance create makes, so a
 * captured result is published again only by invoking again. No branch of invokeSuspend suspends:
 * each returns the unit value or throws, so invoke has finished the whole publication by the time
 * it returns.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;
import kotlinx.coroutines.CoroutineScope;
import com.velveza.aidata.plus.ezsync.data.EzSyncSettings;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * One suspend block shared by fifteen variants chosen by kind; each variant publishes the stored
 * result into a state holder of the EzSync view model, on the main thread: 0 a download's failure
 * (searchHolder, beside the queued count), 1 the recycle bin setting, 2 the created folder, 3 a
 * delete, 8 one moved file, 9 moved files, 10 a text file for the reader, 11 a removal from the
 * recycle bin, 12 a restore, 13 the files fetched to share. Kinds 4-7 and 14 wait in SettingsCollectorPendingCases.
 */
public final class SettingsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the variant rebuilt by create and the holder written by invokeSuspend; it never
     * changes after construction.
     */
    public final int kind;
    public final EzSyncViewModel viewModel;
    /**
     * The captured outcome; every kind except 1 publishes this same object, and kind 1 publishes
     * it unchanged only when it is an error.
     */
    public final ActionResult result;

    /**
     * General constructor, taking the view model first; create uses it for every kind except 1.
     */
    public SettingsCollector(EzSyncViewModel model, ActionResult data, Continuation continuation, int type) {
        super(2, continuation);
        kind = type;
        viewModel = model;
        result = data;
    }

    /**
     * Kind-1 constructor with the result before the view model; apart from argument order it sets
     * the same state as the general constructor with type 1.
     */
    public SettingsCollector(ActionResult data, EzSyncViewModel model, Continuation continuation) {
        super(2, continuation);
        kind = 1;
        result = data;
        viewModel = model;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int i = kind;
        CoroutineScope scope = (CoroutineScope) o;
        Continuation continuation = (Continuation) o1;
        // All branches are identical: an instance from create runs invokeSuspend once with the
        // unit value, and invoke returns unit whatever invokeSuspend returned. An exception thrown
        // inside invokeSuspend propagates out of invoke.
        switch (i) {
            case 0:
                {
                    SettingsCollector lambda = (SettingsCollector) create(scope, continuation);
                    UnitValue unit = UnitValue.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    SettingsCollector lambda = (SettingsCollector) create(scope, continuation);
                    UnitValue unit = UnitValue.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    SettingsCollector lambda = (SettingsCollector) create(scope, continuation);
                    UnitValue unit = UnitValue.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 3:
                {
                    SettingsCollector lambda = (SettingsCollector) create(scope, continuation);
                    UnitValue unit = UnitValue.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 4:
                {
                    SettingsCollector lambda = (SettingsCollector) create(scope, continuation);
                    UnitValue unit = UnitValue.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 5:
                {
                    SettingsCollector lambda = (SettingsCollector) create(scope, continuation);
                    UnitValue unit = UnitValue.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 6:
                {
                    SettingsCollector lambda = (SettingsCollector) create(scope, continuation);
                    UnitValue unit = UnitValue.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 7:
                {
                    SettingsCollector lambda = (SettingsCollector) create(scope, continuation);
                    UnitValue unit = UnitValue.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 8:
                {
                    SettingsCollector lambda = (SettingsCollector) create(scope, continuation);
                    UnitValue unit = UnitValue.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 9:
                {
                    SettingsCollector lambda = (SettingsCollector) create(scope, continuation);
                    UnitValue unit = UnitValue.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 10:
                {
                    SettingsCollector lambda = (SettingsCollector) create(scope, continuation);
                    UnitValue unit = UnitValue.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 11:
                {
                    SettingsCollector lambda = (SettingsCollector) create(scope, continuation);
                    UnitValue unit = UnitValue.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 12:
                {
                    SettingsCollector lambda = (SettingsCollector) create(scope, continuation);
                    UnitValue unit = UnitValue.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 13:
                {
                    SettingsCollector lambda = (SettingsCollector) create(scope, continuation);
                    UnitValue unit = UnitValue.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    SettingsCollector lambda = (SettingsCollector) create(scope, continuation);
                    UnitValue unit = UnitValue.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        // Each branch copies viewModel and result into a new instance of the same kind bound to
        // the given continuation; this instance is left untouched, so create can be called
        // repeatedly.
        switch (kind) {
            case 0:
                {
                    ActionResult result = this.result;
                    return new SettingsCollector(viewModel, result, continuation, 0);
                }
            case 1:
                return new SettingsCollector(this.result, viewModel, continuation);
            case 2:
                {
                    ActionResult result = this.result;
                    return new SettingsCollector(viewModel, result, continuation, 2);
                }
            case 3:
                {
                    ActionResult result = this.result;
                    return new SettingsCollector(viewModel, result, continuation, 3);
                }
            case 4:
                {
                    ActionResult result = this.result;
                    return new SettingsCollector(viewModel, result, continuation, 4);
                }
            case 5:
                {
                    ActionResult result = this.result;
                    return new SettingsCollector(viewModel, result, continuation, 5);
                }
            case 6:
                {
                    ActionResult result = this.result;
                    return new SettingsCollector(viewModel, result, continuation, 6);
                }
            case 7:
                {
                    ActionResult result = this.result;
                    return new SettingsCollector(viewModel, result, continuation, 7);
                }
            case 8:
                {
                    ActionResult result = this.result;
                    return new SettingsCollector(viewModel, result, continuation, 8);
                }
            case 9:
                {
                    ActionResult result = this.result;
                    return new SettingsCollector(viewModel, result, continuation, 9);
                }
            case 10:
                {
                    ActionResult result = this.result;
                    return new SettingsCollector(viewModel, result, continuation, 10);
                }
            case 11:
                {
                    ActionResult result = this.result;
                    return new SettingsCollector(viewModel, result, continuation, 11);
                }
            case 12:
                {
                    ActionResult result = this.result;
                    return new SettingsCollector(viewModel, result, continuation, 12);
                }
            case 13:
                {
                    ActionResult result = this.result;
                    return new SettingsCollector(viewModel, result, continuation, 13);
                }
            default:
                {
                    ActionResult result = this.result;
                    // Any kind outside 0 to 13, negative ones included, comes back as 14, which
                    // invokeSuspend rejects.
                    return new SettingsCollector(viewModel, result, continuation, 14);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Every branch writes through MutableLiveData.setValue, which throws IllegalStateException
        // off the main thread, so this must run on the main thread; setValue replaces the held
        // value at once and notifies active observers.
        switch (kind) {
            case 0:
                // throwOnFailure rethrows when the resumed value is a failed Kotlin Result; with
                // the unit value passed by invoke it returns normally and the result is published
                // unchanged.
                ResultKt.throwOnFailure(o);
                ((MutableLiveData) viewModel.searchHolder.getValue()).setValue(this.result);
                return UnitValue.INSTANCE;
            case 1:
                {
                    // The holder reference is taken before the failure check, but its Lazy value
                    // is resolved only afterwards, in either branch below.
                    Lazy loadingHolder = viewModel.loadingHolder;
                    ResultKt.throwOnFailure(o);
                    ActionResult result = this.result;
                    // The success data must be an EzSyncSettings or the cast throws
                    // ClassCastException; a fresh ActionSuccess is published rather than the
                    // received one.
                    if (result instanceof ActionSuccess) {
                        // only the recycle bin flag of the loaded settings is published
                        EzSyncSettings settings = (EzSyncSettings) ((ActionSuccess) result).data;
                        ((MutableLiveData) loadingHolder.getValue()).setValue(new ActionSuccess(settings.getEnableRecycleBin()));
                    } else {
                        // Errors are forwarded as the same ErrorResult2 object; any other
                        // ActionResult subtype throws NoWhenBranchMatchedException and nothing is
                        // published.
                        if (!(result instanceof ErrorResult2)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        ((MutableLiveData) loadingHolder.getValue()).setValue(result);
                    }
                    return UnitValue.INSTANCE;
                }
            // Kinds 0, 1, 2, 8, 10 and 13 each write a holder that no other kind here writes;
            // kinds 3 and 11 share one holder, as do 9 and 12.
            case 2:
                ResultKt.throwOnFailure(o);
                ((MutableLiveData) viewModel.selectionHolder.getValue()).setValue(this.result);
                return UnitValue.INSTANCE;
            // Kinds 3 and 11 both write emptyHolder, so observers cannot tell their results apart
            // by holder alone.
            case 3:
                ResultKt.throwOnFailure(o);
                ((MutableLiveData) viewModel.emptyHolder.getValue()).setValue(this.result);
                return UnitValue.INSTANCE;
            case 8:
                ResultKt.throwOnFailure(o);
                ((MutableLiveData) viewModel.connectionHolder.getValue()).setValue(this.result);
                return UnitValue.INSTANCE;
            // Kinds 9 and 12 both write transferHolder; an inactive observer receives only the
            // latest of the two writes.
            case 9:
                ResultKt.throwOnFailure(o);
                ((MutableLiveData) viewModel.transferHolder.getValue()).setValue(this.result);
                return UnitValue.INSTANCE;
            case 10:
                ResultKt.throwOnFailure(o);
                ((MutableLiveData) viewModel.clipboardHolder.getValue()).setValue(this.result);
                return UnitValue.INSTANCE;
            case 11:
                ResultKt.throwOnFailure(o);
                ((MutableLiveData) viewModel.emptyHolder.getValue()).setValue(this.result);
                return UnitValue.INSTANCE;
            case 12:
                ResultKt.throwOnFailure(o);
                ((MutableLiveData) viewModel.transferHolder.getValue()).setValue(this.result);
                return UnitValue.INSTANCE;
            case 13:
                ResultKt.throwOnFailure(o);
                ((MutableLiveData) viewModel.filterHolder.getValue()).setValue(this.result);
                return UnitValue.INSTANCE;
            // Reached by kinds 4 to 7 and 14; the exception escapes invokeSuspend and invoke, and
            // no holder is written.
            default:
                throw new IllegalArgumentException("SettingsCollector kind " + kind + " waits in SettingsCollectorPendingCases");
        }
    }
}
