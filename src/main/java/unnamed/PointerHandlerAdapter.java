/*
 * Wraps a Combiner as a PointerInputEventHandler, and invoke forwards the scope and continuation
 * to its combine method.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.coroutines.Continuation;

public final class PointerHandlerAdapter implements PointerInputEventHandler, FunctionHolder {
    public final Combiner function;

    public PointerHandlerAdapter(Combiner function2) {
        this.function = function2;
    }

    @Override
    public final FunctionBase getFunction() {
        return this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Another object counts as equal only if it is both a PointerInputEventHandler and a
        // FunctionHolder, and Intrinsics.b returns true for the two wrapped functions.
        if ((obj instanceof PointerInputEventHandler) && (obj instanceof FunctionHolder)) {
            return Intrinsics.b(getFunction(), ((FunctionHolder) obj).getFunction());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Throws when the wrapped function is null.
        return getFunction().hashCode();
    }

    @Override
    public final Object invoke(PointerScope scope, Continuation continuation) {
        return function.combine(scope, continuation);
    }
}
