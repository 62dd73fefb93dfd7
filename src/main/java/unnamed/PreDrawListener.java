/*
 * Runs an action once, just before the view's next draw, and then unregisters itself.
 * installOnPreDraw registers a single listener for both pre-draw and attach-state events. The
 * attach callback refreshes the stored tree observer, and a detach removes both registrations
 * without running the action.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public final Runnable action;
    public final View view;
    public ViewTreeObserver treeObserver;

    public PreDrawListener(View view, Runnable action) {
        this.view = view;
        this.treeObserver = view.getViewTreeObserver();
        this.action = action;
    }

    public static void installOnPreDraw(View view, Runnable action) {
        if (view == null) {
            throw new NullPointerException("view == null");
        }
        PreDrawListener preDrawListener = new PreDrawListener(view, action);
        view.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        view.addOnAttachStateChangeListener(preDrawListener);
    }

    @Override
    public final boolean onPreDraw() {
        // A stored observer can stop being alive after the view is reattached; in that case the
        // view's current observer is used to remove the listener.
        if (this.treeObserver.isAlive()) {
            this.treeObserver.removeOnPreDrawListener(this);
        } else {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        this.view.removeOnAttachStateChangeListener(this);
        this.action.run();
        // Returning true lets the pending draw go ahead.
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        this.treeObserver = v.getViewTreeObserver();
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        if (this.treeObserver.isAlive()) {
            this.treeObserver.removeOnPreDrawListener(this);
        } else {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        this.view.removeOnAttachStateChangeListener(this);
    }
}
