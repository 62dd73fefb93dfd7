/*
 * Tracks one item's move animation for the owning ItemAnimator. On cancel it puts the item view
 * back at zero translation on each axis that needed one. On end it detaches itself, reports the
 * move finished for the holder, drops the holder from pendingAnimations and calls
 * dispatchFinished.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class RecyclerAnimationListener2 extends AnimatorListenerAdapter {
    public final ItemAnimator owner;
    public final androidx.recyclerview.widget.o viewHolder;
    public final int translateXNeeded;
    public final View itemView;
    public final int translateYNeeded;
    public final ViewPropertyAnimator animator;

    public RecyclerAnimationListener2(ItemAnimator itemAnimator, androidx.recyclerview.widget.o holder, int translateXNeeded, View view, int translateYNeeded, ViewPropertyAnimator viewPropertyAnimator) {
        this.owner = itemAnimator;
        this.viewHolder = holder;
        this.translateXNeeded = translateXNeeded;
        this.itemView = view;
        this.translateYNeeded = translateYNeeded;
        this.animator = viewPropertyAnimator;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        int i = this.translateXNeeded;
        View view = this.itemView;
        // An axis whose needed translation was zero is left as it is.
        if (i != 0) {
            view.setTranslationX(0.0f);
        }
        if (this.translateYNeeded != 0) {
            view.setTranslationY(0.0f);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Cleared first because a view's ViewPropertyAnimator is shared and reused, so later
        // animations on it must not call back here.
        this.animator.setListener(null);
        ItemAnimator itemAnimator = this.owner;
        androidx.recyclerview.widget.o holder = this.viewHolder;
        itemAnimator.dispatchMoveFinished(holder);
        itemAnimator.pendingAnimations.remove(holder);
        itemAnimator.dispatchFinished();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.owner.getClass();
    }
}
