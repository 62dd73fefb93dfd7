/*
 * Cases of SwitchLambda that copy library internals (CameraX preview view and graph, Compose recomposer, snapshot read sets and colour spaces, scroller, emoji font metadata); no app file constructs them
 * (only library copies do). Moved verbatim; not built (stays out).
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.hardware.camera2.CaptureResult;
import androidx.camera.view.PreviewView;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderPropertyContentData;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderPropertyFile;
import com.velveza.aidata.plus.sharelink.ShareLinkCreateActivity;
import com.velveza.aidata.plus.sharelink.ShareLinkResultActivity;
import com.velveza.connection.kt.VelvezaConnectionException;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import kotlin.NoWhenBranchMatchedException;

/**
 * Each case of h casts the captured object to the type its caseId expects and reads obj as that
 * case's argument. An unknown caseId falls through to NoWhenBranchMatchedException.
 */
final class SwitchLambdaLibraryCopies {
    /**
     * Some cases return a computed value: cases 0, 9, 11 and 28. Cases 3, 24 and 25 act for their
     * side effects and return e16.a.
     */
    public final Object h(Object obj) {
        int gone = 8;
        boolean passByDefault = true;
        boolean allMatched = false;
        switch (this.caseId) {
                        // kind 0: library copy (CameraX PreviewView)
            case 0:
                // Case 0 returns the captured PreviewView whatever Context arrives; the Context is
                // only passed to ni2.f with the name "it".
                PreviewView previewView = (PreviewView) captured;
                ni2.f((Context) obj, "it");
                return previewView;
            // kind 3: library copy (Compose recomposer state)
            case 3:
                eh4 recomposer = (eh4) captured;
                Throwable th = (Throwable) obj;
                // The failure th becomes the cause of this CancellationException, so whoever
                // receives the exception can see why the effect job ended.
                CancellationException cancellationException = new CancellationException("Recomposer effect job completed");
                cancellationException.initCause(th);
                // Both shutdown paths run under recomposer.b, so the check of recomposer.c and the
                // state change happen together.
                synchronized (recomposer.b) {
                    nj2 cancellableContinuation = recomposer.c;
                    // With a waiting continuation, the state goes to ShuttingDown and the
                    // continuation gets the exception. Field q is cleared and a ContinuationStep
                    // of kind 17 is handed to B. Without one, the exception is kept in d and the
                    // state goes straight to ShutDown.
                    if (cancellableContinuation != null) {
                        StateHolder stateHolder = recomposer.t;
                        RecomposerState recomposerState = RecomposerState.ShuttingDown;
                        stateHolder.updateState(null, recomposerState);
                        cancellableContinuation.f(cancellationException);
                        recomposer.q = null;
                        cancellableContinuation.B(new ContinuationStep(17, recomposer, th));
                    } else {
                        recomposer.d = cancellationException;
                        StateHolder stateHolder2 = recomposer.t;
                        RecomposerState recomposerState2 = RecomposerState.ShutDown;
                        stateHolder2.updateState(null, recomposerState2);
                    }
                }
                return e16.a;
            // kind 9: library copy (scroller)
            case 9:
                Scroller scroller = (Scroller) captured;
                float floatValue = ((Float) obj).floatValue();
                // The accumulator carries the fraction left over from earlier deltas. Example:
                // value 10, accumulator 0.3 and delta 2.5 give a target of 12.8. If r07.b returns
                // 12.8 unchanged, consumed is 2.8, round is 3, the new value is 13 and the
                // accumulator becomes -0.2.
                float target = floatValue + scroller.getValue() + scroller.accumulator;
                float clamp = r07.b(target, 0.0f, scroller.maxValue.getInt());
                boolean withinBounds = target == clamp;
                float consumed = clamp - scroller.getValue();
                int round = Math.round(consumed);
                // getValue() is still the old value here, because setInt runs on the next line.
                int newValue = round + scroller.getValue();
                scroller.valueState.setInt(newValue);
                // Keep the fractional part that could not be applied for the next delta.
                scroller.accumulator = consumed - round;
                // The whole delta is returned when r07.b left the target unchanged. Otherwise only
                // the consumed distance is returned.
                return withinBounds ? floatValue : Float.valueOf(consumed);
            // kind 11: library copy (Compose colour space node)
            case 11:
                Node node = (Node) captured;
                ColorSpaceValue colorSpaceValue = (ColorSpaceValue) obj;
                // The packed value is converted from the node's sourceSpace to its
                // destinationSpace and wrapped again.
                return new ColorSpaceValue(node.convert(node.sourceSpace, colorSpaceValue.packedValue, node.destinationSpace));
            // kind 24: library copy (Compose snapshot read set)
            case 24:
                ScopeObserver scopeObserver = (ScopeObserver) captured;
                synchronized (scopeObserver.lock) {
                    // The current scope and its key both go through ni2.c before use, and all of
                    // this happens inside scopeObserver.lock.
                    ScopeRecord currentScope = (ScopeRecord) scopeObserver.currentScope;
                    ni2.c(currentScope);
                    Object scopeKey = currentScope.scopeKey;
                    ni2.c(scopeKey);
                    int token = currentScope.token;
                    ReadSet reads = currentScope.reads;
                    // Lazily create the read set for this scope and register it.
                    if (reads == null) {
                        reads = new ReadSet();
                        currentScope.reads = reads;
                        currentScope.scopeValues.put(scopeKey, reads);
                    }
                    // The read of obj is recorded with the scope's token and key into that scope's
                    // read set.
                    currentScope.recordRead(obj, token, scopeKey, reads);
                }
                return e16.a;
            // kind 25: library copy (emoji font metadata)
            case 25:
                Combiner combiner = (Combiner) captured;
                ConversionSpec conversionSpec = FontMetadataReader.defaultSpec;
                KeyedState keyedState = (KeyedState) obj;
                // FontMetadataReader.defaultSpec is used for every call. The state's value and the
                // mapper's result for the key go to combine.
                combiner.combine(((ValueState) keyedState.state).getValue(), conversionSpec.mapper.h(keyedState.key));
                return e16.a;
            // kind 28: library copy (CameraX camera graph)
            case 28:
                CameraGraphProvider graphProvider = (CameraGraphProvider) captured;
                GraphConfig graphConfig = (GraphConfig) obj;
                ni2.f(graphConfig, "config");
                GraphFactory graphFactory = graphProvider.factory;
                GraphSession graphSession;
                // The closed check, the naming and create all run under the factory's lock. A
                // factory seen as closed throws "Check failed." and creates no graph.
                synchronized (graphFactory.lock) {
                    if (graphFactory.closed) {
                        throw new IllegalStateException("Check failed.");
                    }
                    Object counterRef = GraphId.COUNTER;
                    IdCounter counter = GraphId.COUNTER;
                    // The name joins the prefix with the number incrementAndGet returns; for
                    // example, 5 gives "CameraGraph-5".
                    String graphName = "CameraGraph-" + IdCounter.UPDATER.incrementAndGet(counter);
                    graphSession = graphFactory.create(graphConfig, new GraphId(graphName));
                }
                return graphSession;
            // @@CASES@@
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
