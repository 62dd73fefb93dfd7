/*
 * Flow that collects its upstream through a CollectorWrapper combining the downstream collector,
 * mapper, transform and code 4. It returns COROUTINE_SUSPENDED when the upstream suspends and
 * otherwise returns UnitValue.INSTANCE.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class TransformingFlow implements Flow {
    public final Flow upstream;
    public final q12 transform;
    public final FlowMapper mapper;

    public TransformingFlow(Flow flow, FlowMapper mapper, q12 transform) {
        this.upstream = flow;
        this.mapper = mapper;
        this.transform = transform;
    }

    @Override
    public final Object collect(CollectedValue collectedValue, Continuation continuation) {
        Object result = this.upstream.collect(new CollectorWrapper(collectedValue, this.mapper, this.transform, 4), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }
}
