/*
 * Carries one coroutine step that publishes a value into a view model's LiveData or passes a file
 * on to another Combiner. combine builds a fresh copy of this object through create, bound to the
 * caller's continuation, and runs its invokeSuspend straight away with UnitValue.INSTANCE. create
 * keeps mode, payload and input, casting each to the type its mode expects, and invokeSuspend
 * confirms the result is not a failure before casting again and updating state. Every handled
 * branch returns UnitValue.INSTANCE rather than suspending.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.velveza.aidata.plus.sharelink.data.Data;
import com.velveza.aidata.plus.sharelink.data.ShareLinkResult;

import java.io.File;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * One coroutine body shared by many call sites; mode picks the branch in invokeSuspend, combine
 * and create, so a new mode needs a matching case in all three. The modes whose hosts are out wait
 * in ShareTaskLambdaPendingCases, the CameraX copies in ShareTaskLambdaLibraryCopies; any other
 * mode throws.
 */
public final class ShareTaskLambda extends SuspendLambda implements Combiner {
    /**
     * Handled values are 3, 4, 5, 6, 7, 9, 15, 17, 18 and 22; the same value picks the payload and
     * input types in all three switches.
     */
    public final int mode;
    /**
     * The target of the step: a view model for most modes, a Combiner for mode 18.
     */
    public Object payload;
    /**
     * The value being delivered; mode decides whether it is a File, a String or an ActionResult
     * variant.
     */
    public final Object input;

    /**
     * Stores payload before input, the order create uses for every mode except 3; place becomes
     * the mode.
     */
    public ShareTaskLambda(Object payload, Object input, Continuation continuation, int place) {
        super(2, continuation);
        this.mode = place;
        this.payload = payload;
        this.input = input;
    }

    /**
     * Takes the result first and the view model second and stores them as input and payload; in
     * this class mode 3's create is what calls it, since its cast types pick this overload.
     */
    public ShareTaskLambda(ActionResult fileResult, ShareFolderFullScreenViewModel viewModel, Continuation continuation, int place) {
        super(2, continuation);
        this.mode = place;
        this.input = fileResult;
        this.payload = viewModel;
    }

