/*
 * Sizes and draws a Painter inside a layout node. measure turns the incoming constraints into
 * painter-aware ones through computeScaledSize, then gives the node the size the child takes. The
 * four intrinsic methods call the same helper when intrinsic sizing is active. draw recomputes the
 * scaled size against the canvas, aligns it, translates the canvas, lets the painter draw, then
 * restores the translation and draws the wrapped content. Sizes travel as packed longs, with the
 * width in the high 32 bits and the height in the low 32 bits, both stored as float bits.
 */
package unnamed;

/**
 * Measures and draws a {@link Painter}, optionally sized by the painter's intrinsic size,
 * scaled with {@link #scaleUtil} and placed with {@link #alignment}.
 */
public final class PainterModifier extends AbstractMeasurePolicy implements MeasureModifier, DrawModifier {
    public Painter painter;
    public boolean sizeToIntrinsics;
    public Alignment alignment;
    public TypeAdapterHub scaleUtil;
    /**
     * Passed unchanged, together with colorFilter, to painter.draw; this class does not apply them
     * itself.
     */
    public float alpha;
    public ColorFilterSpec colorFilter;

    // 9205357640488583168L is the packed size whose width and height are both NaN (unspecified).
    public static boolean isHeightFinite(long size) {
        // Reads the low 32 bits as a float and clears its sign bit; absolute bits below
        // 2139095040, the IEEE 754 pattern of positive infinity, mean the height is finite, so
        // infinite and NaN heights give false.
        return !PackedSize.isEqual(size, 9205357640488583168L)
                && (Float.floatToRawIntBits(Float.intBitsToFloat((int) (size & 0xffffffffL))) & 0x7fffffff) < 2139095040;
    }

    /**
     * Applies the same test as isHeightFinite to the high 32 bits, where the width is stored.
     */
    public static boolean isWidthFinite(long size) {
        return !PackedSize.isEqual(size, 9205357640488583168L)
                && (Float.floatToRawIntBits(Float.intBitsToFloat((int) (size >> 32))) & 0x7fffffff) < 2139095040;
    }

    @Override
    public final MeasureResult measure(Measure scope, Measurable measurable, long constraints) {
        Placeable placeable = measurable.measure(computeScaledSize(constraints));
        int width = placeable.width;
        int height = placeable.height;
        PlaceBlock placeBlock = new PlaceBlock(placeable, 0);
        return scope.layout(width, height, EmptyLines.INSTANCE, placeBlock);
    }

    public final long computeScaledSize(long constraints) {
        // Java precedence groups the test below as (not active and both bounded) or both fixed, so
        // fixed constraints take the shortcut even when intrinsic sizing is active.
        boolean isDynamicWidth = ConstraintUtils.hasBoundedWidth(constraints) && ConstraintUtils.hasBoundedHeight(constraints);
        boolean isDynamicHeight = ConstraintUtils.hasFixedWidth(constraints) && ConstraintUtils.hasFixedHeight(constraints);

        // Take the maximum size directly when there is nothing to choose
        if (!isSizeToIntrinsicsActive() && isDynamicWidth || isDynamicHeight) {
            return ConstraintUtils.copy(constraints, ConstraintUtils.maxWidth(constraints), 0,
                    ConstraintUtils.maxHeight(constraints), 0, 10);
        }
        // A NaN or infinite intrinsic dimension falls back to the minimum constraint for that
        // axis, and then both values are clamped into the constraints.
        long intrinsicSize = painter.intrinsicSize();
        int width = isWidthFinite(intrinsicSize) ? Math.round(Float.intBitsToFloat((int) (intrinsicSize >> 32)))
                : ConstraintUtils.minWidth(constraints);
        int height = isHeightFinite(intrinsicSize) ? Math.round(Float.intBitsToFloat((int) (intrinsicSize & 0xffffffffL)))
                : ConstraintUtils.minHeight(constraints);
        int constrainedWidth = ConstraintsFactory.constrainWidth(width, constraints);
        int constrainedHeight = ConstraintsFactory.constrainHeight(height, constraints);
        long widthBits = Float.floatToRawIntBits(constrainedWidth);
        // Packs the clamped ints as float bits, width high and height low, the same layout read
        // from painter.intrinsicSize.
        long size = Float.floatToRawIntBits(constrainedHeight) & 0xffffffffL | widthBits << 32;
        if (isSizeToIntrinsicsActive()) {
            // Each source dimension comes from the painter when finite and otherwise from the
            // clamped size, so a painter with only an intrinsic width still scales against the
            // constrained height.
            float srcWidth = !isWidthFinite(painter.intrinsicSize()) ? Float.intBitsToFloat((int) (size >> 32))
                    : Float.intBitsToFloat((int) (painter.intrinsicSize() >> 32));
            float srcHeight = !isHeightFinite(painter.intrinsicSize()) ? Float.intBitsToFloat((int) (size & 0xffffffffL))
                    : Float.intBitsToFloat((int) (painter.intrinsicSize() & 0xffffffffL));
            long srcSize = (long) Float.floatToRawIntBits(srcWidth) << 32 | Float.floatToRawIntBits(srcHeight) & 0xffffffffL;
            // A zero clamped dimension gives size 0 without asking for a scale factor; otherwise,
            // if computeScaleFactor returned 1.5 in both axes for a 200x100 source, the size would
            // become 300x150.
            if (Float.intBitsToFloat((int) (size >> 32)) == 0.0F || Float.intBitsToFloat((int) (size & 0xffffffffL)) == 0.0F) {
                size = 0L;
            } else {
                size = ScaleMath.times(srcSize, scaleUtil.computeScaleFactor(srcSize, size));
            }
        }
        // The scaled floats are rounded and clamped again, since scaling can push them outside the
        // constraints.
        return ConstraintUtils.copy(constraints,
                ConstraintsFactory.constrainWidth(Math.round(Float.intBitsToFloat((int) (size >> 32))), constraints), 0,
                ConstraintsFactory.constrainHeight(Math.round(Float.intBitsToFloat((int) (size & 0xffffffffL))), constraints), 0, 10);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int height) {
        if (isSizeToIntrinsicsActive()) {
            // A height-only constraint is used to find the scaled size, whose width is returned.
            long constraints = computeScaledSize(ConstraintsFactory.create(height, 0, 13));
            int layoutSize = measurable.minIntrinsicWidth(height);
            // Taking the larger value means the result is never below the child's own intrinsic
            // width.
            return Math.max(ConstraintUtils.minWidth(constraints), layoutSize);
        }
        return measurable.minIntrinsicWidth(height);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int height) {
        if (isSizeToIntrinsicsActive()) {
            long constraints = computeScaledSize(ConstraintsFactory.create(height, 0, 13));
            int layoutSize = measurable.maxIntrinsicWidth(height);
            return Math.max(ConstraintUtils.minWidth(constraints), layoutSize);
        }
        return measurable.maxIntrinsicWidth(height);
    }

