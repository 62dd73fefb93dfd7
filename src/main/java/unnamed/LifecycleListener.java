package unnamed;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/** AndroidX's DefaultLifecycleObserver (served in lifecycle-common): the callbacks this copy has. */
public interface LifecycleListener extends LifecycleObserver {
    default void onDestroy(LifecycleOwner owner) {
    }

    default void onResume(LifecycleOwner owner) {
    }

    default void onStart(LifecycleOwner owner) {
    }

    default void onStop(LifecycleOwner owner) {
    }
}
