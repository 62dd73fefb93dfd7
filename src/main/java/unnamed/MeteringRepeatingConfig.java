/*
 * Fixed config for a repeating metering capture. Its options are built once in the constructor
 * with a session unpacker, the target name "MeteringRepeating" and the METERING_REPEATING capture
 * type, and it reports a constant input format.
 */
package unnamed;

public final class MeteringRepeatingConfig implements ConfigProvider, InputFormatConfig {
    public final OptionsBuilder config;

    public MeteringRepeatingConfig() {
        // Values are inserted into a fresh builder, and that same builder is returned as the
        // config.
        OptionsBuilder options = OptionsBuilder.create();
        options.insert(ConfigProvider.OPTION_SESSION_UNPACKER, SessionOptionUnpacker.INSTANCE);
        options.insert(TargetNameConfig.OPTION_TARGET_NAME, "MeteringRepeating");
        options.insert(ConfigProvider.OPTION_CAPTURE_TYPE, MeteringMode.METERING_REPEATING);
        this.config = options;
    }

    @Override
    public int getInputFormat() {
        // This constant is returned for every instance and is not read from the options.
        return 34;
    }

    @Override
    public OptionsConfig getConfig() {
        return this.config;
    }

    @Override
    public MeteringMode getMeteringType() {
        // Matches the capture type stored in the options.
        return MeteringMode.METERING_REPEATING;
    }
}
