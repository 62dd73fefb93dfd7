/*
 * Wraps an upstream flow and, when collected, hands it a collector chosen by mode: mode 0 wraps
 * the downstream collector in a ThrottledFlow with a fresh ri4 and the index, any other mode wraps
 * it in a FlowCollectWrapper.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowAdapter implements qu1 {
    public final int mode;
    public final qu1 upstream;
    public final int index;

    public FlowAdapter(qu1 upstream, int index, int mode) {
        this.mode = mode;
        this.upstream = upstream;
        this.index = index;
    }

    @Override
    public final Object a(CollectedValue collector, Continuation continuation) {
        switch (this.mode) {
            case 0:
                ri4 intRef = new ri4();
                ThrottledFlow throttledFlow = new ThrottledFlow(intRef, this.index, collector);
                Object collect = this.upstream.a(throttledFlow, continuation);
                // Returning the suspension marker unchanged lets the caller suspend; any other
                // result is replaced by the unit value.
                return collect == dw0.COROUTINE_SUSPENDED ? collect : UnitValue.INSTANCE;
            default:
                // in this mode the upstream is always another FlowAdapter
                Object collect2 = ((FlowAdapter) this.upstream).a(new FlowCollectWrapper(this.index, 1, collector), continuation);
                return collect2 == dw0.COROUTINE_SUSPENDED ? collect2 : UnitValue.INSTANCE;
        }
    }
}
