/*
 * Wraps a MutableConfig so that one object serves as several config providers; getInputFormat
 * reads the option keyed by InputFormatProvider.INSTANCE.
 */
package unnamed;

public final class ConfigInputFormat implements ConfigProvider, CaptureConfigHolder, TargetConfigProvider {

    public final MutableConfig config;

    public ConfigInputFormat(MutableConfig config) {
        this.config = config;
    }

    @Override
    public final Config getConfig() {
        return config;
    }

    @Override
    public final int getInputFormat() {
        // If the option value is null, unboxing it to int throws NullPointerException.
        return (Integer) retrieveOption(InputFormatProvider.INSTANCE);
    }
}
