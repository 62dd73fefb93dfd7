/*
 * Holds the shared default padding, taken from Dimensions.DEFAULT_PADDING.
 */
package unnamed;

public abstract class PaddingDefaults {
    public static final float DefaultPadding = Dimensions.DEFAULT_PADDING;
}
