/*
 * Holds a single static ProvidableValue built from a DefaultFactory created with argument 29.
 */
package unnamed;

public abstract class ConfigHolder2 {
    public static final ProvidableValue DEFAULT_CONFIG;

    static {
        DefaultFactory factory = new DefaultFactory(29);
        DEFAULT_CONFIG = new ProvidableValue(factory);
    }
}
