/*
 * Advances a stored lifecycle state around a single observer call, lowering the state first when
 * the event requires it.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** AndroidX LifecycleRegistry's observer with its state: an event moves the state it tells after. */
public final class LifecycleStateTracker {
    public Lifecycle.State currentState;
    public LifecycleEventObserver dispatcher;
    /**
     * While the observer runs, the state is the lower of the old state and the target state;
     * afterwards it becomes the target. For example, STARTED with ON_RESUME reads STARTED during
     * the call and RESUMED after it. currentState must be non-null.
     */
    public final void handleLifecycleEvent(LifecycleOwner owner, Lifecycle.Event event) {
        Lifecycle.State targetState = event.getTargetState();
        Lifecycle.State currentState = this.currentState;
        Intrinsics.checkNotNullParameter(currentState, "state1");
        Lifecycle.State minState = targetState.compareTo(currentState) < 0 ? targetState : currentState;
        this.currentState = minState;
        dispatcher.onStateChanged(owner, event);
        this.currentState = targetState;
    }
}
