package unnamed;

public abstract class FeatureFlags2 {
    /**
     * Global static switch with no synchronization; defaults to false until something sets it.
     */
    public static boolean enabled;
}
