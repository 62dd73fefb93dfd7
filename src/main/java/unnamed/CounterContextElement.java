/*
 * A context element filed under the shared KEY that wraps an upstream ReadableSegmentSource and an
 * AtomicInteger starting at zero. fold hands the initial value and this element to the combiner.
 * Lookup, removal and combination by key all delegate to ScopeContextFactory.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class CounterContextElement implements ContextElement {
    public static final ImageCodecHelper KEY = new ImageCodecHelper(21);

    public final ReadableSegmentSource upstream;
    public final AtomicInteger counter = new AtomicInteger(0);

    public CounterContextElement(ReadableSegmentSource upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object fold(Combiner operation, Object initial) {
        return operation.combine(initial, this);
    }

    @Override
    public final ContextElement get(Key key) {
        return ScopeContextFactory.getElement(this, key);
    }

    @Override
    public final Key getKey() {
        return KEY;
    }

    @Override
    public final ContextHolder2 minusKey(Key key) {
        return ScopeContextFactory.minusKey(this, key);
    }

    @Override
    public final ContextHolder2 plus(ContextHolder2 context) {
        return ScopeContextFactory.plus(this, context);
    }
}
