/*
 * Local value map holding one value for a single key, kept in a Compose mutable state that starts
 * as null.
 */
package unnamed;

public final class StateHolder3 extends LocalValueMap {
    public final LocalKey key;
    public final ValueHolder2 valueState;

    public StateHolder3(LocalKey localKey) {
        this.key = localKey;
        this.valueState = androidx.compose.runtime.d.g(null);
    }

    @Override
    public final boolean matchesKey(LocalKey localKey) {
        return localKey == this.key;
    }

    @Override
    public final Object currentValue(LocalKey localKey) {
        // Any other key fails the check, so callers need to test matchesKey first.
        if (!(localKey == this.key)) {
            StateChecks.fail("Check failed.");
        }
        Object value = ((MutableValueState) this.valueState).getValue();
        if (value == null) {
            return null;
        }
        return value;
    }
}
