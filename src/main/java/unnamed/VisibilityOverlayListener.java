/*
 * Holds an overlay view in the parent's overlay while a Visibility transition runs, then takes it
 * out. overlayAttached tracks whether the view is in place. A forward end and a reversed start
 * change it. Pause and resume only remove or re-add the view, leaving the flag and the tag on the
 * transitioning view untouched.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.Visibility;

public final class VisibilityOverlayListener extends AnimatorListenerAdapter implements TransitionCallbacks {
    public final Visibility visibility;
    /**
     * Starts true, so a transition end that arrives before any animation callback still removes
     * the overlay.
     */
    public boolean overlayAttached = true;
    public final ViewGroup parent;
    public final View overlayView;
    public final View transitioningView;

    @Override
    public final void onTransitionStart() {
    }

    @Override
    public final void onTransitionPause(Transition transition) {
    }

    public VisibilityOverlayListener(Visibility visibility, ViewGroup viewGroup, View view, View view2) {
        this.visibility = visibility;
        this.parent = viewGroup;
        this.overlayView = view;
        this.transitioningView = view2;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        removeOverlay();
    }

    @Override
    public final void detachListener(Transition transition) {
        transition.D(this);
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        // Skipped once removeOverlay has run, so the tag and overlay are not cleared twice.
        if (this.overlayAttached) {
            removeOverlay();
        }
    }

    @Override
    public final void onTransitionResume() {
    }

    public final void removeOverlay() {
        int i = ViewIds.save_overlay_view;
        this.transitioningView.setTag(i, null);
        this.parent.getOverlay().remove(this.overlayView);
        this.overlayAttached = false;
    }

    @Override
    public final void onAnimationPause(Animator animator) {
        this.parent.getOverlay().remove(this.overlayView);
    }

    @Override
    public final void onAnimationResume(Animator animator) {
        View view = this.overlayView;
        // Re-adds the view if nothing holds it. If some other parent now has it, the whole
        // Visibility transition is cancelled instead.
        if (view.getParent() == null) {
            this.parent.getOverlay().add(view);
        } else {
            this.visibility.cancel();
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean z) {
        // z is the animator's isReverse flag, so the overlay is removed only at the end of a
        // forward run.
        if (!z) {
            removeOverlay();
        }
    }

    @Override
    public final void onAnimationStart(Animator animator, boolean z) {
        // Only a reversed start puts the overlay back, restoring the tag and flag that
        // removeOverlay cleared.
        if (z) {
            this.transitioningView.setTag(ViewIds.save_overlay_view, this.overlayView);
            this.parent.getOverlay().add(this.overlayView);
            this.overlayAttached = true;
        }
    }
}
