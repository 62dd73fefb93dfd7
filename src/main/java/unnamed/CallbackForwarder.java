package unnamed;

import kotlin.jvm.functions.Function1;

// Node that hands every record it receives to the wrapped callback.
public final class CallbackForwarder extends AbstractMeasurePolicy implements ToggleListener {

    /**
     * Kept as LambdaBase but always built from a Function1; handle casts it back to Function1
     * before each call.
     */
    public final LambdaBase target;

    public CallbackForwarder(Function1 function1) {
        super();
        target = (LambdaBase) function1;
    }

    @Override
    public final void handle(Record record) {
        ((Function1) target).invoke(record);
    }

}
