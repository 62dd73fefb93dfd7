package unnamed;

public interface LifecycleListener extends LifecycleObserverBase {
    default void onDestroy(LifecycleOwnerHandle owner) {
    }

    default void onResume(LifecycleOwnerHandle owner) {
    }

    default void onStart(LifecycleOwnerHandle owner) {
    }

    default void onStop(LifecycleOwnerHandle owner) {
    }
}
