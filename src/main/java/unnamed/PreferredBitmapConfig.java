/*
 * Two bitmap config preferences, with PREFER_ARGB_8888 as the DEFAULT.
 */
package unnamed;

public enum PreferredBitmapConfig {
    PREFER_ARGB_8888,
    PREFER_RGB_565;

    public static final PreferredBitmapConfig DEFAULT = PREFER_ARGB_8888;
}
