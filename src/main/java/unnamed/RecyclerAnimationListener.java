/*
 * Animator listener that finishes one RecyclerView item animation for ViewItemAnimator. The
 * constructor used sets type: ViewPropertyAnimator before View gives 0, and View before
 * ViewPropertyAnimator gives 1. Type 0 restores alpha on end and removes the holder from
 * removeAnimations; type 1 restores alpha on cancel and removes the holder from addAnimations on
 * end. Both end paths detach the listener, report the holder finished and then call
 * dispatchFinishedWhenDone.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class RecyclerAnimationListener
        extends AnimatorListenerAdapter {
    public final int type;
    public final androidx.recyclerview.widget.o viewHolder;
    public final View itemView;
    public final ViewItemAnimator itemAnimator;
    public final ViewPropertyAnimator viewAnimator;

    public RecyclerAnimationListener(
            ViewItemAnimator itemAnimator,
            androidx.recyclerview.widget.o viewHolder,
            ViewPropertyAnimator viewAnimator,
            View itemView
    ) {
        super();
        this.type = 0;
        this.itemAnimator = itemAnimator;
        this.viewHolder = viewHolder;
        this.viewAnimator = viewAnimator;
        this.itemView = itemView;
    }

    public RecyclerAnimationListener(
            ViewItemAnimator itemAnimator,
            androidx.recyclerview.widget.o viewHolder,
            View itemView,
            ViewPropertyAnimator viewAnimator
    ) {
        super();
        this.type = 1;
        this.itemAnimator = itemAnimator;
        this.viewHolder = viewHolder;
        this.itemView = itemView;
        this.viewAnimator = viewAnimator;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (type) {
            case 1: {
                itemView.setAlpha(1.0f);
                return;
            }
        }
        // Only type 1 resets alpha to 1 on cancel, so a cancelled fade does not leave the view
        // partly transparent. Type 0 keeps the default cancel handling.
        super.onAnimationCancel(animator);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (type) {
            case 0: {
                // A ViewPropertyAnimator keeps its listener for later animations, so clearing it
                // stops this listener from firing again for the same view.
                this.viewAnimator.setListener(null);
                itemView.setAlpha(1.0f);
                this.itemAnimator.dispatchAnimationFinished(viewHolder);
                // The holder leaves removeAnimations before dispatchFinishedWhenDone runs, so that
                // call sees the list without it.
                this.itemAnimator.removeAnimations.remove(viewHolder);
                this.itemAnimator.dispatchFinishedWhenDone();
                return;
            }
            default: {
                this.viewAnimator.setListener(null);
                this.itemAnimator.dispatchAnimationFinished(viewHolder);
                this.itemAnimator.addAnimations.remove(viewHolder);
                this.itemAnimator.dispatchFinishedWhenDone();
                return;
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (type) {
            case 0: {
                // Start only dereferences itemAnimator and changes no state.
                this.itemAnimator.getClass();
                return;
            }
            default: {
                this.itemAnimator.getClass();
                return;
            }
        }
    }
}
