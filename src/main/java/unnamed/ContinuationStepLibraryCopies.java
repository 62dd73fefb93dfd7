/*
 * Cases of ContinuationStep that copy library internals (Compose recomposer, text-style ranges, path
 * layout, scroll deltas; okio-style buffer pairing; CameraX config merging); no app file constructs
 * them (only library copies do). Moved verbatim; not built (stays out).
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Path;
import android.net.Uri;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.R;
import com.velveza.library.asustorfileaccess.kt.database.entity.ShareTaskEntity;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.login.database.NasInfoEntity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.ui.password.PasswordChangeActivity;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Runs one of several small callbacks chosen by id, each reading two captured operands from first
 * and second plus the argument passed to h. The branches place measured items into a Buffer2 at
 * computed offsets, close a FutureState under its lock, send a scroll delta onward, merge configs
 * looked up in a map, rebuild text ranges with merged styles, or fit a text path into a clip
 * shape. The constructor shown sets id to 24, so objects it builds always take the text-style
 * branch. Every branch except 23 returns UnitValue.INSTANCE; 23 returns the merged config or
 * throws.
 */
final class ContinuationStepLibraryCopies {
    /**
     * Stores layoutState in first and styleSource in second, the pair that case 24 casts back, and
     * fixes id so h always runs that branch.
     */
    public ContinuationStep(RangeResolver rangeResolver, LayoutState layoutState, StyleSource styleSource) {
        this.id = 24;
        this.first = layoutState;
        this.second = styleSource;
    }

