/*
 * One-argument function whose behavior is fixed by the type given at construction. Type 0 forwards
 * an accessibility event through the delegate's view parent and returns whether the parent
 * accepted it. Any other type restarts read observation for a scope through the view's snapshot
 * observer, and returns the unit value.
 */
package unnamed;

import android.view.accessibility.AccessibilityEvent;
import kotlin.jvm.internal.Lambda;

public final class AccessibilityDelegateLambda extends Lambda implements SingleArgFunction {
    public final int type;
    public final ViewAccessibilityDelegate delegate;

    public AccessibilityDelegateLambda(ViewAccessibilityDelegate viewAccessibilityDelegate, int i) {
        // Arity 1 matches the single argument that invoke takes.
        super(1);
        this.type = i;
        this.delegate = viewAccessibilityDelegate;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                AccessibilityEvent accessibilityEvent = (AccessibilityEvent) obj;
                ViewAccessibilityDelegate delegate = this.delegate;
                // Needs the view to have a parent; the Boolean result is the parent's answer to
                // the send request.
                return Boolean.valueOf(delegate.view.getParent().requestSendAccessibilityEvent(delegate.view, accessibilityEvent));
            default:
                ObservedScope scope = (ObservedScope) obj;
                // A scope that is not found in its own allScopes set is skipped, so observation is
                // not started for it.
                if (scope.allScopes.contains(scope)) {
                    ViewAccessibilityDelegate delegate2 = this.delegate;
                    delegate2.view.getSnapshotObserver().observeReads(scope, delegate2.onScopeChanged, new ObserverAction(1, scope, delegate2));
                }
                return UnitValue.INSTANCE;
        }
    }
}
