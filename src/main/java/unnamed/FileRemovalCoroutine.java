package unnamed;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Both $arity values behave the same: on resume the file is sent to the local image page's view
 * model as a LoadSuccess (FetchTask 16, FileErrorCoroutine).
 */
public final class FileRemovalCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $arity;
    public final File file;
    public final LocalFileViewerViewModel controller;

    public FileRemovalCoroutine(LocalFileViewerViewModel viewModel, File file, Continuation continuation, int arity) {
        super(2, continuation);
        this.$arity = arity;
        this.controller = viewModel;
        this.file = file;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int arity = this.$arity;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation2 = (Continuation) continuation;
        switch (arity) {
            case 0:
                // Each invocation builds a fresh copy through create and runs it to completion with
                // Unit, so it never suspends.
                FileRemovalCoroutine removalState = (FileRemovalCoroutine) create(coroutineScope, continuation2);
                Unit unit = Unit.INSTANCE;
                removalState.invokeSuspend(unit);
                return unit;
            default:
                FileRemovalCoroutine removalState2 = (FileRemovalCoroutine) create(coroutineScope, continuation2);
                Unit unit2 = Unit.INSTANCE;
                removalState2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.$arity) {
            case 0:
                File file = this.file;
                return new FileRemovalCoroutine(this.controller, file, continuation, 0);
            default:
                File file2 = this.file;
                return new FileRemovalCoroutine(this.controller, file2, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.$arity;
        Unit unit = Unit.INSTANCE;
        File file = this.file;
        LocalFileViewerViewModel removalState = this.controller;
        switch (i) {
            case 0:
                // throwOnFailure checks the resumed result before the event is posted.
                ResultKt.throwOnFailure(obj);
                removalState.loadResult.setValue(new LoadSuccess(file));
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                removalState.loadResult.setValue(new LoadSuccess(file));
                return unit;
        }
    }
}
