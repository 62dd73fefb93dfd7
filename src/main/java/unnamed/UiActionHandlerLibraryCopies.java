/*
 * Cases of UiActionHandler that copy library internals (Compose foundation's pointer offset and
 * scroll dispatch); no app file constructs them. Moved verbatim; not built (stays out).
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import androidx.compose.foundation.layout.b;
import androidx.core.content.FileProvider;
import com.velveza.aidata.plus.sharelink.ShareLinkResultActivity;
import java.io.File;

/**
 * Runs one of two steps picked by kind, reading three held values and the call's arguments, and
 * always returns the unit value. Kind 5 moves a stored scroll position toward a new target through
 * a scroll dispatcher and keeps only the part that was consumed. Kind 0 keeps a node's stored
 * offset in step with how far the node moved on screen, then dispatches a pointer update and
 * passes the event's packed value on to the node's parent, if it has one.
 */
final class UiActionHandlerLibraryCopies {
    public final Object combine(Object r, Object FinalResult) {
        final Object v1 = first;
        final Object v2 = second;
        final Object v3 = third;

        final UnitValue uv = UnitValue.INSTANCE;
        switch (kind) {
            case 5: {
                final FloatBox node = (FloatBox) v1;
                final ScrollMath listState = (ScrollMath) v2;
                final CoroutineScopeHolder isDragging$delegate = (CoroutineScopeHolder) v3;

                // r is the target position; the gap to the stored value is converted to an offset
                // and dispatched, and only what the dispatcher consumes is added back, so an
                // unconsumed part stays pending for the next call.
                final float currentScrollPx = ((Float) r).floatValue();

                final long leftoverVelocity = listState.toOffset(listState.reverseIfNeeded(currentScrollPx - node.value));
                final ScrollMath scroller = isDragging$delegate.scrollLogic;
                final float consumedPx = listState.reverseIfNeeded(listState.toFloat(
                        scroller.dispatchScroll(
                                scroller.scrollScope,
                                leftoverVelocity,
                                1
                        )
                ));

                // With node.value 10 and a target of 25, the gap is 15; if the dispatcher consumes
                // all of it after conversion, node.value becomes 25, and if it consumes 5, it
                // becomes 15.
                node.value += consumedPx;

                return uv;
            }
            case 0: {
                final AbstractPollingTask currentNode = (AbstractPollingTask) v1;
                final LongBox lastPosition = (LongBox) v2;
                final PointerTarget pointerTarget = (PointerTarget) v3;
                final Clock clock = (Clock) r;
                final ColorSpaceValue event = (ColorSpaceValue) FinalResult;

                final long currentPosition = NodeUtils.coordinatesOf(currentNode).toRootPosition(0L);
                // Shift the stored offset by how far the node moved since the last call
                if (!ColorSpaceValue.isEqual(currentPosition, lastPosition.value)) {
                    final long delta = ColorSpaceValue.minus(currentPosition, lastPosition.value);
                    // With a last position of 100 and a current one of 120, the delta is 20 and
                    // elapsed grows by 20, so the offset follows the node's move.
                    currentNode.elapsed = ColorSpaceValue.plus(currentNode.elapsed, delta);
                }
                // Stored even when nothing moved, so the next call measures its delta from this
                // position and never adds the same move twice.
                lastPosition.value = currentPosition;

                PointerDispatch.dispatch(pointerTarget, clock, currentNode.elapsed);
                final SuspendAction connectedInk = currentNode.parent;
                // A node without a parent still gets its pointer dispatch; only the offset-change
                // notice is skipped.
                if (connectedInk != null) {
                    connectedInk.process(new OffsetChange(event.packedValue));
                }

                return uv;
            }
        }
    }
}
