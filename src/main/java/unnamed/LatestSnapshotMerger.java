/*
 * Chooses which of two FlowValueWrapper values to keep, acting as a three-argument suspend lambda
 * over a previous value and a candidate. Each invoke builds a fresh instance that holds the pair
 * and runs invokeSuspend straight away. The comparison uses the order fields and leaves ties to
 * Select.isPreferred with the resolver.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class LatestSnapshotMerger extends CoroutineLambda implements DragCallback {
    public FlowValueWrapper previous;
    public FlowValueWrapper candidate;
    public final SnapshotResolver resolver;

    public LatestSnapshotMerger(SnapshotResolver resolver, Continuation continuation) {
        // Arity 3 matches the previous value, candidate and continuation taken by invoke.
        super(3, continuation);
        this.resolver = resolver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowValueWrapper previous = (FlowValueWrapper) obj;
        FlowValueWrapper candidate = (FlowValueWrapper) obj2;
        Continuation continuation = (Continuation) obj3;
        // A fresh instance per call keeps each pair off this shared object.
        LatestSnapshotMerger merger = new LatestSnapshotMerger(this.resolver, continuation);
        merger.previous = previous;
        merger.candidate = candidate;
        return merger.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Results.checkFailure(result);
        FlowValueWrapper previous = this.previous;
        FlowValueWrapper candidate = this.candidate;
        int order = candidate.order;
        int previousOrder = previous.order;
        // Higher order wins; on equal order the resolver decides
        if (order > previousOrder ? true : order < previousOrder ? false : Select.isPreferred(candidate.value, previous.value, this.resolver)) {
            // Example: a candidate order of 3 against a previous order of 2 returns the candidate,
            // while 1 against 2 returns the previous value without asking the resolver.
            return candidate;
        }
        return previous;
    }
}
