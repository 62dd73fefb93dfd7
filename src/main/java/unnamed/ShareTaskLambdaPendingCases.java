/*
 * Cases of ShareTaskLambda waiting for their host classes to come into the build; each goes back into
 * ShareTaskLambda's three switches (invokeSuspend, combine, create) when its host comes in. Moved
 * verbatim; not built (stays out).
 */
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
import kotlinx.coroutines.CoroutineScope;

final class ShareTaskLambdaPendingCases {
    // mode 1 (BlockingTask/MultiStepCoroutine, pending)
    /**
     * Used only for mode 1, where input holds the inner lambda to run and payload is filled in
     * later by create.
     */
    public ShareTaskLambda(Combiner combiner, Continuation continuation) {
        super(2, continuation);
        this.mode = 1;
        this.input = (SuspendLambda) combiner;
    }
    // @@MEMBERS@@
    public final Object invokeSuspend(Object result) {
        switch (this.mode) {
                        // kind 0: waits on ShareTaskViewModel, MutableLiveData
            case 0:
                ResultKt.throwOnFailure(result);
                MutableLiveData state = (MutableLiveData) ((ShareTaskViewModel) this.payload).stateLazy.getValue();
                state.setValue((ActionResult)input);
                return UnitValue.INSTANCE;
            // kind 1: waits on BlockingTask, ContextElement, MultiStepCoroutine, Readable (not in the tree)
            case 1: {
                ResultKt.throwOnFailure(result);
                // Requires the context to carry this element; checkNotNull throws if the caller's
                // context lacks it.
                ContextElement contextElement = ((CoroutineScope) this.payload).getCoroutineContext().get(ShareFolderRemote.TYPE_PASSTHROUGH);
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
            // kind 2: waits on SettingsViewModel coming in (it stays out: its LazyInitializer(11)
            // supplier exists nowhere); its lazy is named repositoryLazy there, not stateLazy
            case 2:
                ResultKt.throwOnFailure(result);
                MutableLiveData repository = (MutableLiveData) ((SettingsViewModel) this.payload).stateLazy.getValue();
                ActionResult apiResult = (ActionResult) this.input;
                repository.setValue(apiResult);
                return UnitValue.INSTANCE;
            // kind 8: waits on ShareFolderImageViewModel, ScopeHolder, StartLoadingLambda
            case 8:
                ResultKt.throwOnFailure(result);
                ShareFolderImageViewModel viewModel = (ShareFolderImageViewModel) this.payload;
                ShareFolderFile file = (ShareFolderFile) this.input;
                ScopeHolder scope = ViewModelScopes.getViewModelScope(viewModel);
                DispatcherType dispatcherType = CoroutineDispatchers.ioDispatcher;
                // Launched on the main dispatcher; the io dispatcher read just before is not
                // passed to launch.
                CoroutineBuildersKt.launch(scope, MainDispatcher.MAIN, null, new StartLoadingLambda(viewModel, file, null, 1), 2);
                return UnitValue.INSTANCE;
            // kind 10: waits on FileListLoader
            case 10:
                ResultKt.throwOnFailure(result);
                ((FileListLoader) this.payload).getResultState().setValue(new ActionSuccess((ArrayList) this.input));
                return UnitValue.INSTANCE;
            // kind 11: waits on FileListLoader
            case 11:
                ResultKt.throwOnFailure(result);
                VelvezaConnectionException exception = (VelvezaConnectionException) this.input;
                ((FileListLoader) this.payload).getResultState().setValue(new ErrorResult2(exception.errorCode, exception.getMessage()));
                return UnitValue.INSTANCE;
            // kind 12: waits on FileListLoader
            case 12:
                ResultKt.throwOnFailure(result);
                Exception ex = (Exception) this.input;
                ((FileListLoader) this.payload).getResultState().setValue(new ErrorResult2(9325, ex.getMessage()));
                return UnitValue.INSTANCE;
            // kind 13: waits on FileListLoader
            case 13:
                ResultKt.throwOnFailure(result);
                ((FileListLoader) this.payload).getResultState().setValue((ErrorResult2) this.input);
                return UnitValue.INSTANCE;
            // kind 14: waits on TransferViewModel, MutableLiveData
            case 14:
                ResultKt.throwOnFailure(result);
                MutableLiveData state3 = (MutableLiveData) ((TransferViewModel) this.payload).stateLazy.getValue();
                state3.setValue((ActionResult) this.input);
                return UnitValue.INSTANCE;
            // kind 16: waits on ThumbnailLoader
            case 16:
                ResultKt.throwOnFailure(result);
                ((ThumbnailLoader) this.payload).load((File) this.input);
                return UnitValue.INSTANCE;
            // kind 19: waits on ImportHost, MutableLiveData
            case 19:
                ResultKt.throwOnFailure(result);
                MutableLiveData state2 = (MutableLiveData) ((ImportHost)this.payload).importResults.getValue();
                state2.setValue((List)this.input);
                return UnitValue.INSTANCE;
            // @@CASES1@@
        }
    }

    public final Object combine(Object arg, Object completion) {
        switch (this.mode) {
                        // kind 0: waits on ShareTaskViewModel, MutableLiveData
            case 0: {
                CoroutineScope ch = (CoroutineScope) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            // kind 1: waits on BlockingTask, ContextElement, MultiStepCoroutine, Readable (not in the tree)
            case 1: {
                CoroutineScope contextHolder = (CoroutineScope) arg;
                Continuation parentContinuation = (Continuation) completion;

                return ((ShareTaskLambda) create(contextHolder, parentContinuation)).invokeSuspend(UnitValue.INSTANCE);
            }
            // kind 2: waits on SettingsViewModel coming in (it stays out: its LazyInitializer(11)
            // supplier exists nowhere); its lazy is named repositoryLazy there, not stateLazy
            case 2: {
                CoroutineScope ch = (CoroutineScope) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            // kind 8: waits on ShareFolderImageViewModel, ScopeHolder, StartLoadingLambda
            case 8: {
                // Mode 8 casts its argument to File; every other mode expects a context holder.
                File ch = (File) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            // kind 10: waits on FileListLoader
            case 10: {
                CoroutineScope ch = (CoroutineScope) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            // kind 11: waits on FileListLoader
            case 11: {
                CoroutineScope ch = (CoroutineScope) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            // kind 12: waits on FileListLoader
            case 12: {
                CoroutineScope ch = (CoroutineScope) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            // kind 13: waits on FileListLoader
            case 13: {
                CoroutineScope ch = (CoroutineScope) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            // kind 14: waits on TransferViewModel, MutableLiveData
            case 14: {
                CoroutineScope ch = (CoroutineScope) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            // kind 16: waits on ThumbnailLoader
            case 16: {
                CoroutineScope ch = (CoroutineScope) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            // kind 19: waits on ImportHost, MutableLiveData
            case 19: {
                CoroutineScope ch = (CoroutineScope) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            // @@CASES2@@
        }
    }

    public final Continuation create(Object value, Continuation x) {
        Continuation<?> continuation;
        switch (this.mode) {
                        // kind 0: waits on ShareTaskViewModel, MutableLiveData
            case 0:
                continuation = new ShareTaskLambda((ShareTaskViewModel) this.payload, (ActionResult) this.input, x, 0);
                break;
            // kind 1: waits on BlockingTask, ContextElement, MultiStepCoroutine, Readable (not in the tree)
            case 1:
                Combiner combiner = (Combiner)((SuspendLambda)this.input);

                ShareTaskLambda continuation2 = new ShareTaskLambda(combiner, x);
                // Mode 1 stores the receiver as payload, which invokeSuspend reads for its
                // coroutine context.
                continuation2.payload = value;
                continuation = continuation2;
                break;
            // kind 2: waits on SettingsViewModel coming in (it stays out: its LazyInitializer(11)
            // supplier exists nowhere); its lazy is named repositoryLazy there, not stateLazy
            case 2:
                continuation = new ShareTaskLambda((SettingsViewModel) this.payload, (ActionResult) this.input, x, 2);
                break;
            // kind 8: waits on ShareFolderImageViewModel, ScopeHolder, StartLoadingLambda
            case 8:
                continuation = new ShareTaskLambda((ShareFolderImageViewModel) this.payload, ((ShareFolderFile) this.input), x, 8);
                break;
            // kind 10: waits on FileListLoader
            case 10:
                continuation = new ShareTaskLambda(((FileListLoader) this.payload), ((ArrayList) this.input), x, 10);
                break;
            // kind 11: waits on FileListLoader
            case 11:
                continuation = new ShareTaskLambda(((FileListLoader) this.payload), ((VelvezaConnectionException) this.input), x, 11);
                break;
            // kind 12: waits on FileListLoader
            case 12:
                continuation = new ShareTaskLambda(((FileListLoader) this.payload), ((Exception) this.input), x, 12);
                break;
            // kind 13: waits on FileListLoader
            case 13:
                continuation = new ShareTaskLambda(((FileListLoader) this.payload), ((ErrorResult2) this.input), x, 13);
                break;
            // kind 14: waits on TransferViewModel, MutableLiveData
            case 14:
                continuation = new ShareTaskLambda(((TransferViewModel) this.payload), ((ActionResult) this.input), x, 14);
                break;
            // kind 16: waits on ThumbnailLoader
            case 16:
                continuation = new ShareTaskLambda(((ThumbnailLoader) this.payload), ((File) this.input), x, 16);
                break;
            // kind 19: waits on ImportHost, MutableLiveData
            case 19:
                continuation = new ShareTaskLambda((ImportHost) this.payload, ((List) this.input), x, 19);
                break;
            // @@CASES3@@
        }
    }
}
