/*
 * Returns half the magnitude of a packed anchor size, adding ten density-scaled units when padding
 * is requested.
 */
package unnamed;

public abstract class OffsetCalculator {
    public static final float DEFAULT_PADDING = 10;

    public static final float computeOffset(PixelDensity density, boolean addPadding, long anchorSize) {
        float size = ColorSpaceValue.magnitude(SizePacking.pack(PackedSize.width(anchorSize), PackedSize.height(anchorSize))) / 2.0f;
        if (addPadding) {
            return density.toPx(DEFAULT_PADDING) + size;
        }
        return size;
    }
}
