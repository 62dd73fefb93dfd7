package unnamed;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.CameraControl$OperationCanceledException;
import androidx.camera.core.impl.DeferrableSurface$SurfaceClosedException;
import androidx.lifecycle.MutableLiveData;

import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.sharelink.data.Data;
import com.velveza.aidata.plus.sharelink.data.ShareLinkResult;
import com.velveza.connection.kt.VelvezaConnectionException;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;

/**
 * One coroutine body shared by many call sites; mode picks the branch in invokeSuspend, combine
 * and create, so a new mode needs a matching case in all three or it falls through to the default
 * branch.
 */
public final class ShareTaskLambda extends SuspendLambda implements Combiner {
    public final int mode;
    /**
     * Not final because create for mode 1 assigns it after construction, with the context holder
     * the body reads.
     */
    public Object payload;
    public final Object input;


    /**
     * Used only for mode 1, where input holds the inner lambda to run and payload is filled in
     * later by create.
     */
    public ShareTaskLambda(Combiner combiner, Continuation continuation) {
        super(2, continuation);
        this.mode = 1;
        this.input = (SuspendLambda) combiner;
    }

    /**
     * Argument order differs from the other constructors; modes 20 and 21 are built through this
     * one.
     */
    public ShareTaskLambda(Continuation continuation, Object payload, Object input, int place) {
        super(2, continuation);
        this.mode = place;
        this.payload = payload;
        this.input = input;
    }

    /**
     * Here payload and input are swapped relative to the parameter order: the response goes to
     * input and the view model to payload.
     */
    public ShareTaskLambda(ActionResult fileResult, BaseViewModel viewModel, Continuation continuation, int place) {
        super(2, continuation);
        this.mode = place;
        this.input = fileResult;
        this.payload = viewModel;
    }

