/*
 * Listens for a transition's end, then removes that transition from the list the map holds for the
 * pre-draw listener's root view group. It then passes itself to transition.D.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.transition.Transition;

import java.util.ArrayList;

public final class TransitionEndRemover extends TransitionListenerBase {
    public final ViewGroupTransitionMap transitionMap;
    public final TransitionPreDrawListener preDrawListener;

    public TransitionEndRemover(TransitionPreDrawListener preDrawListener, ViewGroupTransitionMap transitionMap) {
        super();
        this.preDrawListener     = preDrawListener;
        this.transitionMap = transitionMap;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        ViewGroup group = this.preDrawListener.root;
        ((ArrayList)this.transitionMap.get(group)).remove(transition);
        transition.D(this);
    }
}
