package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Node that hands every record it receives to the wrapped callback.
public final class CallbackForwarder extends AbstractMeasurePolicy implements ToggleListener {

    /**
     * Kept as Lambda but always built from a Function1; handle casts it back to Function1
     * before each call.
     */
    public final Lambda target;

    public CallbackForwarder(Function1 function1) {
        super();
        target = (Lambda) function1;
    }

    @Override
    public final void handle(Record record) {
        ((Function1) target).invoke(record);
    }

}
