package unnamed;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;

/**
 * Creates a state instance from a StateSource2:
 * kind 0 builds a StateValue2, any other kind a MutableLiveData.
 */
public final class StateFactory implements Function0 {

    public StateFactory(StateSource2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object create() {
        // With kind other than 0, this reads the lazy value, which must be a StateValue2 or the
        // cast throws.
        StateSource2 source = this.source;

        switch (kind) {
            case 0:
                return new StateValue2(source.firstValue, source.secondValue);
            default:
                return new MutableLiveData((StateValue2) source.lazyStateValue.getValue());
        }
    }

    public final int kind;
    public final StateSource2 source;
}