    /**
     * Most modes are built through this constructor; create must pass payload first and input
     * second to keep casts in invokeSuspend valid.
     */
    public ShareTaskLambda(Object payload, Object input, Continuation continuation, int place) {
        super(2, continuation);
        this.mode = place;
        this.payload = payload;
        this.input = input;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Every branch first rethrows a failed resume result, so no branch runs its body after an
        // exception.
        switch (this.mode) {
            case 0:
                ResultKt.throwOnFailure(result);
                FileRepository state = (FileRepository) ((ShareTaskViewModel) this.payload).stateLazy.getValue();
                state.setValue((ActionResult)input);
                return UnitValue.INSTANCE;
            case 1: {
                ResultKt.throwOnFailure(result);
                // Requires the context to carry this element; checkNotNull throws if the caller's
                // context lacks it.
                ContextElement contextElement = ((CoroutineContextHolder) this.payload).getCoroutineContext().get(ShareFolderRemote.TYPE_PASSTHROUGH);
                Intrinsics.checkNotNull(contextElement);
                ReadableSegmentSource toy = (ReadableSegmentSource) contextElement;
                SuspendStep2 sc = new SuspendStep2();
                SuspendStep2 utcs = sc;
                SuspendStep2 donePart = utcs;
                // The inner lambda runs undispatched on the caller's thread, so it may finish
                // before launchCoroutine returns and the blocking path is skipped.
                MultiStepCoroutine coroutine = new MultiStepCoroutine(utcs, (Combiner)(SuspendLambda)input, null);
                CoroutineBuildersKt.launchCoroutine(
                        DispatcherHolder.UNCONFINED,
                        toy,
                        CoroutineStart.UNDISPATCHED,
                        coroutine
                );

                // Block until the launched coroutine is done, retrying after interrupts.
                while (true) {
                    // An interrupt does not abandon the wait; the loop rechecks isDone and blocks
                    // again until a result exists.
                    while(true) {
                        if (donePart.isDone()) {
                            result = donePart.getResult();
                            break;
                        }
                        try {
                            result = CoroutineBuildersKt.runBlocking(toy, new BlockingTask(donePart, (Continuation) null, 1));
                            break;
                        } catch (InterruptedException ignored) {
                        }
                    }
                    return result;
                }
            }
            case 2:
                ResultKt.throwOnFailure(result);
                FileRepository repository = (FileRepository) ((SettingsViewModel) this.payload).stateLazy.getValue();
                ActionResult apiResult = (ActionResult) this.input;
                repository.setValue(apiResult);
                return UnitValue.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(result);
                ActionResult response = (ActionResult) this.input;
                // Only success and error responses are expected; any other subtype throws, as an
                // exhaustive when does.
                if (response instanceof ActionSuccess) {
                    List files = (List) ((ActionSuccess) response).value;
                    // An empty list is reported as error 9316 rather than a success with no value,
                    // so observers never get a null file.
                    if (!files.isEmpty()) {
                        Object first = files.get(0);
                        ActionSuccess result2 = new ActionSuccess(first);
                        ((FileRepository) ((ShareFolderViewModel3) this.payload).repositoryLazy.getValue()).setValue(result2);
                    } else {
                        ((FileRepository) ((ShareFolderViewModel3) this.payload).repositoryLazy.getValue()).setValue(new ErrorResult2(9316, "unable to download files!"));
                    }
                } else if (!(response instanceof ErrorResult2)) {
                    throw new NoWhenBranchMatchedException();
                } else {
                    ((FileRepository) ((ShareFolderViewModel3) this.payload).repositoryLazy.getValue()).setValue((ErrorResult2) this.input);
                }

                return UnitValue.INSTANCE;
            case 4:
                ResultKt.throwOnFailure(result);
                ((FileRepository) ((ShareFolderInfoViewModel) this.payload).settingsSource.getValue()).setValue((String) this.input);
                return UnitValue.INSTANCE;
            case 5:
                ResultKt.throwOnFailure(result);
                ((FileRepository) ((ShareFolderInfoViewModel) this.payload).cameraInfoSource.getValue()).setValue((ActionResult) this.input);
                return UnitValue.INSTANCE;
            case 6:
                ResultKt.throwOnFailure(result);
                ((FileRepository) ((FilePreviewViewModel2) this.payload).loadStateLazy.getValue()).setValue((ActionSuccess) this.input);
                return UnitValue.INSTANCE;
            case 7:
                ResultKt.throwOnFailure(result);
                ((FileRepository) ((FilePreviewViewModel2) this.payload).loadStateLazy.getValue()).setValue((ErrorResult2) this.input);
                return UnitValue.INSTANCE;
            case 8:
                ResultKt.throwOnFailure(result);
                FilePreviewViewModel2 viewModel = (FilePreviewViewModel2) this.payload;
                ShareFolderFile file = (ShareFolderFile) this.input;
                ScopeHolder scope = ViewModelScopes.getViewModelScope(viewModel);
                DispatcherType dispatcherType = CoroutineDispatchers.ioDispatcher;
                // Launched on the main dispatcher; the io dispatcher read just before is not
                // passed to launch.
                CoroutineBuildersKt.launch(scope, MainDispatcher.MAIN, null, new StartLoadingLambda(viewModel, file, null, 1), 2);
                return UnitValue.INSTANCE;
            case 9:
                ResultKt.throwOnFailure(result);
                ((FilePreviewViewModel2) this.payload).getHiddenState().setValue(new LoadSuccess((File) this.input));
                return UnitValue.INSTANCE;
            case 10:
                ResultKt.throwOnFailure(result);
                ((FileListLoader) this.payload).getResultState().setValue(new ActionSuccess((ArrayList) this.input));
                return UnitValue.INSTANCE;
            case 11:
                ResultKt.throwOnFailure(result);
                VelvezaConnectionException exception = (VelvezaConnectionException) this.input;
                ((FileListLoader) this.payload).getResultState().setValue(new ErrorResult2(exception.errorCode, exception.getMessage()));
                return UnitValue.INSTANCE;
            case 12:
                ResultKt.throwOnFailure(result);
                Exception ex = (Exception) this.input;
                ((FileListLoader) this.payload).getResultState().setValue(new ErrorResult2(9325, ex.getMessage()));
                return UnitValue.INSTANCE;
            case 13:
                ResultKt.throwOnFailure(result);
                ((FileListLoader) this.payload).getResultState().setValue((ErrorResult2) this.input);
                return UnitValue.INSTANCE;
            case 14:
                ResultKt.throwOnFailure(result);
                FileRepository state3 = (FileRepository) ((TransferViewModel) this.payload).stateLazy.getValue();
                state3.setValue((ActionResult) this.input);
                return UnitValue.INSTANCE;
            case 15:
                ResultKt.throwOnFailure(result);
                ActionResult result3 = (ActionResult) this.input;
                if (result3 instanceof ActionSuccess) {
                    Object result_ = ((ActionSuccess) result3).value;
                    ShareLinkResult actualResult = (ShareLinkResult) result_;
                    List<Data> data = actualResult.getData();
                    // The shared cache is written before the success state is posted, so an
                    // observer reacting to success reads the new link, settings and result.
                    if (!data.isEmpty()) {
                        ShareLinkCache.link = data.get(0).getLink();
                        ShareLinkCache.settings = ((ShareLinkStore) this.payload).getSettings();
                        ShareLinkCache.result = (ShareLinkResult) result_;

                        FileResult fileResult = new FileResult("success");
                        ((ShareLinkStore) this.payload).getResultState().setValue(fileResult);
                    } else {
                        // An empty data list becomes error 9310 and leaves the cache as it was.
                        FileResult fileResult = new FileResult(9310, "unable to get share link!");
                        ((ShareLinkStore) this.payload).getResultState().setValue(fileResult);
                    }
                } else if (!(result3 instanceof ErrorResult2)) {
                    throw new NoWhenBranchMatchedException();
                } else {
                    FileRepository state5 = ((ShareLinkStore) this.payload).getResultState();
                    ErrorResult2 error = (ErrorResult2)result3;
                    state5.setValue(new FileResult(error.code, error.message));
                }

                return UnitValue.INSTANCE;
            case 16:
                ResultKt.throwOnFailure(result);
                ((ThumbnailLoader) this.payload).load((File) this.input);
                return UnitValue.INSTANCE;
            case 17:
                ResultKt.throwOnFailure(result);
                FileRepository state6 = (FileRepository) ((ShareLinkViewModel) this.payload).themeLazy.getValue();
                state6.setValue((String) this.input);
                return UnitValue.INSTANCE;
            case 18:
                ResultKt.throwOnFailure(result);
                Combiner combiner = (Combiner)this.payload;
                // -1 is passed as the second argument together with the file.
                combiner.combine((File) this.input, -1);
                return UnitValue.INSTANCE;
            case 19:
                ResultKt.throwOnFailure(result);
                FileRepository state2 = (FileRepository) ((ImportHost)this.payload).importResults.getValue();
                state2.setValue((List)this.input);
                return UnitValue.INSTANCE;
            case 20: {
                ResultKt.throwOnFailure(result);
                // An empty set leaves the controller untouched.
                if (!((Set) this.payload).isEmpty()) {
                    Set focusedScans = (Set)this.payload;
                    SurfaceManager manager = new SurfaceManager((Collection) focusedScans, true);
                    SelectionItem focusedScan;
                    if (((SelectionState) manager.stateLazy.getValue()).isSelected()) {
                        focusedScan = (SelectionItem) manager.itemLazy.getValue();
                    } else {
                        focusedScan = null;
                    }
                    int afRegion;
                    if (focusedScan != null) {
                        ItemInfo info = focusedScan.info;
                        if (info != null) {
                            int index = info.index;
                            // Falls back to 1 when nothing is selected, the item has no info, or
                            // its index is -1.
                            afRegion = index != -1 ? index : 1;
                        } else {
                            afRegion = 1;
                        }
                    } else {
                        afRegion = 1;
                    }
                    boolean dirty = false;
                    CameraController controller = (CameraController) input;
                    // The compare and write share one lock so concurrent updates cannot both see a
                    // stale value; refresh runs outside the lock.
                    synchronized(controller.lock) {
                        if (controller.afMode != afRegion) {
                            controller.afMode = afRegion;
                            dirty = true;
                        }
                    }
                    if (dirty) {
                        controller.refresh();
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 21: {
                ResultKt.throwOnFailure(result);
                CameraController controller = (CameraController) this.payload;
                long frameNumber = ((LongBox)this.input).value;
                RecordDao recordDao = controller.recordDao;
                // Without a record dao the camera is treated as inactive and the caller receives a
                // cancellation error.
                if (recordDao == null) {
                    controller.onError(new CameraControl$OperationCanceledException("Camera is not active."));
                } else {
                    boolean isLast;
                    synchronized(controller.lock) {
                        // Only the most recent frame applies settings; older frame numbers are
                        // dropped so stale requests don't overwrite newer state.
                        isLast = frameNumber == controller.lastFrameId;
                    }
                    if (isLast) {
                        int exposureMode;
                        int afMode;
                        boolean torch;
                        Integer compensation;
                        // All four fields are read under one lock so the request is built from a
                        // consistent snapshot.
                        synchronized(controller.lock) {
                            exposureMode = controller.exposureMode;
                            afMode = controller.afMode;
                            torch = controller.torch;
                            compensation = controller.exposureCompensation;
                        }

                        int aeMode = controller.computeMode(exposureMode, torch, compensation);
                        // Mode 1 keeps 4; 3 maps to 3; every other value also maps to 4.
                        int preferredAfMode = 4;
                        if (afMode != 1) {
                            if (afMode == 3) {
                                preferredAfMode = 3;
                            } else {
                                preferredAfMode = 4;
                            }
                        }

                        ResultPair apiState = new ResultPair(
                                CaptureRequest.CONTROL_AE_MODE,
                                SureFitUtils.mapAeMode(controller.config.defaults, aeMode));

                        Defaults defaults = controller.config.defaults;
                        Intrinsics.checkNotNullParameter(defaults, "<this>");
                        // Falls back from the preferred mode to 4, then 1, then 0, using the first
                        // one the defaults list; e.g. preferred 3 unsupported but 4 supported
                        // gives 4.
                        Integer param = SureFitUtils.getAfModes(defaults).contains(preferredAfMode)
                                ? preferredAfMode
                                :
                                (SureFitUtils.getAfModes(defaults).contains(4)
                                        ? 4
                                        :
                                        ((SureFitUtils.getAfModes(defaults).contains(1)
                                                ? 1
                                                : 0)));

                        ResultPair result2 = new ResultPair(
                                CaptureRequest.CONTROL_AF_MODE,
                                param
                                );

                        defaults = controller.config.defaults;
                        Intrinsics.checkNotNullParameter(defaults, "<this>");
                        // Both operands test the same value, so the result is 1 when the awb modes
                        // contain 1 and 0 otherwise.
                        int updateState = !SureFitUtils.getAwbModes(defaults).contains(1)
                                && !SureFitUtils.getAwbModes(defaults).contains(1)
                                ? 0 : 1;

                        ResultPair entry = new ResultPair(
                                CaptureRequest.CONTROL_AWB_MODE,
                                updateState
                                );

                        Map adjustments = MathUtils.mapOf(new ResultPair[] {apiState, result2, entry});

                        try {
                            CoroutineJob apiResultFlow = recordDao.upsert(adjustments, RequestType.DEFAULT, ChannelDefaults.DEFAULT_BUFFER_MODE);
                            List requestList;
                            synchronized(controller.lock) {
                                // Requests are copied under the lock so the listener works on a
                                // fixed list while the live one may change.
                                requestList = CollectionsKt.toList(controller.requests);
                            }

                            ContinuationStep step = new ContinuationStep(22, requestList, controller);

                            ((ListenableJob) apiResultFlow).addListener(step);
                        } catch (Exception e) {
                            // Any failure while submitting goes to onError instead of escaping the
                            // coroutine.
                            controller.onError(e);
                        }
                    }
                }

                return UnitValue.INSTANCE;
            }
            case 22:
                ResultKt.throwOnFailure(result);
                MutableLiveData itemsState = (MutableLiveData) ((TextFileViewModel)this.payload).itemsLazy.getValue();
                itemsState.setValue((String) input);
                return UnitValue.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                SurfaceManager st = (SurfaceManager)this.payload;
                // The surface from the closed-surface exception must be non-null; the check throws
                // otherwise.
                KeyType surface = ((DeferrableSurface$SurfaceClosedException)this.input).getDeferrableSurface();
                Intrinsics.checkNotNullExpressionValue(surface, "getDeferrableSurface(...)");

                st.register(surface);
                return UnitValue.INSTANCE;
        }
    }

    @Override
    public final Object combine(Object arg, Object completion) {
        switch (this.mode) {
            case 0: {
                CoroutineContextHolder ch = (CoroutineContextHolder) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            case 1: {
                CoroutineContextHolder contextHolder = (CoroutineContextHolder) arg;
                Continuation parentContinuation = (Continuation) completion;

                return ((ShareTaskLambda) create(contextHolder, parentContinuation)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 2: {
                CoroutineContextHolder ch = (CoroutineContextHolder) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            case 3: {
                CoroutineContextHolder ch = (CoroutineContextHolder) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            case 4: {
                CoroutineContextHolder ch = (CoroutineContextHolder) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            case 5: {
                CoroutineContextHolder ch = (CoroutineContextHolder) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            case 6: {
                CoroutineContextHolder ch = (CoroutineContextHolder) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            case 7: {
                CoroutineContextHolder ch = (CoroutineContextHolder) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            case 8: {
                // Mode 8 casts its argument to File; every other mode expects a context holder.
                File ch = (File) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            case 9: {
                CoroutineContextHolder ch = (CoroutineContextHolder) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            case 10: {
                CoroutineContextHolder ch = (CoroutineContextHolder) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            case 11: {
                CoroutineContextHolder ch = (CoroutineContextHolder) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            case 12: {
                CoroutineContextHolder ch = (CoroutineContextHolder) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            case 13: {
                CoroutineContextHolder ch = (CoroutineContextHolder) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            case 14: {
                CoroutineContextHolder ch = (CoroutineContextHolder) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            case 15: {
                CoroutineContextHolder ch = (CoroutineContextHolder) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            case 16: {
                CoroutineContextHolder ch = (CoroutineContextHolder) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            case 17: {
                CoroutineContextHolder ch = (CoroutineContextHolder) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            case 18: {
                CoroutineContextHolder ch = (CoroutineContextHolder) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            case 19: {
                CoroutineContextHolder ch = (CoroutineContextHolder) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            case 20: {
                CoroutineContextHolder ch = (CoroutineContextHolder) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            case 21: {
                CoroutineContextHolder ch = (CoroutineContextHolder) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            case 22: {
                CoroutineContextHolder ch = (CoroutineContextHolder) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            default: {
                CoroutineContextHolder ch = (CoroutineContextHolder) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
        }

    }

    @Override
    public final Continuation create(Object value, Continuation x) {
        Continuation<?> continuation;
        switch (this.mode) {
            case 0:
                continuation = new ShareTaskLambda((ShareTaskViewModel) this.payload, (ActionResult) this.input, x, 0);
                break;
            case 1:
                Combiner combiner = (Combiner)((SuspendLambda)this.input);

                ShareTaskLambda continuation2 = new ShareTaskLambda(combiner, x);
                // Mode 1 stores the receiver as payload, which invokeSuspend reads for its
                // coroutine context.
                continuation2.payload = value;
                continuation = continuation2;
                break;
            case 2:
                continuation = new ShareTaskLambda((SettingsViewModel) this.payload, (ActionResult) this.input, x, 2);
                break;
            case 3:
                continuation = new ShareTaskLambda((ActionResult) this.input, (ShareFolderViewModel3) this.payload, x, 3);
                break;
            case 4:
                continuation = new ShareTaskLambda((ShareFolderInfoViewModel) this.payload, (String) this.input, x, 4);
                break;
            case 5:
                continuation = new ShareTaskLambda((ShareFolderInfoViewModel) this.payload, (ActionResult) this.input, x, 5);
                break;
            case 6:
                continuation = new ShareTaskLambda((FilePreviewViewModel2) this.payload, ((ActionSuccess) this.input), x, 6);
                break;
            case 7:
                continuation = new ShareTaskLambda((FilePreviewViewModel2) this.payload, ((ErrorResult2) this.input), x, 7);
                break;
            case 8:
                continuation = new ShareTaskLambda((FilePreviewViewModel2) this.payload, ((ShareFolderFile) this.input), x, 8);
                break;
            case 9:
                continuation = new ShareTaskLambda(((FilePreviewViewModel2) this.payload), (File) this.input, x, 9);
                break;
            case 10:
                continuation = new ShareTaskLambda(((FileListLoader) this.payload), ((ArrayList) this.input), x, 10);
                break;
            case 11:
                continuation = new ShareTaskLambda(((FileListLoader) this.payload), ((VelvezaConnectionException) this.input), x, 11);
                break;
            case 12:
                continuation = new ShareTaskLambda(((FileListLoader) this.payload), ((Exception) this.input), x, 12);
                break;
            case 13:
                continuation = new ShareTaskLambda(((FileListLoader) this.payload), ((ErrorResult2) this.input), x, 13);
                break;
            case 14:
                continuation = new ShareTaskLambda(((TransferViewModel) this.payload), ((ActionResult) this.input), x, 14);
                break;
            case 15:
                continuation = new ShareTaskLambda(((ActionResult) this.input), ((ShareLinkStore) this.payload), x, 15);
                break;
            case 16:
                continuation = new ShareTaskLambda(((ThumbnailLoader) this.payload), ((File) this.input), x, 16);
                break;
            case 17:
                continuation = new ShareTaskLambda(((ShareLinkViewModel) this.payload), ((String) this.input), x, 17);
                break;
            case 18:
                continuation = new ShareTaskLambda(((Combiner) this.payload), ((File) this.input), x, 18);
                break;
            case 19:
                continuation = new ShareTaskLambda((ImportHost) this.payload, ((List) this.input), x, 19);
                break;
            case 20:
                continuation = new ShareTaskLambda(x, ((Set) this.payload), (CameraController) this.input, 20);
                break;
            case 21:
                continuation = new ShareTaskLambda(x, ((CameraController) this.payload), ((LongBox) this.input), 21);
                break;
            case 22:
                continuation = new ShareTaskLambda(((TextFileViewModel) this.payload), (String) this.input, x, 22);
                break;
            default:
                // Any unlisted mode rebuilds as 23, matching the default branch of invokeSuspend.
                continuation = new ShareTaskLambda(((SurfaceManager) this.payload), ((DeferrableSurface$SurfaceClosedException) this.input), x, 23);
                break;
        }
        return continuation;
    }
}
