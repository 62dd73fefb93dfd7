/*
 * Mutable holder for a single ConfigEntry, left null until a caller assigns it.
 */
package unnamed;

public final class ConfigHolder3 {
    public ConfigEntry config;
}
