package unnamed;

/**
 * Load state for the refresh, prepend and append directions; EMPTY has all three set to the
 * default state.
 */
public final class LoadStates {
    public static final LoadStates EMPTY;

    public final LoadState refresh;

    public final LoadState prepend;

    public final LoadState append;

    static {
        ErrorState defaultState;
        EMPTY = new LoadStates(defaultState = ErrorState.DEFAULT, defaultState, defaultState);
    }

    public LoadStates(LoadState refresh, LoadState prepend, LoadState append) {
        this.refresh = refresh;
        this.prepend = prepend;
        this.append = append;
    }

    // a set bit keeps the existing state, a clear bit resets it to the default state
    public static LoadStates copy(LoadStates loadStates, int mask) {
        LoadState defaultState = ErrorState.DEFAULT;
        LoadState refresh = (mask & 1) != 0 ? loadStates.refresh : defaultState;
        LoadState prepend = (mask & 2) != 0 ? loadStates.prepend : defaultState;
        LoadState append = (mask & 4) != 0 ? loadStates.append : defaultState;

        return new LoadStates(refresh, prepend, append);
    }

    /**
     * Equality and hash cover all three states, so instances work as map keys and for change
     * checks.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LoadStates)) {
            return false;
        } else {
            LoadStates otherStates = (LoadStates) other;
            if (!Intrinsics.areEqual(refresh, otherStates.refresh)) {
                return false;
            } else if (!Intrinsics.areEqual(prepend, otherStates.prepend)) {
                return false;
            } else {
                return Intrinsics.areEqual(append, otherStates.append);
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = refresh.hashCode();
        result = (result * 31 + prepend.hashCode()) * 31 + append.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "LoadStates(refresh=" + refresh + ", prepend=" + prepend + ", append=" + append + ')';
    }
}