    /**
     * ResultKt.throwOnFailure at the top of each branch rethrows a failed result, so no state
     * changes once the previous step failed. LiveData.setValue requires the main thread, so every
     * branch except 18 must run there.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.mode) {
            case 18:
                ResultKt.throwOnFailure(result);
                Combiner combiner = (Combiner)this.payload;
                // Hands the file to the payload Combiner with -1 as the other argument; its return
                // is dropped and this step still answers UnitValue.
                combiner.combine((File) this.input, -1);
                return UnitValue.INSTANCE;
            // kind 15: the share-link create screen hears the box's answer (AppSuspendLambda 24).
            case 15:
                ResultKt.throwOnFailure(result);
                ActionResult result3 = (ActionResult) this.input;
                // A success must carry a ShareLinkResult; its data list decides between success
                // and the 9310 error.
                if (result3 instanceof ActionSuccess) {
                    Object result_ = ((ActionSuccess) result3).data;
                    ShareLinkResult actualResult = (ShareLinkResult) result_;
                    List<Data> data = actualResult.getData();
                    if (!data.isEmpty()) {
                        // The cache is filled before the success state is set, because setValue
                        // notifies observers at once and they may read ShareLinkCache. With two
                        // data entries, only the first entry's link is kept.
                        ShareLinkCache.link = data.get(0).getLink();
                        ShareLinkCache.settings = ((ShareLinkCreateViewModel) this.payload).getLinkInfo();
                        ShareLinkCache.result = (ShareLinkResult) result_;

                        FileResult fileResult = new FileResult("success");
                        ((ShareLinkCreateViewModel) this.payload).getResultState().setValue(fileResult);
                    } else {
                        // An empty data list is reported as a failure with code 9310 even though
                        // the call itself succeeded.
                        FileResult fileResult = new FileResult(9310, "unable to get share link!");
                        ((ShareLinkCreateViewModel) this.payload).getResultState().setValue(fileResult);
                    }
                } else if (!(result3 instanceof ErrorResult2)) {
                    // Any ActionResult that is neither ActionSuccess nor ErrorResult2 ends here
                    // with NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
                } else {
                    // The error's code and message are copied into a new FileResult for the create
                    // screen.
                    MutableLiveData state5 = ((ShareLinkCreateViewModel) this.payload).getResultState();
                    ErrorResult2 error = (ErrorResult2)result3;
                    state5.setValue(new FileResult(error.code, error.message));
                }

                return UnitValue.INSTANCE;
            // kind 17: the share-link result screen's view model state (ShareLinkViewModel).
            case 17:
                ResultKt.throwOnFailure(result);
                // Reads the MutableLiveData held by themeLazy and sets the string input as its
                // value.
                MutableLiveData state6 = (MutableLiveData) ((ShareLinkViewModel) this.payload).themeLazy.getValue();
                state6.setValue((String) this.input);
                return UnitValue.INSTANCE;
            case 22:
                ResultKt.throwOnFailure(result);
                // Same pattern for TextFileViewModel: the LiveData behind itemsLazy receives the
                // string input.
                MutableLiveData itemsState = (MutableLiveData) ((TextFileViewModel)this.payload).itemsLazy.getValue();
                itemsState.setValue((String) input);
                return UnitValue.INSTANCE;
            // kinds 4-9: the share-folder information and preview view models' states (nothing in
            // the build constructs these kinds yet).
            case 4:
                // Sets the string input on the LiveData behind settingsSource once the result is
                // confirmed.
                ResultKt.throwOnFailure(result);
                ((MutableLiveData) ((ShareFolderInfoViewModel) this.payload).settingsSource.getValue()).setValue((String) this.input);
                return UnitValue.INSTANCE;
            case 5:
                // Mode 5 puts the whole ActionResult, success or error, on cameraInfoSource.
                ResultKt.throwOnFailure(result);
                ((MutableLiveData) ((ShareFolderInfoViewModel) this.payload).cameraInfoSource.getValue()).setValue((ActionResult) this.input);
                return UnitValue.INSTANCE;
            case 6:
                // Modes 6 and 7 write to the same loadStateLazy LiveData, one with an
                // ActionSuccess and one with an ErrorResult2, so observers see either outcome on
                // one stream.
                ResultKt.throwOnFailure(result);
                ((MutableLiveData) ((ShareFolderImageViewModel) this.payload).loadStateLazy.getValue()).setValue((ActionSuccess) this.input);
                return UnitValue.INSTANCE;
            case 7:
                ResultKt.throwOnFailure(result);
                ((MutableLiveData) ((ShareFolderImageViewModel) this.payload).loadStateLazy.getValue()).setValue((ErrorResult2) this.input);
                return UnitValue.INSTANCE;
            case 9:
                // Wraps the file in LoadSuccess before setting the hidden state.
                ResultKt.throwOnFailure(result);
                ((ShareFolderImageViewModel) this.payload).getHiddenState().setValue(new LoadSuccess((File) this.input));
                return UnitValue.INSTANCE;
            // kind 3: the share-folder view model's file state (ShareFolderFullScreenViewModel; nothing in the
            // build constructs this kind yet).
            case 3:
                ResultKt.throwOnFailure(result);
                ActionResult response = (ActionResult) this.input;
                if (response instanceof ActionSuccess) {
                    // The success data must be a List; only its first element is republished,
                    // wrapped in a new ActionSuccess, so a list of three files yields one entry
                    // and an empty list yields the 9316 error.
                    List files = (List) ((ActionSuccess) response).data;
                    if (!files.isEmpty()) {
                        Object first = files.get(0);
                        ActionSuccess result2 = new ActionSuccess(first);
                        ((MutableLiveData) ((ShareFolderFullScreenViewModel) this.payload).repositoryLazy.getValue()).setValue(result2);
                    } else {
                        ((MutableLiveData) ((ShareFolderFullScreenViewModel) this.payload).repositoryLazy.getValue()).setValue(new ErrorResult2(9316, "unable to download files!"));
                    }
                } else if (!(response instanceof ErrorResult2)) {
                    // Other ActionResult types throw here; an ErrorResult2 falls to the else
                    // branch and is published as it is.
                    throw new NoWhenBranchMatchedException();
                } else {
                    ((MutableLiveData) ((ShareFolderFullScreenViewModel) this.payload).repositoryLazy.getValue()).setValue((ErrorResult2) this.input);
                }

                return UnitValue.INSTANCE;
            default:
                throw new IllegalArgumentException("unknown ShareTaskLambda mode " + this.mode);
        }
    }

    /**
     * Every handled mode runs the same steps: cast arg to CoroutineScope and completion to
     * Continuation, build a fresh step with create, and call its invokeSuspend with
     * UnitValue.INSTANCE. Because that input is never a failed result, throwOnFailure does not
     * throw there, but ClassCastException or NoWhenBranchMatchedException from the step still
     * propagates out of combine. The step's own return is ignored and UnitValue.INSTANCE is
     * returned.
     */
    @Override
    public final Object combine(Object arg, Object completion) {
        switch (this.mode) {
            // kind 18: withContext hands a plain coroutine scope (the share-link QR image's export).
            case 18: {
                kotlinx.coroutines.CoroutineScope ch = (kotlinx.coroutines.CoroutineScope) arg;
                Continuation cont = (Continuation) completion;

                // The scope goes to create as value, which create does not use; only the
                // continuation reaches the new step.
                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            // kind 15: withContext hands a plain coroutine scope.
            case 15: {
                kotlinx.coroutines.CoroutineScope ch = (kotlinx.coroutines.CoroutineScope) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            // kind 17: the share-link result screen's view model state (ShareLinkViewModel).
            case 17: {
                CoroutineScope ch = (CoroutineScope) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            case 22: {
                CoroutineScope ch = (CoroutineScope) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            case 4: {
                CoroutineScope ch = (CoroutineScope) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            case 5: {
                CoroutineScope ch = (CoroutineScope) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            case 6: {
                CoroutineScope ch = (CoroutineScope) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            case 7: {
                CoroutineScope ch = (CoroutineScope) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            case 9: {
                CoroutineScope ch = (CoroutineScope) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            case 3: {
                CoroutineScope ch = (CoroutineScope) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            default:
                throw new IllegalArgumentException("unknown ShareTaskLambda mode " + this.mode);
        }
    }

    /**
     * Copies mode, payload and input into a new instance bound to continuation x and ignores
     * value. The casts check each mode's types up front, so a mismatched payload or input throws
     * ClassCastException here before invokeSuspend changes anything.
     */
    @Override
    public final Continuation create(Object value, Continuation x) {
        Continuation<?> continuation;
        switch (this.mode) {
            // Mode 18 requires a Combiner payload and a File input, matching the casts in its
            // invokeSuspend branch.
            case 18:
                continuation = new ShareTaskLambda(((Combiner) this.payload), ((File) this.input), x, 18);
                break;
            // kind 15: the share-link create screen, store first as the constructor takes it.
            case 15:
                continuation = new ShareTaskLambda(((ShareLinkCreateViewModel) this.payload), ((ActionResult) this.input), x, 15);
                break;
            // kind 17: the share-link result screen's view model state (ShareLinkViewModel).
            case 17:
                continuation = new ShareTaskLambda(((ShareLinkViewModel) this.payload), ((String) this.input), x, 17);
                break;
            case 22:
                continuation = new ShareTaskLambda(((TextFileViewModel) this.payload), (String) this.input, x, 22);
                break;
            // Modes 4 and 5 share ShareFolderInfoViewModel but differ in input type: a String for
            // 4, an ActionResult for 5.
            case 4:
                continuation = new ShareTaskLambda((ShareFolderInfoViewModel) this.payload, (String) this.input, x, 4);
                break;
            case 5:
                continuation = new ShareTaskLambda((ShareFolderInfoViewModel) this.payload, (ActionResult) this.input, x, 5);
                break;
            // Modes 6, 7 and 9 all target ShareFolderImageViewModel, with an ActionSuccess, an
            // ErrorResult2 and a File respectively.
            case 6:
                continuation = new ShareTaskLambda((ShareFolderImageViewModel) this.payload, ((ActionSuccess) this.input), x, 6);
                break;
            case 7:
                continuation = new ShareTaskLambda((ShareFolderImageViewModel) this.payload, ((ErrorResult2) this.input), x, 7);
                break;
            case 9:
                continuation = new ShareTaskLambda(((ShareFolderImageViewModel) this.payload), (File) this.input, x, 9);
                break;
            // kind 3: response first, view model second (the constructor above swaps them back).
            case 3:
                continuation = new ShareTaskLambda((ActionResult) this.input, (ShareFolderFullScreenViewModel) this.payload, x, 3);
                break;
            default:
                throw new IllegalArgumentException("unknown ShareTaskLambda mode " + this.mode);
        }
        // A fresh instance is returned each time, so this object's own fields stay as they were.
        return continuation;
    }
}