    /**
     * Switches on id; first, second and obj must have the types the chosen branch casts them to,
     * or the cast fails with ClassCastException.
     */
    public final Object h(Object obj) {
        switch (this.id) {
                        // kind 3: library copy (buffer pairing)
            case 3:
                List list = (List) this.first;
                PairSource pairSource = (PairSource) this.second;
                Buffer2 buffer2 = (Buffer2) obj;
                // Pairs the captured list with the offsets function of pairSource; a null result
                // places nothing and still returns Unit.
                ArrayList pairs = ListPairing.pair(list, (Function0) pairSource.offsets);
                if (pairs != null) {
                    int pairCount = pairs.size();
                    for (int i = 0; i < pairCount; i++) {
                        ResultPair resultPair = (ResultPair) pairs.get(i);
                        h24 placeable = (h24) resultPair.first;
                        Function0 offsetProvider = (Function0) resultPair.second;
                        // A null offset provider places the item at 0L; otherwise the provider is
                        // read at placement time, so its current value is used.
                        Buffer2.placeAt(buffer2, placeable, offsetProvider != null ? ((OffsetValue) offsetProvider.get()).value : 0L);
                    }
                }
                return UnitValue.INSTANCE;
            // kind 11: library copy (buffer)
            case 11:
                ru3 offsetState = (ru3) this.first;
                h24 placeable2 = (h24) this.second;
                Buffer2 buffer22 = (Buffer2) obj;
                // n0 picks placeRelative over place; both receive j0 and k0 rounded to whole
                // pixels by the buffer.
                if (offsetState.n0) {
                    Buffer2.placeRelative(buffer22, placeable2, buffer22.roundToPx(offsetState.j0), buffer22.roundToPx(offsetState.k0));
                } else {
                    Buffer2.place(buffer22, placeable2, buffer22.roundToPx(offsetState.j0), buffer22.roundToPx(offsetState.k0));
                }
                return UnitValue.INSTANCE;
            // kind 17: library copy (Compose recomposer)
            case 17:
                FutureState futureState = (FutureState) this.first;
                Throwable cause = (Throwable) this.second;
                Throwable error = (Throwable) obj;
                // Combining the cause, storing closeCause and switching the state to ShutDown all
                // happen under futureState.lock, so a thread holding the same lock sees all of
                // these changes or none.
                synchronized (futureState.lock) {
                    if (cause != null) {
                        if (error != null) {
                            // A CancellationException is dropped rather than attached; any other
                            // error is added as suppressed to cause, so cause stays the primary
                            // failure. With cause null the error is discarded and closeCause
                            // becomes null.
                            if (error instanceof CancellationException) {
                                error = null;
                            }
                            if (error != null) {
                                ThrowableUtils.addSuppressed(cause, error);
                            }
                        }
                    } else {
                        cause = null;
                    }
                    futureState.closeCause = cause;
                    SettingsStore settingsStore = futureState.state;
                    // getClass() throws NullPointerException when state is null, before
                    // updateState is reached.
                    settingsStore.getClass();
                    settingsStore.updateState(null, ShutdownState.ShutDown);
                }
                return UnitValue.INSTANCE;
            // kind 18: library copy (scroll math)
            case 18:
                CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) this.first;
                ScrollMath scrollMath = (ScrollMath) this.second;
                long delta = ((LongValue) obj).value;
                // Sends tag 1 with the delta wrapped by ColorSpaceValue.of, passing 1 for a
                // horizontal orientation and 2 for any other.
                coroutineScopeHolder.send(1, scrollMath.orientation == ScopeHelper.Horizontal ? ColorSpaceValue.of(1, delta) : ColorSpaceValue.of(2, delta));
                return UnitValue.INSTANCE;
            // kind 23: library copy (CameraX config merge)
            case 23:
                HashMap hashMap = (HashMap) this.first;
                CameraPreviewSource cameraPreviewSource = (CameraPreviewSource) this.second;
                ConfigMerger configMerger = (ConfigMerger) obj;
                ni2.f(configMerger, "it");
                // The merger itself is the map key; a merger with no entry throws
                // IllegalArgumentException instead of merging.
                Object entry = hashMap.get(configMerger);
                if (entry != null) {
                    ConfigEntry configEntry = (ConfigEntry) entry;
                    // Merges against the preview source with the entry's primary and secondary
                    // configs; this merged result, not UnitValue, is what h returns here.
                    ConfigProvider mergeConfigs = configMerger.mergeConfigs(cameraPreviewSource, configEntry.primaryConfig, configEntry.secondaryConfig);
                    ni2.e(mergeConfigs, "mergeConfigs(...)");
                    return mergeConfigs;
                }
                throw new IllegalArgumentException("Required value was null.");
            // kind 24: library copy (Compose text style ranges; built by the typed constructor above)
            case 24:
                LayoutState layoutState = (LayoutState) this.first;
                StyleMask styleMask = ((StyleSource) this.second).mask;
                Styled styled = (Styled) obj;
                StyleHolder styleHolder = (StyleHolder) layoutState.item;
                DpSizeValue baseStyles = styleHolder.getStyles();
                // baseStyle is the default style, or null when the holder has no styles.
                ShapeValue baseStyle = baseStyles != null ? baseStyles.defaultStyle : null;
                ShapeValue focusStyle = null;
                // Flag bit 1 selects the focus style, bit 2 hover and bit 4 press. Each stage
                // merges onto the previous result, so with flags 5 the result is base merged with
                // focus, then merged with null for hover, then merged with press.
                if ((styleMask.getFlags() & 1) != 0) {
                    DpSizeValue focusStyles = styleHolder.getStyles();
                    if (focusStyles != null) {
                        focusStyle = focusStyles.focusStyle;
                    }
                }
                // merge runs only when the earlier style exists; if it is null the later style is
                // taken as is, so with no base the focus style stands alone.
                if (baseStyle != null) {
                    focusStyle = baseStyle.merge(focusStyle);
                }
                ShapeValue hoverStyle = null;
                if ((styleMask.getFlags() & 2) != 0) {
                    DpSizeValue hoverStyles = styleHolder.getStyles();
                    if (hoverStyles != null) {
                        hoverStyle = hoverStyles.hoverStyle;
                    }
                }
                if (focusStyle != null) {
                    hoverStyle = focusStyle.merge(hoverStyle);
                }
                ShapeValue pressStyle = null;
                if ((styleMask.getFlags() & 4) != 0) {
                    DpSizeValue pressStyles = styleHolder.getStyles();
                    if (pressStyles != null) {
                        pressStyle = pressStyles.pressStyle;
                    }
                }
                if (hoverStyle != null) {
                    pressStyle = hoverStyle.merge(pressStyle);
                }
                // The final pressStyle, the layout state and a fresh BoolRef go into a
                // ContinuationAction of kind 21, which maps each range below.
                BoolRef boolRef = new BoolRef();
                ListDescriptor styledText = styled.text;
                ContinuationAction continuationAction = new ContinuationAction(boolRef, layoutState, pressStyle, 21);
                mi builder = new mi(styledText);
                // ranges is the W list of the mi built from the styled text; each entry is
                // replaced in place with the item, start, end and tag the action returns, so the
                // count and order of ranges never change.
                ArrayList ranges = builder.W;
                int rangeCount = ranges.size();
                for (int i = 0; i < rangeCount; i++) {
                    LayoutState styledRange = (LayoutState) continuationAction.h(((LayoutEntry) ranges.get(i)).toRange(Integer.MIN_VALUE));
                    ranges.set(i, new LayoutEntry(styledRange.item, styledRange.start, styledRange.end, styledRange.tag));
                }
                // The rebuilt text from builder.c() is stored on styled rather than returned.
                styled.result = builder.c();
                return UnitValue.INSTANCE;
            // kind 25: library copy (Compose path layout)
            case 25:
                RangeResolver rangeResolver = (RangeResolver) this.first;
                LayoutState layoutState3 = (LayoutState) this.second;
                Block block = (Block) obj;
                ListDescriptor resolverText = rangeResolver.text;
                ValueHolder2 layoutResultHolder = rangeResolver.layoutResult;
                Outcome outcome = (Outcome) ((StateValueHolder) layoutResultHolder).getValue();
                LayoutInput layoutInput;
                ListDescriptor layoutText;
                if (outcome != null && (layoutInput = outcome.input) != null) {
                    layoutText = layoutInput.text;
                } else {
                    layoutText = null;
                }
                Outcome currentOutcome;
                LayoutState range;
                PathHolder pathHolder;
                // A path is built only when the ni2.b check between resolverText and the text the
                // current outcome was laid out from passes, an outcome is present and resolve
                // yields a range; any failed step leaves pathHolder null and the block untouched.
                if (ni2.b(resolverText, layoutText) && (currentOutcome = (Outcome) ((StateValueHolder) layoutResultHolder).getValue()) != null
                        && (range = RangeResolver.resolve(layoutState3, currentOutcome)) != null) {
                    int end = range.end;
                    int start = range.start;
                    pathHolder = currentOutcome.getPath(start, end);
                    Bounds startBounds = currentOutcome.getBounds(start);
                    // end - 1 is used as the last offset of the range, and its bounds and line are
                    // compared with those of start.
                    int lastOffset = end - 1;
                    Bounds lastBounds = currentOutcome.getBounds(lastOffset);
                    // offsetX is the leftmost edge of the first and last characters only when both
                    // sit on one line; a range spanning lines uses 0 so the path keeps its x. For
                    // example, lefts of 20 and 5 on one line give 5.
                    float offsetX = currentOutcome.getLine(start) == currentOutcome.getLine(lastOffset)
                            ? Math.min(lastBounds.left, startBounds.left) : 0.0f;
                    float offsetY = startBounds.top;
                    // Packs both coordinates into one long and negates them.
                    long offset = ((long) Float.floatToRawIntBits(offsetX) << 32 | Float.floatToRawIntBits(offsetY) & 0xffffffffL)
                            ^ 0x8000000080000000L;
                    // An existing matrix is reset rather than replaced, so pathHolder keeps one
                    // Matrix across calls; only a missing one is created.
                    Matrix matrix = pathHolder.matrix;
                    if (matrix == null) {
                        pathHolder.matrix = new Matrix();
                    } else {
                        matrix.reset();
                    }
                    Matrix translation = pathHolder.matrix;
                    ni2.c(translation);
                    // Unpacking the negated long gives the translation, so offsetX 5 and offsetY
                    // 40 become a translate of -5, -40 that moves the range's top-left to the
                    // origin.
                    translation.setTranslate(Float.intBitsToFloat((int) (offset >> 32)),
                            Float.intBitsToFloat((int) (offset & 0xffffffffL)));
                    Path path = pathHolder.path;
                    Matrix pathMatrix = pathHolder.matrix;
                    ni2.c(pathMatrix);
                    // The translation is applied to the path itself, so the path in pathHolder is
                    // already shifted when it is wrapped in the drawable.
                    path.transform(pathMatrix);
                } else {
                    pathHolder = null;
                }
                PathDrawable pathDrawable = null;
                if (pathHolder != null) {
                    pathDrawable = new PathDrawable(pathHolder);
                }
                if (pathDrawable != null) {
                    block.setShape(pathDrawable);
                    // The 0x4000 bit is OR'd into dirtyFlags only when clip turns from false to
                    // true; an already clipped block gets the new shape with no flag change.
                    if (!block.clip) {
                        block.dirtyFlags |= 0x4000;
                        block.clip = true;
                    }
                }
                return UnitValue.INSTANCE;
            // kind 26: library copy (buffer pairing)
            case 26:
                List fixedOffsets = (List) this.first;
                List lazyOffsets = (List) this.second;
                Buffer2 buffer23 = (Buffer2) obj;
                // Fixed offsets are placed first with their stored values, then the lazy ones
                // whose providers are read now; a null list in either slot is skipped.
                if (fixedOffsets != null) {
                    int fixedCount = fixedOffsets.size();
                    for (int i = 0; i < fixedCount; i++) {
                        ResultPair resultPair2 = (ResultPair) fixedOffsets.get(i);
                        Buffer2.placeAt(buffer23, (h24) resultPair2.first, ((OffsetValue) resultPair2.second).value);
                    }
                }
                if (lazyOffsets != null) {
                    int lazyCount = lazyOffsets.size();
                    for (int i = 0; i < lazyCount; i++) {
                        ResultPair resultPair3 = (ResultPair) lazyOffsets.get(i);
                        h24 placeable3 = (h24) resultPair3.first;
                        Function0 offsetProvider = (Function0) resultPair3.second;
                        // A null provider places the item at 0L.
                        Buffer2.placeAt(buffer23, placeable3, offsetProvider != null ? ((OffsetValue) offsetProvider.get()).value : 0L);
                    }
                }
                return UnitValue.INSTANCE;
            // kind 28: library copy (Compose scroll delta)
            case 28:
                l26 scrollState = (l26) this.first;
                q12 consumer = (q12) this.second;
                ((Long) obj).longValue();
                // The pending delta is read and reset to 0 before the consumer runs, so each delta
                // is handed on once; with e at 3.5 the consumer gets 3.5 and e is already 0 even
                // if the consumer throws.
                float pendingDelta = scrollState.e;
                scrollState.e = 0.0f;
                consumer.h(Float.valueOf(pendingDelta));
                return UnitValue.INSTANCE;
            // @@CASES@@
        }
    }
}
