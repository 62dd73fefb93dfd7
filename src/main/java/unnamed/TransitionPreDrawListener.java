/*
 * Acts on a pending Transition for a root ViewGroup just before the root next draws, or abandons
 * it if the root detaches first. transition and root must be set before registration. onPreDraw
 * continues only if the root was still pending. It then records the transition per root, pairs
 * start and end TransitionValues into the parallel lists h0 and i0, and cancels or drops animators
 * in the same window whose values clash, before calling n and F. Each callback unregisters both
 * listeners, so only the first to fire acts.
 */
package unnamed;

import android.animation.Animator;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowId;

import androidx.transition.Transition;

import java.util.ArrayList;

public final class TransitionPreDrawListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {

    public Transition transition;
    public ViewGroup root;

    @Override
    public final boolean onPreDraw() {
        Transition transition = this.transition;
        ViewGroup viewGroup = this.root;

        // Both listeners are removed first, so this body runs at most once per registration.
        viewGroup.getViewTreeObserver().removeOnPreDrawListener(this);
        viewGroup.removeOnAttachStateChangeListener(this);
        // A root that is no longer pending is left alone, and returning true lets the frame draw
        // anyway.
        if (!TransitionSupport.pendingRoots.remove(viewGroup)) {
            return true;
        }

        ViewGroupTransitionMap sceneRoots = TransitionSupport.getRunningTransitions();
        ArrayList arrayList = (ArrayList) sceneRoots.get(viewGroup);
        ArrayList sceneChangeSetListener = null;

        // Earlier transitions on this root are copied before the new one is added, so the loop
        // below calls E on those earlier ones only.
        if (arrayList == null) {
            arrayList = new ArrayList();
            sceneRoots.put(viewGroup, arrayList);
        } else if (arrayList.size() > 0) {
            sceneChangeSetListener = new ArrayList(arrayList);
        }

        arrayList.add(transition);
        Transition transition3 = (Transition) transition;
        transition.a(new TransitionEndRemover(this, sceneRoots));
        transition3.h(viewGroup, false);
        if (sceneChangeSetListener != null) {
            int i = 0;
            for (int size = sceneChangeSetListener.size(); i < size; i++) {
                ((Transition) sceneChangeSetListener.get(i)).E(viewGroup);
            }
        }

        // h0 and i0 stay parallel: every add to one is matched by an add to the other, with null
        // standing for a missing side.
        transition3.h0 = new ArrayList();
        transition3.i0 = new ArrayList();

        Initializer startInfo = transition3.d0;
        Initializer endInfo = transition3.e0;
        ViewGroupTransitionMap startValues = new ViewGroupTransitionMap((ViewGroupTransitionMap) startInfo.valuesByView);
        ViewGroupTransitionMap endValues = new ViewGroupTransitionMap((ViewGroupTransitionMap) endInfo.valuesByView);

        // Entries of g0 are applied in order, and each picks a matcher: 1 pairs a view with
        // itself, 2 uses keyedViews, 3 uses the sparseViews SparseArray and 4 uses sparseMapViews;
        // other values do nothing. Matched entries are removed, so an earlier matcher claims a
        // view before later ones see it.
        int matchIndex = 0;
        while (true) {
            int[] matchOrder = transition3.g0;
            if (matchIndex >= matchOrder.length) {
                break;
            }

            int match = matchOrder[matchIndex];
            if (match == 1) {
                // The walk runs from the last index down because removeAt shifts later entries.
                // Going forward would skip the entry after each removal.
                for (int i = startValues.count - 1; i >= 0; i--) {
                    View view = (View) startValues.keyAt(i);
                    if (view != null && transition3.y(view)) {
                        TransitionValues endValue = (TransitionValues) endValues.remove(view);
                        if (endValue != null && transition3.y(endValue.b)) {
                            transition3.h0.add((TransitionValues) startValues.removeAt(i));
                            transition3.i0.add(endValue);
                        }
                    }
                }
            } else if (match == 2) {
                ViewGroupTransitionMap startItemIds = (ViewGroupTransitionMap) startInfo.keyedViews;
                ViewGroupTransitionMap endItemIds = (ViewGroupTransitionMap) endInfo.keyedViews;

                int size2 = startItemIds.count;
                for (int i = 0; i < size2; i++) {
                    View startView = (View) startItemIds.valueAt(i);
                    if (startView != null && transition3.y(startView)) {
                        // The key at index i of the start map looks up the end view, and a pair is
                        // kept only when both views have stored values.
                        View endView = (View) endItemIds.get(startItemIds.keyAt(i));
                        if (endView != null && transition3.y(endView)) {
                            TransitionValues startValue = (TransitionValues) startValues.get(startView);
                            TransitionValues endValue2 = (TransitionValues) endValues.get(endView);

                            if (startValue != null && endValue2 != null) {
                                transition3.h0.add(startValue);
                                transition3.i0.add(endValue2);
                                startValues.remove(startView);
                                endValues.remove(endView);
                            }
                        }
                    }
                }
            } else if (match == 3) {
                // Same pairing as the keyed map, this time through an int-keyed SparseArray.
                SparseArray startIds = (SparseArray) startInfo.sparseViews;
                SparseArray endIds = (SparseArray) endInfo.sparseViews;

                int size3 = startIds.size();
                for (int i = 0; i < size3; i++) {
                    View startView = (View) startIds.valueAt(i);
                    if (startView != null && transition3.y(startView)) {
                        View endView = (View) endIds.get(startIds.keyAt(i));
                        if (endView != null && transition3.y(endView)) {
                            TransitionValues startValue = (TransitionValues) startValues.get(startView);
                            TransitionValues endValue2 = (TransitionValues) endValues.get(endView);

                            if (startValue != null && endValue2 != null) {
                                transition3.h0.add(startValue);
                                transition3.i0.add(endValue2);
                                startValues.remove(startView);
                                endValues.remove(endView);
                            }
                        }
                    }
                }
            } else if (match == 4) {
                SparseMap startIds = (SparseMap) startInfo.sparseMapViews;
                SparseMap endIds = (SparseMap) endInfo.sparseMapViews;
                int size3 = startIds.size();
                for (int i = 0; i < size3; i++) {
                    View startView = (View) startIds.valueAt(i);
                    if (startView != null && transition3.y(startView)) {
                        View endView = (View) endIds.get(startIds.keyAt(i));
                        if (endView != null && transition3.y(endView)) {
                            TransitionValues startValue = (TransitionValues) startValues.get(startView);
                            TransitionValues endValue2 = (TransitionValues) endValues.get(endView);

                            if (startValue != null && endValue2 != null) {
                                transition3.h0.add(startValue);
                                transition3.i0.add(endValue2);
                                startValues.remove(startView);
                                endValues.remove(endView);
                            }
                        }
                    }
                }
            }
            matchIndex++;
        }

        // Unmatched start values get a null end, and the loop below gives unmatched end values a
        // null start. Each is added only when y accepts its view.
        for (int i = 0; i < startValues.count; i++) {
            TransitionValues values = (TransitionValues) startValues.valueAt(i);
            if (transition3.y(values.b)) {
                transition3.h0.add(values);
                transition3.i0.add(null);
            }
        }

        for (int i = 0; i < endValues.count; i++) {
            TransitionValues values = (TransitionValues) endValues.valueAt(i);
            if (transition3.y(values.b)) {
                transition3.i0.add(values);
                transition3.h0.add(null);
            }
        }

        // The animator map is walked from the end, since entries may be removed during the walk.
        // Only animators whose info has a view and the root's window id are considered.
        SimpleMap runningAnimators = Transition.t();
        int animatorCount = runningAnimators.count;
        WindowId windowId = viewGroup.getWindowId();
        for (int index = animatorCount - 1; index >= 0; index--) {
            Animator animator = (Animator) runningAnimators.keyAt(index);
            if (animator != null) {
                AnimationInfo info = (AnimationInfo) runningAnimators.get(animator);
                if (info != null) {
                    Transition transition2 = info.e;
                    View view = info.a;
                    if (view != null && windowId.equals(info.d)) {
                        TransitionValues values1 = info.c;
                        TransitionValues startValue = transition3.v(view, true);
                        TransitionValues endValue = transition3.r(view, true);
                        // When neither v nor r yields values for the view, the end values are read
                        // from e0's valuesByView instead.
                        if (startValue == null && endValue == null) {
                            endValue = (TransitionValues) ((ViewGroupTransitionMap) transition3.e0.valuesByView).get(view);
                        }
                        if ((startValue != null || endValue != null) && transition2.x(values1, endValue)) {
                            // getClass() throws NullPointerException if s() returns null.
                            transition2.s().getClass();
                            // An animator that is running or started is cancelled, and one that is
                            // neither is just dropped from the map.
                            if (animator.isRunning() || animator.isStarted()) {
                                animator.cancel();
                            } else {
                                runningAnimators.remove(animator);
                            }
                        }
                    }
                }
            }
        }

        // n receives the root, both value holders and the paired lists, then F follows, and
        // returning true lets the frame draw.
        transition3.n(viewGroup, transition3.d0, transition3.e0, transition3.h0, transition3.i0);
        transition3.F();
        return true;
    }

    /**
     * Nothing is needed on attach; only detach changes state.
     */
    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        View child = this.root;
        child.getViewTreeObserver().removeOnPreDrawListener(this);
        child.removeOnAttachStateChangeListener(this);
        // Unlike in onPreDraw, the removal result is ignored here, so the cleanup below runs even
        // if the root was no longer pending.
        TransitionSupport.pendingRoots.remove(child);

        ArrayList pendingTransitions = (ArrayList) TransitionSupport.getRunningTransitions().get(child);
        // E is called on each transition recorded for the root, then i(true) is called on this
        // listener's own transition.
        if (pendingTransitions != null && pendingTransitions.size() > 0) {
            int pendingCount = 0;
            for (int size2 = pendingTransitions.size(); pendingCount < size2; ) {
                ((Transition) pendingTransitions.get(pendingCount)).E(child);
                pendingCount++;
            }
        }
        this.transition.i(true);
    }
}
