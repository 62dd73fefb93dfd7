/*
 * Builds a single shared input configuration once, when the class loads. It pairs the cursor
 * remote type with the default retry policy as the selector. It also sets priority 2, aspect ratio
 * 0, enabled true and the default format in one options builder. The result is wrapped as
 * ConfigInputFormat.
 */
package unnamed;

public final class InputConfig {
    public static final ConfigInputFormat CONFIG;

    static {
        ShareFolderRemote shareFolderRemote = ShareFolderRemote.TYPE_CURSOR;
        RetryPolicy retryPolicy = RetryPolicy.DEFAULT;
        RetryCondition retryCondition = new RetryCondition(shareFolderRemote, retryPolicy);
        CameraRequestBuilder builder = new CameraRequestBuilder(1);
        CameraOption cameraOption = ConfigProvider.OPTION_PRIORITY;
        Integer num = 2;
        OptionsBuilder optionsBuilder = builder.options;
        optionsBuilder.insertOption(cameraOption, num);
        optionsBuilder.insertOption(CaptureConfigHolder.OPTION_ASPECT_RATIO, 0);
        optionsBuilder.insertOption(CaptureConfigHolder.OPTION_SELECTOR, retryCondition);
        optionsBuilder.insertOption(ConfigProvider.OPTION_ENABLED, Boolean.TRUE);
        optionsBuilder.insertOption(InputFormatProvider.OPTION_FORMAT, FormatType.DEFAULT);
        CONFIG = new ConfigInputFormat(MutableConfig.from(optionsBuilder));
    }
}
