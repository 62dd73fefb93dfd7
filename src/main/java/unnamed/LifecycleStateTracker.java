package unnamed;

public final class LifecycleStateTracker {
    public LifecycleState currentState;
    public EventDispatcher dispatcher;
    public final void handleLifecycleEvent(LifecycleOwner owner, LifecycleEvent event) {
        LifecycleState targetState = event.targetState();
        LifecycleState currentState = this.currentState;
        Intrinsics.checkNotNullParameter(currentState, "state1");
        // During dispatch the state is the lower of old and target, so observers never see a state
        // ahead of the event.
        LifecycleState minState = targetState.compareTo(currentState) < 0 ? targetState : currentState;
        this.currentState = minState;
        dispatcher.dispatch(owner, event);
        this.currentState = targetState;
    }
}
