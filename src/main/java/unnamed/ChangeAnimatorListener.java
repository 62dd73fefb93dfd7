/*
 * Finishes one half of an item change animation run by DefaultItemAnimator: mode 0 tracks the old
 * holder's view and any other mode the new holder's. When the view animation ends, the listener
 * detaches itself and restores the view's alpha and translation. It then reports the holder
 * finished, removes it from the animator's changeAnimations and lets the animator check whether
 * all work is done. The start callback only reads the matching holder and changes no state.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ChangeAnimatorListener extends AnimatorListenerAdapter {
    /**
     * 0 selects oldHolder of the ChangeInfo; any other value selects newHolder, in both callbacks.
     */
    public final int mode;
    public final DefaultItemAnimator animator;
    public final ChangeInfo holder;
    public final ViewPropertyAnimator viewAnimator;
    public final View view;

    public ChangeAnimatorListener(DefaultItemAnimator defaultItemAnimator, ChangeInfo changeInfo, ViewPropertyAnimator viewPropertyAnimator, View view, int mode) {
        super();
        this.mode = mode;
        this.animator = defaultItemAnimator;
        this.holder = changeInfo;
        this.viewAnimator = viewPropertyAnimator;
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                // Clearing the listener first keeps this callback from running again if the same
                // ViewPropertyAnimator drives a later animation on this view.
                this.viewAnimator.setListener(null);
                View view = this.view;
                // Alpha 1 and zero translation leave the view fully visible at its layout position
                // whatever point the animation reached.
                view.setAlpha(1.0f);
                view.setTranslationX(0.0f);
                view.setTranslationY(0.0f);
                ChangeInfo changeInfo = this.holder;
                DefaultItemAnimator defaultItemAnimator = this.animator;
                defaultItemAnimator.dispatchAnimationFinished(changeInfo.oldHolder);
                // The holder is removed before dispatchFinishedWhenDone so that check sees the
                // list without this finished animation.
                defaultItemAnimator.changeAnimations.remove(changeInfo.oldHolder);
                defaultItemAnimator.dispatchFinishedWhenDone();
                return;
            default:
                this.viewAnimator.setListener(null);
                View view2 = this.view;
                view2.setAlpha(1.0f);
                view2.setTranslationX(0.0f);
                view2.setTranslationY(0.0f);
                ChangeInfo changeInfo2 = this.holder;
                DefaultItemAnimator defaultItemAnimator2 = this.animator;
                defaultItemAnimator2.dispatchAnimationFinished(changeInfo2.newHolder);
                defaultItemAnimator2.changeAnimations.remove(changeInfo2.newHolder);
                defaultItemAnimator2.dispatchFinishedWhenDone();
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                androidx.recyclerview.widget.o oldHolder = this.holder.oldHolder;
                this.animator.getClass();
                return;
            default:
                androidx.recyclerview.widget.o newHolder = this.holder.newHolder;
                this.animator.getClass();
                return;
        }
    }
}
