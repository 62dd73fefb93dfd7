/*
 * Supplies one of three objects from a SuspendCall, with the variant fixed at construction: 0
 * gives the context, 1 the store, and any other value the scheduler.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SingletonProvider implements Function0 {
    public final int variant;
    public final SuspendCall call;

    public SingletonProvider(SuspendCall suspendCall, int i) {
        this.variant = i;
        this.call = suspendCall;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object provide() {
        switch (this.variant) {
            case 0:
                // Each call asks the provider again instead of caching the result here.
                return (CallContext) this.call.contextProvider.get();
            case 1:
                return (CallStore) this.call.storeProvider.get();
            default:
                return (CallScheduler) this.call.schedulerProvider.get();
        }
    }

}
