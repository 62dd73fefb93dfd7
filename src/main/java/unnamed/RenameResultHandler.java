package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.velveza.aidata.plus.ezsync.data.EzSyncFile;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that posts an EzSync rename's result to the view model's listFlow on the main
 * thread (written from its caller, ValueFilter kind 9, kind 1 here): a refusal for a taken name
 * (5008) comes as EzSyncFileResponse with the file as listed, whose type picks the folder or the
 * file wording when its rename dialog opens again.
 */
public final class RenameResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActionResult result;
    public final EzSyncViewModel viewModel;
    public final EzSyncFile original;
    public final int kind;

    public RenameResultHandler(ActionResult result, EzSyncViewModel viewModel, EzSyncFile original, Continuation continuation, int kind) {
        super(2, continuation);
        this.result = result;
        this.viewModel = viewModel;
        this.original = original;
        this.kind = kind;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        ResultKt.throwOnFailure(state);
        if (kind != 1) {
            throw new IllegalArgumentException("unknown RenameResultHandler kind " + kind);
        }
        ActionResult posted = result;
        if (result instanceof ErrorResult2 && ((ErrorResult2) result).code == 5008) {
            posted = new EzSyncFileResponse(5008, ((ErrorResult2) result).message, original);
        }
        ((MutableLiveData) viewModel.listHolder.getValue()).setValue(posted);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RenameResultHandler(result, viewModel, original, continuation, kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RenameResultHandler) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
