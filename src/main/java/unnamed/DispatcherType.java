/*
 * Adapts an int kind into a CoroutineDispatcher by forwarding every call to one of
 * kotlinx.coroutines' standard dispatchers. target() picks that dispatcher afresh on each call
 * rather than storing it. The four static instances cover kinds 0 to 3, so callers can pass one
 * wherever a dispatcher is expected.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * One of kotlinx.coroutines' standard dispatchers, chosen by kind; it hands every dispatch on to
 * that dispatcher (IO, Default, Main or Unconfined), which it looks up on first use.
 */
public class DispatcherType extends CoroutineDispatcher {
    public static final DispatcherType IO = new DispatcherType(0);
    public static final DispatcherType DEFAULT = new DispatcherType(1);
    public static final DispatcherType MAIN = new DispatcherType(2);
    public static final DispatcherType UNCONFINED = new DispatcherType(3);

    public final int kind;

    public DispatcherType(int kind) {
        this.kind = kind;
    }

    public final CoroutineDispatcher target() {
        // Kinds 0, 1 and 2 give IO, Default and Main; any other value, 3 or say -1, falls through
        // to Unconfined.
        switch (this.kind) {
            case 0:
                return Dispatchers.getIO();
            case 1:
                return Dispatchers.getDefault();
            case 2:
                return Dispatchers.getMain();
            default:
                return Dispatchers.getUnconfined();
        }
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return this.target().isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        this.target().dispatch(context, block);
    }

    @Override
    public void dispatchYield(CoroutineContext context, Runnable block) {
        this.target().dispatchYield(context, block);
    }

    @Override
    public String toString() {
        // Reports the target's own string, so a log shows the chosen dispatcher and not this
        // wrapper.
        return this.target().toString();
    }
}
