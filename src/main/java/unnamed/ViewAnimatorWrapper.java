/*
 * Forwards alpha, translation, duration, listener and cancel calls to a view's property animator
 * through a weak reference. Holding the wrapper therefore does not keep the view alive. Once the
 * view is collected, every call does nothing.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewAnimatorWrapper {
    public final WeakReference viewRef;

    public ViewAnimatorWrapper(View view) {
        viewRef = new WeakReference<>(view);
    }

    public final void cancelAnimation() {
        View view = (View)this.viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }

    }

    /**
     * Only queues the alpha target. The animator starts it on its own, with no start call needed.
     */
    public final void animateAlpha(float alpha) {
        View view = (View)this.viewRef.get();
        if (view != null) {
            view.animate().alpha(alpha);
        }

    }

    public final void animateTranslationY(float translationY) {
        View view = (View)this.viewRef.get();
        if (view != null) {
            view.animate().translationY(translationY);
        }

    }

    public final void setAnimDuration(long duration) {
        View view = (View)this.viewRef.get();
        if (view != null) {
            view.animate().setDuration(duration);
        }

    }

    /**
     * A non-null listener is wrapped together with the view. Null clears any listener already set
     * on the animator.
     */
    public final void setAnimListener(Callback3 listener) {
        View view = (View)this.viewRef.get();
        if (view != null) {
            if (listener != null) {
                view.animate().setListener(new AnimatorListenerAdapter2(listener, view));
            } else {
                view.animate().setListener(null);
            }
        }

    }

}
