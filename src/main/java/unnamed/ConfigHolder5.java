/*
 * Immutable holder for one Config, fixed at construction and publicly readable.
 */
package unnamed;

public final class ConfigHolder5 {
    public final Config config;

    public ConfigHolder5(Config config) {
        this.config = config;
    }
}
