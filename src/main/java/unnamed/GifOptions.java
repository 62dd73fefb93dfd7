package unnamed;

public abstract class GifOptions {
    /**
     * Both keys are looked up by these exact strings, so renaming one silently drops any stored
     * option.
     */
    public static final LoadOption DECODE_FORMAT =
            LoadOption.of(
                    ImageDecodeFormat.DEFAULT,
                    "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");

    /**
     * Animation stays on unless a request sets this to true.
     */
    public static final LoadOption DISABLE_ANIMATION =
            LoadOption.of(Boolean.FALSE, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
}
