/*
 * Wraps a view in a frame so it can act as an androidx collapsible action view, forwarding
 * collapse and expand calls to the wrapped platform view.
 */
package unnamed;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

public final class CollapsibleActionFrame extends FrameLayout implements androidx.appcompat.view.CollapsibleActionView {
    public final CollapsibleActionView actionView;

    public CollapsibleActionFrame(View view) {
        super(view.getContext());
        // The cast throws ClassCastException unless the view implements the platform
        // CollapsibleActionView.
        actionView = (CollapsibleActionView) view;
        addView(view);
    }

    @Override
    public final void onActionViewCollapsed() {
        actionView.onActionViewCollapsed();
    }

    @Override
    public final void onActionViewExpanded() {
        actionView.onActionViewExpanded();
    }
}
