/*
 * Flow that collects its upstream through a FlowTransformer wrapping the downstream collector,
 * with the transformer mode picked by stage: 0 gives 3, 1 gives 5, and any other stage gives 6.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationCollector implements Flow {
    public final int stage;
    public final Flow upstream;

    public ContinuationCollector(Flow upstream, int i) {
        this.stage = i;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(CollectedValue c, Continuation continuation) {
        switch (this.stage) {
            case 0:
                Object objA = this.upstream.collect(new FlowTransformer(c, 3), continuation);
                // A suspension marker is passed back unchanged so the caller suspends too; any
                // completed result is reported as Unit instead.
                if (objA != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    objA = UnitValue.INSTANCE;
                }
                return objA;
            case 1:
                Object objA2 = this.upstream.collect(new FlowTransformer(c, 5), continuation);
                if (objA2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    objA2 = UnitValue.INSTANCE;
                }
                return objA2;
            default:
                Object objA3 = this.upstream.collect(new FlowTransformer(c, 6), continuation);
                if (objA3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    objA3 = UnitValue.INSTANCE;
                }
                return objA3;
        }
    }
}
