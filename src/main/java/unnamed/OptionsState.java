/*
 * Immutable holder pairing a LayoutNodeKey with retry and cache flags.
 */
package unnamed;

public final class OptionsState {
    public final boolean allowCache;
    public final boolean allowRetry;
    public final LayoutNodeKey options;

    /**
     * Parameter order is key, retry, cache.
     */
    public OptionsState(LayoutNodeKey key, boolean allowRetry, boolean allowCache) {
        this.options = key;
        this.allowRetry = allowRetry;
        this.allowCache = allowCache;
    }
}
