/*
 * Adds a config provider getter on top of the base holder interface.
 */
package unnamed;

public interface ConfigHolder extends BaseHolder {
    ConfigProvider getConfigProvider();
}
