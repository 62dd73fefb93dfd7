/*
 * Holds a default cache configuration and a mutable shared slot that starts out null.
 */
package unnamed;

public abstract class CacheDefaults {
    public static final CacheConfig DEFAULT = new CacheConfig(null, null, null, 20, false);
    public static CacheConfig instance;
}
