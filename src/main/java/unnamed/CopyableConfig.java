/*
 * ConfigBase subclass with an empty constructor and a copy constructor that delegates to
 * ConfigBase.
 */
package unnamed;

public final class CopyableConfig extends ConfigBase {
    public CopyableConfig() {
    }

    public CopyableConfig(ConfigBase other) {
        super(other);
    }
}
