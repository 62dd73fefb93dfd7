/*
 * Holds a volatile shared instance, a callback slot, and a MutationPolicy constant.
 */
package unnamed;

public final class SharedHolder {
    public static volatile SharedHolder instance;
    public static SharedCallback callback;
    public static final MutationPolicy POLICY = new MutationPolicy(7);
}
