/*
 * Keeps a view visible while an animator or transition runs, and gives it its target visibility at
 * the end. The parent's layout is suppressed from construction until the end, and started records
 * whether suppression is on. A normal end or a transition end applies the target visibility unless
 * the run was cancelled, then lifts suppression. A reversed start and a resume make the view
 * visible again.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;

public final class TransitionVisibilityListener extends AnimatorListenerAdapter implements TransitionCallbacks {
  public boolean canceled;
  public boolean started;
  public final int visibility;
  public final View view;
  public final ViewGroup parent;
  public final boolean suppressLayout;

  public TransitionVisibilityListener(View view, int visibility) {
    this.canceled = false;
    this.view = view;
    this.visibility = visibility;
    // The cast requires the parent to be a ViewGroup or null; any other parent type throws
    // ClassCastException.
    ViewGroup viewParent = (ViewGroup) view.getParent();
    this.parent = viewParent;
    this.suppressLayout = true;
    this.setTransitionSuppressed(true);
  }

  public final void setTransitionSuppressed(boolean suppress) {
    // started mirrors the current suppression, so calls with an unchanged value do nothing; with
    // no parent, suppression is never switched on.
    if (suppressLayout && this.started != suppress && parent != null) {
      this.started = suppress;
      LayoutSuppressor.suppressLayout(parent, suppress);
    }
  }

  @Override
  public final void onAnimationCancel(Animator animation) {
    this.canceled = true;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    // After a cancel the view keeps its current transition visibility, and only the layout
    // suppression is lifted.
    if (!this.canceled) {
      ViewFloatProperty property = ViewProperties.translationAlpha;
      View v = this.view;
      v.setTransitionVisibility(this.visibility);
      ViewGroup parent = this.parent;
      if (parent != null) {
         parent.invalidate();
      }
    }

    this.setTransitionSuppressed(false);
  }

  @Override
  public final void onAnimationEnd(Animator animation, boolean isReverse) {
    // A reversed end changes neither visibility nor suppression, because the reversed start has
    // already made the view visible.
    if (!isReverse) {
      if (!this.canceled) {
        ViewFloatProperty property = ViewProperties.translationAlpha;
        View v = this.view;
        v.setTransitionVisibility(this.visibility);
        ViewGroup parent = this.parent;
        if (parent != null) {
           parent.invalidate();
        }
      }

      this.setTransitionSuppressed(false);
    }
  }

  @Override
  public final void onAnimationRepeat(Animator animation) {
  }

  @Override
  public final void onAnimationStart(Animator animation) {
  }

  @Override
  public final void onAnimationStart(Animator animation, boolean isReverse) {
    if (isReverse) {
      ViewFloatProperty property = ViewProperties.translationAlpha;
      View v = this.view;
      // 0 is View.VISIBLE, so a reversed run shows the view from its start.
      v.setTransitionVisibility(0);
      ViewGroup parent = this.parent;
      if (parent != null) {
         parent.invalidate();
      }
    }
  }

  @Override
  public final void onTransitionCancel(Transition transition) {
  }

  @Override
  public final void onTransitionEnd() {
    // Unlike onAnimationEnd, this lifts suppression first and does not invalidate the parent.
    this.setTransitionSuppressed(false);
    if (!this.canceled) {
      ViewFloatProperty property = ViewProperties.translationAlpha;
      View v = this.view;
      v.setTransitionVisibility(this.visibility);
    }
  }

  @Override
  public final void onTransitionResume() {
    // Suppression is switched back on, and the view is shown again (0 is VISIBLE) unless the run
    // was cancelled.
    this.setTransitionSuppressed(true);
    if (!this.canceled) {
      ViewFloatProperty property = ViewProperties.translationAlpha;
      View v = this.view;
      v.setTransitionVisibility(0);
    }
  }

  @Override
  public final void onTransitionStart(Transition transition) {
  }

  @Override
  public final void removeListener(Transition transition) {
    transition.D(this);
  }
}
