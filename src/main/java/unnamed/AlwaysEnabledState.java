/*
 * A state provider that is always enabled and never sticky, and returns itself from self().
 */
package unnamed;

public final class AlwaysEnabledState extends BaseTimeoutHolder implements StateProvider {
    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final AlwaysEnabledState self() {
        return this;
    }

    @Override
    public final boolean isSticky() {
        return false;
    }
}