    @Override
    public final void draw(ContentDrawer scope) {
        CanvasScope canvasScope = scope.canvasScope;
        // Handle scaling
        long intrinsicSize = painter.intrinsicSize();
        // The source size falls back, per axis, to the canvas size when the painter's dimension is
        // not finite.
        float srcWidth = isWidthFinite(intrinsicSize) ? Float.intBitsToFloat((int) (intrinsicSize >> 32))
                : Float.intBitsToFloat((int) (canvasScope.size() >> 32));
        float srcHeight = isHeightFinite(intrinsicSize) ? Float.intBitsToFloat((int) (intrinsicSize & 0xffffffffL))
                : Float.intBitsToFloat((int) (canvasScope.size() & 0xffffffffL));
        long srcSize = (long) Float.floatToRawIntBits(srcWidth) << 32 | Float.floatToRawIntBits(srcHeight) & 0xffffffffL;
        long scaledSize;
        // A canvas with zero width or height yields size 0, so the painter draws at zero size.
        if (Float.intBitsToFloat((int) (canvasScope.size() >> 32)) == 0.0F
                || Float.intBitsToFloat((int) (canvasScope.size() & 0xffffffffL)) == 0.0F) {
            scaledSize = 0L;
        } else {
            scaledSize = ScaleMath.times(srcSize, scaleUtil.computeScaleFactor(srcSize, canvasScope.size()));
        }

        // Handle alignment
        long offset = alignment.align((long) Math.round(Float.intBitsToFloat((int) (scaledSize >> 32))) << 32
                | Math.round(Float.intBitsToFloat((int) (scaledSize & 0xffffffffL))) & 0xffffffffL,
                (long) Math.round(Float.intBitsToFloat((int) (canvasScope.size() >> 32))) << 32
                | Math.round(Float.intBitsToFloat((int) (canvasScope.size() & 0xffffffffL))) & 0xffffffffL,
                scope.getLayoutDirection());
        // The aligned offset comes back packed as ints, x high and y low, unlike the float-packed
        // sizes.
        float xOffset = (int) (offset >> 32);
        float yOffset = (int) (offset & 0xffffffffL);
        ((TransformHolder) canvasScope.drawContext.transform).translate(xOffset, yOffset);

        // The finally block undoes the translation even if painter.draw throws, so drawContent and
        // any later drawing use the untranslated canvas.
        try {
            painter.draw(scope, scaledSize, alpha, colorFilter);
        } finally {
            ((TransformHolder) canvasScope.drawContext.transform).translate(-xOffset, -yOffset);
        }

        // Content is drawn after the painter, so it appears on top of the painted image.
        scope.drawContent();
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int width) {
        if (isSizeToIntrinsicsActive()) {
            // A width-only constraint is used here, with minHeight taken from the result, mirroring
            // the intrinsic-width pair.
            long constraints = computeScaledSize(ConstraintsFactory.create(0, width, 7));
            int layoutSize = measurable.minIntrinsicHeight(width);
            return Math.max(ConstraintUtils.minHeight(constraints), layoutSize);
        }
        return measurable.minIntrinsicHeight(width);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int width) {
        if (isSizeToIntrinsicsActive()) {
            long constraints = computeScaledSize(ConstraintsFactory.create(0, width, 7));
            int layoutSize = measurable.maxIntrinsicHeight(width);
            return Math.max(ConstraintUtils.minHeight(constraints), layoutSize);
        }
        return measurable.maxIntrinsicHeight(width);
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final String toString() {
        return "PainterModifier(painter=" + painter + ", sizeToIntrinsics=" + sizeToIntrinsics + ", alignment="
                + alignment + ", alpha=" + alpha + ", colorFilter=" + colorFilter + ")";
    }

    /**
     * Whether the painter's intrinsic size is used: requested and specified.
     */
    public final boolean isSizeToIntrinsicsActive() {
        // Compares the raw packed value, so only the exact unspecified-size pattern switches
        // intrinsic sizing off.
        return sizeToIntrinsics && painter.intrinsicSize() != 9205357640488583168L;
    }
}
