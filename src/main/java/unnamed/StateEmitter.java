/*
 * Collects flow values into a Compose MutableState: each emitted value replaces the state's value,
 * and emit returns UnitValue.INSTANCE at once without suspending. Both kind branches behave
 * identically.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class StateEmitter implements FlowCollector {
    public final int kind;
    public final MutableState state;

    public StateEmitter(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                this.state.setValue(obj);
                return UnitValue.INSTANCE;
            default:
                this.state.setValue(obj);
                return UnitValue.INSTANCE;
        }
    }
}
