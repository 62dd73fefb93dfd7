/*
 * Cases of ShareTaskLambda that copy library internals (CameraX camera controller focus and surface
 * manager); no app file constructs them. Moved verbatim; not built (stays out).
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

final class ShareTaskLambdaLibraryCopies {
    // modes 20 and 21 (CameraX)
    public ShareTaskLambda(Continuation continuation, Object payload, Object input, int place) {
        // The 2 is the lambda's arity, a coroutine scope plus the continuation, matching the two
        // arguments combine receives.
        super(2, continuation);
        // The mode number picks the branch in invokeSuspend, combine and create, and each branch
        // casts payload and input to its own types.
        this.mode = place;
        this.payload = payload;
        this.input = input;
    }
    // @@MEMBERS@@
    public final Object invokeSuspend(Object result) {
        // Modes 20 and 21 have their own branches, and every other mode runs the
        // surface-registration branch.
        switch (this.mode) {
                        // kind 20: library copy (CameraX focus scan)
            case 20: {
                // If the coroutine was resumed with a failure, this rethrows it before any state
                // is touched.
                ResultKt.throwOnFailure(result);
                // An empty set of scans leaves the controller as it is and returns at once.
                if (!((Set) this.payload).isEmpty()) {
                    Set focusedScans = (Set)this.payload;
                    // The manager is built over the scans with the flag set, and its lazily
                    // computed state tells whether one item is selected; only then is that item
                    // read.
                    SurfaceManager manager = new SurfaceManager((Collection) focusedScans, true);
                    SelectionItem focusedScan;
                    if (((SelectionState) manager.stateLazy.getValue()).isSelected()) {
                        focusedScan = (SelectionItem) manager.itemLazy.getValue();
                    } else {
                        focusedScan = null;
                    }
                    // The wanted focus value is the selected item's index. No selection, no info,
                    // or an index of -1 all give 1. For example, index 3 gives 3, and index -1
                    // gives 1.
                    int afRegion;
                    if (focusedScan != null) {
                        ItemInfo info = focusedScan.info;
                        if (info != null) {
                            int index = info.index;
                            afRegion = index != -1 ? index : 1;
                        } else {
                            afRegion = 1;
                        }
                    } else {
                        afRegion = 1;
                    }
                    // The compare and the write happen under the controller's lock so a concurrent
                    // writer cannot slip between them. The refresh runs outside the lock, and only
                    // if the value changed. With afMode already 1 and afRegion 1, nothing is
                    // refreshed.
                    boolean dirty = false;
                    CameraController controller = (CameraController) input;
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
            // kind 21: library copy (CameraX camera control)
            case 21: {
                ResultKt.throwOnFailure(result);
                // In this mode the payload is the controller and the input is a boxed frame
                // number.
                CameraController controller = (CameraController) this.payload;
                long frameNumber = ((LongBox)this.input).value;
                RecordDao recordDao = controller.recordDao;
                // Without a record store the camera is treated as inactive, and the request is
                // reported to onError as cancelled.
                if (recordDao == null) {
                    controller.onError(new CameraControl$OperationCanceledException("Camera is not active."));
                } else {
                    boolean isLast;
                    // Only the request whose frame number equals the controller's latest frame id
                    // goes on; an older frame returns without doing anything.
                    synchronized(controller.lock) {
                        isLast = frameNumber == controller.lastFrameId;
                    }
                    if (isLast) {
                        int exposureMode;
                        int afMode;
                        boolean torch;
                        Integer compensation;
                        // All four settings are read under one lock so they form a consistent
                        // snapshot, not a mix of old and new values.
                        synchronized(controller.lock) {
                            exposureMode = controller.exposureMode;
                            afMode = controller.afMode;
                            torch = controller.torch;
                            compensation = controller.exposureCompensation;
                        }

                        // The exposure mode value comes from the exposure setting, the torch flag
                        // and the compensation together.
                        int aeMode = controller.computeMode(exposureMode, torch, compensation);
                        // afMode 3 keeps 3, and every other afMode, 1 included, asks for 4.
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
                        // The preferred focus mode is used if the defaults support it, otherwise
                        // 4, otherwise 1, otherwise 0. For example, preferred 3 with supported
                        // modes {1, 4} yields 4.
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
                        // The white-balance value is 1 when the supported modes contain 1, and 0
                        // otherwise.
                        int updateState = !SureFitUtils.getAwbModes(defaults).contains(1)
                                && !SureFitUtils.getAwbModes(defaults).contains(1)
                                ? 0 : 1;

                        ResultPair entry = new ResultPair(
                                CaptureRequest.CONTROL_AWB_MODE,
                                updateState
                                );

                        // The three key and value pairs become a single map of capture-request
                        // settings, sent in one upsert.
                        Map adjustments = MathUtils.mapOf(new ResultPair[] {apiState, result2, entry});

                        try {
                            // The upsert hands back a job, and the follow-up step is attached to
                            // it as a listener.
                            CoroutineJob apiResultFlow = recordDao.upsert(adjustments, RequestType.DEFAULT, ChannelDefaults.DEFAULT_BUFFER_MODE);
                            List requestList;
                            // The pending requests are copied to a list under the lock, so the
                            // listener works on a fixed snapshot even if the controller's
                            // collection changes later.
                            synchronized(controller.lock) {
                                requestList = CollectionsKt.toList(controller.requests);
                            }

                            // Step kind 22 gets that snapshot and the controller, to run when the
                            // upsert job completes.
                            ContinuationStep step = new ContinuationStep(22, requestList, controller);

                            ((ListenableJob) apiResultFlow).addListener(step);
                        } catch (Exception e) {
                            // A failure while sending or attaching the listener goes to the
                            // controller's onError instead of escaping the coroutine.
                            controller.onError(e);
                        }
                    }
                }

                return UnitValue.INSTANCE;
            }
            // kind default: (modes above 22) library copy (CameraX surface manager)
            default:
                ResultKt.throwOnFailure(result);
                SurfaceManager st = (SurfaceManager)this.payload;
                // The closed-surface exception carries the surface it refers to, and that surface
                // is registered with the manager taken from the payload.
                KeyType surface = ((DeferrableSurface$SurfaceClosedException)this.input).getDeferrableSurface();
                Intrinsics.checkNotNullExpressionValue(surface, "getDeferrableSurface(...)");

                st.register(surface);
                return UnitValue.INSTANCE;
            // @@CASES1@@
        }
    }

    /**
     * Each mode does the same three things: it builds a fresh instance through create, runs its
     * body once with Unit as the result, and returns Unit.
     */
    public final Object combine(Object arg, Object completion) {
        switch (this.mode) {
                        // kind 20: library copy (CameraX focus scan)
            case 20: {
                CoroutineScope ch = (CoroutineScope) arg;
                Continuation cont = (Continuation) completion;

                // A new instance carries the same payload and input with the given continuation,
                // so this object's fields are not reused across runs.
                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            // kind 21: library copy (CameraX camera control)
            case 21: {
                CoroutineScope ch = (CoroutineScope) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            // kind default: (modes above 22) library copy (CameraX surface manager)
            default: {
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

    /**
     * The new instance is rebuilt from this one's payload and input under its own mode. The
     * default branch builds mode 23, which again lands in the default branches above.
     */
    public final Continuation create(Object value, Continuation x) {
        Continuation<?> continuation;
        switch (this.mode) {
                        // kind 20: library copy (CameraX focus scan)
            case 20:
                continuation = new ShareTaskLambda(x, ((Set) this.payload), (CameraController) this.input, 20);
                break;
            // kind 21: library copy (CameraX camera control)
            case 21:
                continuation = new ShareTaskLambda(x, ((CameraController) this.payload), ((LongBox) this.input), 21);
                break;
            // kind default: (modes above 22) library copy (CameraX surface manager)
            default:
                continuation = new ShareTaskLambda(((SurfaceManager) this.payload), ((DeferrableSurface$SurfaceClosedException) this.input), x, 23);
                break;
            // @@CASES3@@
        }
    }
}
