/*
 * Animator listener that, when an animation ends without having been cancelled, calls E on the
 * stored BottomAppBar with the stored menu view, alignment mode and animate flag, plus false.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimationListener extends AnimatorListenerAdapter {
    public boolean cancelled = false;
    public final BottomAppBar bottomAppBar;
    public final ActionMenuView actionMenuView;
    public final int alignmentMode;
    public final boolean animate;

    public BottomAppBarAnimationListener(
            BottomAppBar bar,
            ActionMenuView view,
            int alignmentMode,
            boolean animate) {
        super();
        this.bottomAppBar = bar;
        this.actionMenuView = view;
        this.alignmentMode = alignmentMode;
        this.animate = animate;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // On a cancel, Android calls onAnimationCancel before onAnimationEnd, so this flag makes
        // the end callback skip the bar update.
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!this.cancelled) {
            this.bottomAppBar.E(
                this.actionMenuView,
                this.alignmentMode,
                this.animate,
                false);
        }
    }
}
