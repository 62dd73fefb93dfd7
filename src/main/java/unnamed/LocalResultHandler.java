package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that posts a local file operation's result to the view model's holder on the main
 * thread (written from its callers, ValueFilter kinds 11 and 12): kind 0 the created folder, kind 2
 * the renamed entry.
 */
public final class LocalResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileListViewModel viewModel;
    public final FileResult result;
    public final int kind;

    public LocalResultHandler(FileListViewModel viewModel, FileResult result, Continuation continuation, int kind) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        ResultKt.throwOnFailure(state);
        switch (kind) {
            case 0:
                viewModel.createFolderResults.setValue(result);
                return Unit.INSTANCE;
            case 2:
                viewModel.renameResults.setValue(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("unknown LocalResultHandler kind " + kind);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LocalResultHandler(viewModel, result, continuation, kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LocalResultHandler) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
