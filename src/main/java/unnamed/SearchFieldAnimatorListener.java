/*
 * Animator listener that flags the search view as animating, with kind selecting the event it
 * reacts to: kind 0 sets the flag on start, kind 1 clears it on end.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SearchFieldAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final SearchFieldHolder holder;

    public SearchFieldAnimatorListener(SearchFieldHolder searchFieldHolder, int n) {
        super();
        this.kind = n;
        this.holder = searchFieldHolder;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            default: {
                // An event that a kind does not handle goes to the adapter's default, so kind 0
                // ignores ends and kind 1 ignores starts.
                super.onAnimationEnd(animator);
                return;
            }
            case 1: 
        }
        this.holder.searchView.setAnimating(false);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            default: {
                super.onAnimationStart(animator);
                return;
            }
            case 0: 
        }
        this.holder.searchView.setAnimating(true);
    }
}
