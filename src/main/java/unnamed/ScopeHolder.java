package unnamed;

/**
 * Wraps one scope, fixed at construction.
 */
public final class ScopeHolder {
    public final ValueProvider3 scope;

    public ScopeHolder(ValueProvider3 valueProvider3) {
        this.scope = valueProvider3;
    }
}
