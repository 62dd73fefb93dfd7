package unnamed;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;

/**
 * Coroutine body that posts a stored ActionResult to one of the view model's holders, chosen by
 * caseIndex; s() copies it and o() runs the copy.
 */
public final class ResultPostLambda extends nn5 implements u12 {
    public final ShareFolderViewModel2 viewModel;

    public final ActionResult result;

    public final int caseIndex;

    /**
     * Argument order is viewModel then result; the other constructor reverses it and fixes the
     * case to 1.
     */
    public ResultPostLambda(ShareFolderViewModel2 viewModel, ActionResult result, Continuation continuation, int caseIndex) {

        super(2, continuation);
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
        this.result = result;
    }

    /**
     * The only constructor that produces case 1, the navigation case.
     */
    public ResultPostLambda(ActionResult result, ShareFolderViewModel2 viewModel, Continuation continuation) {
        super(2, continuation);
        this.caseIndex = 1;
        this.result = result;
        this.viewModel = viewModel;
    }

    @Override
    public final Object v(Object state) {
        // 0 search, 1 navigation, 2 shared folder, 3 path, 4 delete, 5 folder load, 6 progress, 7
        // download, 8 filter, 9 rename, 10 copy, 11 and 12 the errors holder, 13 move, 14 sort, 15
        // selection, 16 error, any other value upload.
        switch (caseIndex) {
            case 8:
                t27.c(state);
                ((sh3)this.viewModel.filterLazy.getValue()).h(this.result);
                return e16.a;
            case 7:
                t27.c(state);
                ((sh3)this.viewModel.downloadLazy.getValue()).h(this.result);
                return e16.a;
            case 6:
                t27.c(state);
                ((sh3)this.viewModel.progressLazy.getValue()).h(this.result);
                return e16.a;
            case 5:
                t27.c(state);
                ((sh3)this.viewModel.folderLoadLazy.getValue()).h(this.result);
                return e16.a;

            case 4:
                t27.c(state);
                ((sh3)this.viewModel.deleteLazy.getValue()).h(this.result);

                return e16.a;
            case 3:
                t27.c(state);
                ((sh3)this.viewModel.pathLazy.getValue()).h(this.result);
                return e16.a;

            case 2:
                t27.c(state);
                ((sh3)this.viewModel.sharedFolderLazy.getValue()).h(this.result);
                return e16.a;
            case 0:
                t27.c(state);
                ((sh3)this.viewModel.searchLazy.getValue()).h(this.result);
                return e16.a;

            // Success data is cast to List, so a success holding anything else throws
            // ClassCastException.
            case 1:
                t27.c(state);
                // a successful list result is reduced to its first item
                if (this.result instanceof ActionSuccess) {
                    ActionResult success = this.result;
                    if (!((List)((ActionSuccess)success).data).isEmpty()) {
                        ((sh3)this.viewModel.navigationLazy.getValue()).h(new ActionSuccess(((List)((ActionSuccess)success).data).get(0)));
                    } else {
                        ((sh3)this.viewModel.navigationLazy.getValue()).h(new ErrorResult2(9316, "unable to download files!"));
                    }
                } else {
                    // Any result that is neither ActionSuccess nor ErrorResult2 ends in
                    // NoWhenBranchMatchedException, and nothing is posted.
                    if (!(this.result instanceof ErrorResult2)) {
                        throw new NoWhenBranchMatchedException();
                    }

                    ((sh3)this.viewModel.navigationLazy.getValue()).h(this.result);
                }

                return e16.a;
            case 16:
                t27.c(state);
                ((sh3)this.viewModel.errorLazy.getValue()).h(this.result);
                return e16.a;

            case 15:
                t27.c(state);
                ((sh3)this.viewModel.selectionLazy.getValue()).h(this.result);
                return e16.a;

            case 14:
                t27.c(state);
                ((sh3)this.viewModel.sortLazy.getValue()).h(this.result);
                return e16.a;

            case 13:
                t27.c(state);
                ((sh3)this.viewModel.moveLazy.getValue()).h(this.result);
                return e16.a;

            case 12:
                t27.c(state);
                this.viewModel.getErrors().h(this.result);
                return e16.a;
            case 11:
                t27.c(state);
                this.viewModel.getErrors().h(this.result);
                return e16.a;
            case 10:
                t27.c(state);
                ((sh3)this.viewModel.copyLazy.getValue()).h(this.result);
                return e16.a;
            case 9:
                t27.c(state);
                ((sh3)this.viewModel.renameLazy.getValue()).h(this.result);
                return e16.a;
            default:
                t27.c(state);
                ((sh3)this.viewModel.uploadLazy.getValue()).h(this.result);
                return e16.a;
        }
    }

    @Override
    public final Continuation s(Object value, Continuation continuation) {
        // Copies keep the case index; an unlisted index becomes 17, which v() also treats as
        // upload.
        switch (caseIndex) {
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
                return (new ResultPostLambda(this.viewModel, this.result, continuation,  17));
        }
    }

    @Override
    public final Object o(Object scope, Object continuation) {
        // Every branch does the same work: a fresh copy from s(), then v() with e16.a; the scope
        // must be a cw0.
        switch (caseIndex) {
            case 13:
                return ((ResultPostLambda)this.s((cw0)scope, (Continuation)continuation)).v(e16.a);
            case 12:
                return ((ResultPostLambda)this.s((cw0)scope, (Continuation)continuation)).v(e16.a);
            case 11:
                return ((ResultPostLambda)this.s((cw0)scope, (Continuation)continuation)).v(e16.a);
            case 14:
                return ((ResultPostLambda)this.s((cw0)scope, (Continuation)continuation)).v(e16.a);
            case 10:
                return ((ResultPostLambda)this.s((cw0)scope, (Continuation)continuation)).v(e16.a);
            case 1:
                return ((ResultPostLambda)this.s((cw0)scope, (Continuation)continuation)).v(e16.a);
            case 8:
                return ((ResultPostLambda)this.s((cw0)scope, (Continuation)continuation)).v(e16.a);
            case 7:
                return ((ResultPostLambda)this.s((cw0)scope, (Continuation)continuation)).v(e16.a);
            case 6:
                return ((ResultPostLambda)this.s((cw0)scope, (Continuation)continuation)).v(e16.a);
            case 3:
                return ((ResultPostLambda)this.s((cw0)scope, (Continuation)continuation)).v(e16.a);
            case 4:
                return ((ResultPostLambda)this.s((cw0)scope, (Continuation)continuation)).v(e16.a);
            case 2:
                return ((ResultPostLambda)this.s((cw0)scope, (Continuation)continuation)).v(e16.a);
            case 5:
                return ((ResultPostLambda)this.s((cw0)scope, (Continuation)continuation)).v(e16.a);
            case 0:
                return ((ResultPostLambda)this.s((cw0)scope, (Continuation)continuation)).v(e16.a);
            case 16:
                return ((ResultPostLambda)this.s((cw0)scope, (Continuation)continuation)).v(e16.a);
            case 15:
                return ((ResultPostLambda)this.s((cw0)scope, (Continuation)continuation)).v(e16.a);
            default:
                return ((ResultPostLambda)this.s((cw0)scope, (Continuation)continuation)).v(e16.a);
        }
    }
}
