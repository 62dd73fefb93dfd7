/*
 * A coroutine context element that is also its own one-entry context. It keeps the key it was
 * given, and lookups, key removal and combining go to ScopeContextFactory helpers. fold applies
 * the operation exactly once, to the initial value and this element.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class AbstractCoroutineElement implements ContextElement {
    public final ContextKey key;

    public AbstractCoroutineElement(ContextKey contextKey) {
        this.key = contextKey;
    }

    @Override
    public final Object fold(SuspendFunction2 operation, Object initial) {
        return operation.combine(initial, this);
    }

    @Override
    public CoroutineContext minusKey(ContextKey contextKey) {
        return ScopeContextFactory.minusKey(this, contextKey);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return ScopeContextFactory.plus(this, context);
    }

    @Override
    public final ContextKey getKey() {
        return this.key;
    }

    @Override
    public ContextElement get(ContextKey contextKey) {
        return ScopeContextFactory.get(this, contextKey);
    }
}
