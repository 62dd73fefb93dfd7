/*
 * A coroutine scope tied to a lifecycle: it exposes the given context and passes that context to
 * JobCoordinator.b if the lifecycle is already DESTROYED at construction. The observer callback
 * below does the same later, so the scope always ends with its lifecycle.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class vs2 implements bt2, cw0 {
    public final jt2 lifecycleRegistry;
    public final CoroutineContext scopeContext;

    public vs2(jt2 lifecycle, CoroutineContext scopeContext) {
        ni2.f(scopeContext, "coroutineContext");
        this.lifecycleRegistry = lifecycle;
        this.scopeContext = scopeContext;
        if (lifecycle.d == LifecycleState.DESTROYED) {
            JobCoordinator.b(scopeContext, null);
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.scopeContext;
    }

    // Once the lifecycle is destroyed, stop observing it and cancel the scope.
    @Override
    public final void j(gt2 source, LifecycleEvent event) {
        jt2 lifecycle = this.lifecycleRegistry;
        // The test uses <= against DESTROYED, so any state ordered at or below it in the enum
        // matches.
        if (lifecycle.d.compareTo(LifecycleState.DESTROYED) <= 0) {
            lifecycle.f(this);
            JobCoordinator.b(this.scopeContext, null);
        }
    }
}
