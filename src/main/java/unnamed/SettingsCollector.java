package unnamed;

import kotlinx.coroutines.CoroutineScope;
import com.velveza.aidata.plus.ezsync.data.EzSyncSettings;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;

/**
 * One suspend block shared by fifteen variants chosen by kind; each variant publishes the stored
 * result into a different state holder of the view model.
 */
public final class SettingsCollector extends SuspendLambdaBase implements TwoArgFunction {
    public final int kind;
    public final EzSyncViewModel viewModel;
    public final ApiResult result;

    /**
     * The kind passed here must match the branch create rebuilds, or a restarted coroutine would
     * write to a different holder.
     */
    public SettingsCollector(EzSyncViewModel model, ApiResult data, Continuation continuation, int type) {
        kind = type;
        viewModel = model;
        result = data;
        super(2, continuation);
    }

    /**
     * This constructor always fixes kind to 1, the variant that unwraps settings instead of
     * publishing the raw result.
     */
    public SettingsCollector(ApiResult data, EzSyncViewModel model, Continuation continuation) {
        kind = 1;
        result = data;
        viewModel = model;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Every branch does the same thing: build a fresh copy bound to the continuation and run
        // it once with Unit as input.
        int i = kind;
        CoroutineScope scope = (CoroutineScope) o;
        Continuation continuation = (Continuation) o1;
        switch (i) {
            case 0:
                {
                    // A fresh instance per call keeps this one reusable as a factory; only the
                    // copy is run.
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
        // Each branch copies the view model and result unchanged, so a copy publishes exactly what
        // this instance would.
        switch (kind) {
            case 0:
                {
                    ApiResult result = this.result;
                    // Kind 0 goes through the four-argument constructor, not the kind-1 shortcut,
                    // so that its kind stays 0.
                    return new SettingsCollector(viewModel, result, continuation, 0);
                }
            case 1:
                return new SettingsCollector(this.result, viewModel, continuation);
            case 2:
                {
                    ApiResult result = this.result;
                    return new SettingsCollector(viewModel, result, continuation, 2);
                }
            case 3:
                {
                    ApiResult result = this.result;
                    return new SettingsCollector(viewModel, result, continuation, 3);
                }
            case 4:
                {
                    ApiResult result = this.result;
                    return new SettingsCollector(viewModel, result, continuation, 4);
                }
            case 5:
                {
                    ApiResult result = this.result;
                    return new SettingsCollector(viewModel, result, continuation, 5);
                }
            case 6:
                {
                    ApiResult result = this.result;
                    return new SettingsCollector(viewModel, result, continuation, 6);
                }
            case 7:
                {
                    ApiResult result = this.result;
                    return new SettingsCollector(viewModel, result, continuation, 7);
                }
            case 8:
                {
                    ApiResult result = this.result;
                    return new SettingsCollector(viewModel, result, continuation, 8);
                }
            case 9:
                {
                    ApiResult result = this.result;
                    return new SettingsCollector(viewModel, result, continuation, 9);
                }
            case 10:
                {
                    ApiResult result = this.result;
                    return new SettingsCollector(viewModel, result, continuation, 10);
                }
            case 11:
                {
                    ApiResult result = this.result;
                    return new SettingsCollector(viewModel, result, continuation, 11);
                }
            case 12:
                {
                    ApiResult result = this.result;
                    return new SettingsCollector(viewModel, result, continuation, 12);
                }
            case 13:
                {
                    ApiResult result = this.result;
                    return new SettingsCollector(viewModel, result, continuation, 13);
                }
            default:
                {
                    ApiResult result = this.result;
                    // The default copy is given kind 14, which again falls to the default
                    // branches, so any unknown kind behaves like 14.
                    return new SettingsCollector(viewModel, result, continuation, 14);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Every branch first rethrows a failure carried in by the resumed input, so nothing is
        // published after a failed resume.
        switch (kind) {
            case 0:
                Results.throwOnFailure(o);
                ((FileData2) viewModel.resultStateForKind0.getValue()).setValue(this.result);
                return UnitValue.INSTANCE;
            case 1:
                {
                    // Kind 1 writes into the loading holder instead of a per-kind result state.
                    LazyValue loadingHolder = viewModel.loadingHolder;
                    Results.throwOnFailure(o);
                    ApiResult result = this.result;
                    // A success is rewrapped with only the recycle bin flag, so observers of this
                    // holder receive a boolean, not the settings.
                    if (result instanceof ActionSuccess) {
                        // only the recycle bin flag of the loaded settings is published
                        EzSyncSettings settings = (EzSyncSettings) ((ActionSuccess) result).data;
                        ((FileData2) loadingHolder.getValue()).setValue(new ActionSuccess(settings.getEnableRecycleBin()));
                    } else {
                        // Only success and error are expected; any other result type aborts with
                        // the no-branch exception.
                        if (!(result instanceof ApiError)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        ((FileData2) loadingHolder.getValue()).setValue(result);
                    }
                    return UnitValue.INSTANCE;
                }
            case 2:
                Results.throwOnFailure(o);
                ((FileData2) viewModel.resultStateForKind2.getValue()).setValue(this.result);
                return UnitValue.INSTANCE;
            case 3:
                Results.throwOnFailure(o);
                ((FileData2) viewModel.resultStateForKind3.getValue()).setValue(this.result);
                return UnitValue.INSTANCE;
            case 4:
                Results.throwOnFailure(o);
                ((FileData2) viewModel.resultStateForKind4.getValue()).setValue(this.result);
                return UnitValue.INSTANCE;
            case 5:
                Results.throwOnFailure(o);
                ((FileData2) viewModel.resultStateForKind5.getValue()).setValue(this.result);
                return UnitValue.INSTANCE;
            case 6:
                Results.throwOnFailure(o);
                ((FileData2) viewModel.resultStateForKind6.getValue()).setValue(this.result);
                return UnitValue.INSTANCE;
            case 7:
                Results.throwOnFailure(o);
                ((FileData2) viewModel.resultStateForKind7.getValue()).setValue(this.result);
                return UnitValue.INSTANCE;
            case 8:
                Results.throwOnFailure(o);
                ((FileData2) viewModel.resultStateForKind8.getValue()).setValue(this.result);
                return UnitValue.INSTANCE;
            case 9:
                Results.throwOnFailure(o);
                ((FileData2) viewModel.resultStateForKind9.getValue()).setValue(this.result);
                return UnitValue.INSTANCE;
            case 10:
                Results.throwOnFailure(o);
                ((FileData2) viewModel.resultStateForKind10.getValue()).setValue(this.result);
                return UnitValue.INSTANCE;
            case 11:
                Results.throwOnFailure(o);
                ((FileData2) viewModel.resultStateForKind11.getValue()).setValue(this.result);
                return UnitValue.INSTANCE;
            case 12:
                Results.throwOnFailure(o);
                ((FileData2) viewModel.resultStateForKind12.getValue()).setValue(this.result);
                return UnitValue.INSTANCE;
            case 13:
                Results.throwOnFailure(o);
                ((FileData2) viewModel.resultStateForKind13.getValue()).setValue(this.result);
                return UnitValue.INSTANCE;
            default:
                Results.throwOnFailure(o);
                ((FileData2) viewModel.resultStateForDefaultKind.getValue()).setValue(this.result);
                return UnitValue.INSTANCE;
        }
    }
}
