/*
 * Adapts a ViewFactoryHolder to single-argument Function1 callbacks. It stores the holder and an
 * int selector, both set once in the constructor, so one class serves both the detach path and the
 * touch path. invoke casts its argument according to the selector, so callers must pass a
 * ComposeOwner for flag 0 and a MotionEvent otherwise; any other type throws ClassCastException.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.viewinterop.AndroidViewHolder;
import androidx.compose.ui.viewinterop.ViewFactoryHolder;

import java.util.HashMap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Callbacks around a ViewFactoryHolder, chosen by flag.
 *
 * Flag 0 detaches the holder from its AndroidComposeView owner.
 * Any other flag forwards a MotionEvent: actions 0-6 go to dispatchTouchEvent(),
 * all others to dispatchGenericMotionEvent().
 */
public final class ViewInteropHandler extends Lambda implements Function1 {

    public ViewInteropHandler(ViewFactoryHolder holder, int flag) {
        // Arity 1 matches the single argument that invoke expects.
        super(1);
        this.flag = flag;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (flag) {
            case 0: {
                ComposeOwner owner = (ComposeOwner) argument;
                AndroidComposeView view;
                // An owner of another type, or a null owner, skips the map and layout cleanup but
                // still clears the holder's children below.
                if (owner instanceof AndroidComposeView) {
                    view = (AndroidComposeView) owner;
                } else {
                    view = null;
                }
                if (view != null) {
                    view.getAndroidViewsHandler$ui_release().removeViewInLayout(holder);
                    HashMap<ComposeLayoutNode, AndroidViewHolder> layoutNodeToHolder = view.getAndroidViewsHandler$ui_release()
                            .getLayoutNodeToHolder();
                    // The holder-to-node entry is removed first because the node it returns is the
                    // only key available for removing the reverse entry on the next line.
                    Object layoutNode = view.getAndroidViewsHandler$ui_release().getHolderToLayoutNode().remove(holder);
                    TypeCasts.asMutableMap(layoutNodeToHolder).remove(layoutNode);
                    // Value 0 is View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, which resets the holder's
                    // accessibility importance to the default.
                    holder.setImportantForAccessibility(0);
                }
                holder.removeAllViewsInLayout();
                // Returns the shared unit instance, since this path produces no result.
                return UnitValue.INSTANCE;
            }
            default: {
                MotionEvent motionEvent = (MotionEvent) argument;
                int action = motionEvent.getActionMasked();
                View view = holder;
                // Actions 0 to 6 are MotionEvent's DOWN, UP, MOVE, CANCEL, OUTSIDE, POINTER_DOWN
                // and POINTER_UP. Hover and scroll actions take the generic path, and both results
                // are boxed as Boolean.
                switch (action) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        return Boolean.valueOf(view.dispatchTouchEvent(motionEvent));
                    default:
                        return Boolean.valueOf(view.dispatchGenericMotionEvent(motionEvent));
                }
            }
        }
    }

    public final int flag;

    public final ViewFactoryHolder holder;
}
