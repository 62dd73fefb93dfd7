/*
 * Holds one MutableConfig and returns it from getConfig for all three implemented interfaces.
 */
package unnamed;

import java.util.List;

public final class StreamSharingConfig implements ConfigProvider, CaptureConfigHolder, TargetConfigProvider {
    /**
     * Option keyed by this id string, with List as its value class.
     */
    public static final ConfigOption CAPTURE_TYPES_OPTION = new ConfigOption("camerax.core.streamSharing.captureTypes", List.class, null);

    @Override
    public final Config getConfig() {
        return this.config;
    }
    public final MutableConfig config;

    public StreamSharingConfig(MutableConfig mutableOptionsBundle) {
        this.config = mutableOptionsBundle;
    }
}
