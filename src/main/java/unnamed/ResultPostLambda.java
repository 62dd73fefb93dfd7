/*
 * Holds one ActionResult and a view model, and when run as a coroutine body sets that result on
 * one LiveData holder picked by caseIndex. The coroutine machinery calls invoke(), which asks
 * create() for a fresh copy with the same view model, result and index. It then runs
 * invokeSuspend() on that copy with Unit, and invokeSuspend() switches on the index and writes
 * with setValue. Because LiveData.setValue must run on the main thread, the coroutine has to be
 * dispatched there.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that posts a stored ActionResult to one of the view model's holders, chosen by
 * caseIndex; create() copies it and invoke() runs the copy.
 */
public final class ResultPostLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Owner of every holder written by invokeSuspend(). Each copy made by create() refers to this
     * same instance.
     */
    public final ShareFolderBaseViewModel viewModel;

    /**
     * Value to post. Only case 1 looks inside it; every other case posts it unchanged, even when
     * it is an error.
     */
    public final ActionResult result;

    /**
     * Target holder: 0 search, 1 navigation, 2 shared folder, 3 path, 4 delete, 5 folder load, 6
     * progress, 7 download, 8 filter, 9 rename, 10 copy, 11 and 12 getErrors(), 13 move, 14 sort,
     * 15 selection, 16 errorLazy. Any other value goes to upload.
     */
    public final int caseIndex;

    /**
     * The arity 2 given to the superclass matches invoke(scope, continuation).
     */
    public ResultPostLambda(ShareFolderBaseViewModel viewModel, ActionResult result, Continuation continuation, int caseIndex) {

        super(2, continuation);
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
        this.result = result;
    }

    /**
     * Same as the general constructor with index 1, but result and view model come in the reverse
     * order.
     */
    public ResultPostLambda(ActionResult result, ShareFolderBaseViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.caseIndex = 1;
        this.result = result;
        this.viewModel = viewModel;
    }

    /**
     * state is the resumed value, and throwOnFailure rethrows it when it is a failed Result, so a
     * failed resume posts nothing. No branch suspends; each either returns Unit after its write or
     * throws.
     */
    @Override
    public final Object invokeSuspend(Object state) {
        // The order of cases does not matter, since each index reaches exactly one holder. Each
        // branch makes a single setValue call, apart from case 1, which may throw instead.
        switch (caseIndex) {
            case 8:
                ResultKt.throwOnFailure(state);
                ((MutableLiveData)this.viewModel.filterLazy.getValue()).setValue(this.result);
                return Unit.INSTANCE;
            case 7:
                ResultKt.throwOnFailure(state);
                ((MutableLiveData)this.viewModel.downloadLazy.getValue()).setValue(this.result);
                return Unit.INSTANCE;
            case 6:
                ResultKt.throwOnFailure(state);
                ((MutableLiveData)this.viewModel.progressLazy.getValue()).setValue(this.result);
                return Unit.INSTANCE;
            case 5:
                ResultKt.throwOnFailure(state);
                ((MutableLiveData)this.viewModel.folderLoadLazy.getValue()).setValue(this.result);
                return Unit.INSTANCE;

            case 4:
                ResultKt.throwOnFailure(state);
                ((MutableLiveData)this.viewModel.deleteLazy.getValue()).setValue(this.result);

                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(state);
                ((MutableLiveData)this.viewModel.pathLazy.getValue()).setValue(this.result);
                return Unit.INSTANCE;

            case 2:
                ResultKt.throwOnFailure(state);
                ((MutableLiveData)this.viewModel.sharedFolderLazy.getValue()).setValue(this.result);
                return Unit.INSTANCE;
            case 0:
                ResultKt.throwOnFailure(state);
                ((MutableLiveData)this.viewModel.searchLazy.getValue()).setValue(this.result);
                return Unit.INSTANCE;

            // Case 1 expects a successful result's data to be a List; other data throws
            // ClassCastException before anything is posted.
            case 1:
                ResultKt.throwOnFailure(state);
                // a successful list result is reduced to its first item
                if (this.result instanceof ActionSuccess) {
                    // success is the same object as this.result. The new ActionSuccess wraps only
                    // the first element, so the list itself is never posted.
                    ActionResult success = this.result;
                    // Example: data [a, b] posts ActionSuccess(a), while an empty list posts
                    // ErrorResult2 with code 9316. Navigation observers therefore get one item or
                    // an error, never a list.
                    if (!((List)((ActionSuccess)success).data).isEmpty()) {
                        ((MutableLiveData)this.viewModel.navigationLazy.getValue()).setValue(new ActionSuccess(((List)((ActionSuccess)success).data).get(0)));
                    } else {
                        ((MutableLiveData)this.viewModel.navigationLazy.getValue()).setValue(new ErrorResult2(9316, "unable to download files!"));
                    }
                } else {
                    // Any result that is neither ActionSuccess nor ErrorResult2 ends in
                    // NoWhenBranchMatchedException, and nothing is posted.
                    if (!(this.result instanceof ErrorResult2)) {
                        throw new NoWhenBranchMatchedException();
                    }

                    ((MutableLiveData)this.viewModel.navigationLazy.getValue()).setValue(this.result);
                }

                return Unit.INSTANCE;
            case 16:
                ResultKt.throwOnFailure(state);
                ((MutableLiveData)this.viewModel.errorLazy.getValue()).setValue(this.result);
                return Unit.INSTANCE;

            case 15:
                ResultKt.throwOnFailure(state);
                ((MutableLiveData)this.viewModel.selectionLazy.getValue()).setValue(this.result);
                return Unit.INSTANCE;

            case 14:
                ResultKt.throwOnFailure(state);
                ((MutableLiveData)this.viewModel.sortLazy.getValue()).setValue(this.result);
                return Unit.INSTANCE;

            case 13:
                ResultKt.throwOnFailure(state);
                ((MutableLiveData)this.viewModel.moveLazy.getValue()).setValue(this.result);
                return Unit.INSTANCE;

            // Cases 11 and 12 both write to getErrors(), so two indexes share one holder.
            case 12:
                ResultKt.throwOnFailure(state);
                this.viewModel.getErrors().setValue(this.result);
                return Unit.INSTANCE;
            case 11:
                ResultKt.throwOnFailure(state);
                this.viewModel.getErrors().setValue(this.result);
                return Unit.INSTANCE;
            case 10:
                ResultKt.throwOnFailure(state);
                ((MutableLiveData)this.viewModel.copyLazy.getValue()).setValue(this.result);
                return Unit.INSTANCE;
            case 9:
                ResultKt.throwOnFailure(state);
                ((MutableLiveData)this.viewModel.renameLazy.getValue()).setValue(this.result);
                return Unit.INSTANCE;
            // Reached by index 17 from create() and by any index outside 0..16 given to the
            // general constructor.
            default:
                ResultKt.throwOnFailure(state);
                ((MutableLiveData)this.viewModel.uploadLazy.getValue()).setValue(this.result);
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds the copy that invoke() runs. The value argument is not stored, and the copy uses the
     * new continuation instead of this one's.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies keep the case index; an unlisted index becomes 17, which invokeSuspend() also treats as
        // upload.
        switch (caseIndex) {
            // Each listed index is passed on unchanged, so a copy posts to the same holder as its
            // source.
            case 9:
                return (new ResultPostLambda(this.viewModel, this.result, continuation, 9));
            case 8:
                return (new ResultPostLambda(this.viewModel, this.result, continuation, 8));
            case 7:
                return (new ResultPostLambda(this.viewModel, this.result, continuation, 7));
            case 6:
                return (new ResultPostLambda(this.viewModel, this.result, continuation, 6));
            case 5:
                return (new ResultPostLambda(this.viewModel, this.result, continuation, 5));
            case 4:
                return (new ResultPostLambda(this.viewModel, this.result, continuation, 4));
            case 3:
                return (new ResultPostLambda(this.viewModel, this.result, continuation, 3));

            case 2:
                return (new ResultPostLambda(this.viewModel, this.result, continuation, 2));
            case 1:
                // Gives the same fields as passing 1 to the general constructor.
                return new ResultPostLambda(this.result, this.viewModel, continuation);
            case 0:
                return (new ResultPostLambda(this.viewModel, this.result, continuation, 0));
            case 16:
                return (new ResultPostLambda(this.viewModel, this.result, continuation, 16));
            case 15:
                return (new ResultPostLambda(this.viewModel, this.result, continuation, 15));
            case 14:
                return (new ResultPostLambda(this.viewModel, this.result, continuation, 14));
            case 13:
                return (new ResultPostLambda(this.viewModel, this.result, continuation, 13));

            case 12:
                return (new ResultPostLambda(this.viewModel, this.result, continuation, 12));
            case 11:
                return (new ResultPostLambda(this.viewModel, this.result, continuation, 11));
            case 10:
                return (new ResultPostLambda(this.viewModel, this.result, continuation, 10));
            default:
                // Because the copy carries 17, copying it again still lands here and keeps posting
                // to upload.
                return (new ResultPostLambda(this.viewModel, this.result, continuation,  17));
        }
    }

    /**
     * Each call makes a new copy, so one instance can be invoked many times, and every run posts
     * the same result again.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Every branch does the same work: a fresh copy from create(), then invokeSuspend() with Unit; the
        // scope must be a CoroutineScope.
        switch (caseIndex) {
            case 13:
                return ((ResultPostLambda)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((ResultPostLambda)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((ResultPostLambda)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((ResultPostLambda)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((ResultPostLambda)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ResultPostLambda)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((ResultPostLambda)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((ResultPostLambda)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((ResultPostLambda)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ResultPostLambda)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((ResultPostLambda)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ResultPostLambda)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((ResultPostLambda)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
            case 0:
                return ((ResultPostLambda)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
            case 16:
                return ((ResultPostLambda)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((ResultPostLambda)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ResultPostLambda)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
