/*
 * Holds one shared ConfigHolder, built at class load from ConfigBase.instance.
 */
package unnamed;

public abstract class DefaultConfigs {
    public static final ConfigHolder defaultConfig;

    static {
        ConfigBase base = ConfigBase.instance;
        defaultConfig = new ConfigHolder(base);
    }
}
