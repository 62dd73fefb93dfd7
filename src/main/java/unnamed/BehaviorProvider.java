/*
 * Contract for types that supply a CoordinatorLayout behavior.
 */
package unnamed;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public interface BehaviorProvider {
    public abstract CoordinatorLayout.Behavior getBehavior();
}
