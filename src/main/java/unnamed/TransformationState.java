/*
 * Describes a shape as four corner treatments, four corner sizes and four edge treatments, and
 * builds ShapeBuilder instances from themed style attributes. fromStyle and fromAttributes each
 * set up a theme wrapper and pass its ShapeAppearance attributes to buildFromArray. buildFromArray
 * reads a family and a size for each corner, falling back to the shared value when a corner has
 * none. withMask, withStrength and transformCornerSizes copy every part into a ShapeBuilder
 * through toBuilder, change only the sizes, and build a new instance without writing this one's
 * fields. isRoundRect tells whether the shape amounts to a plain rounded rectangle for given
 * bounds.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public final class TransformationState implements ImageFilter {
    /**
     * Edge treatment. isRoundRect accepts an edge only when its class is exactly FileUtils, so a
     * subclass fails.
     */
    public FileUtils bottomEdge;

    /**
     * Corner treatment. isRoundRect requires every corner to be a RoundCorner or a subclass of it.
     */
    public PointAnimator bottomLeftCorner;

    /**
     * Corner size, resolved against bounds through getCornerSize.
     */
    public CornerSizing bottomLeftCornerSize;

    public PointAnimator bottomRightCorner;

    public CornerSizing bottomRightCornerSize;

    public FileUtils leftEdge;

    public FileUtils rightEdge;

    public FileUtils topEdge;

    public PointAnimator topLeftCorner;

    public CornerSizing topLeftCornerSize;

    public PointAnimator topRightCorner;

    public CornerSizing topRightCornerSize;

    /**
     * Every corner starts as a RoundCorner with a FixedCornerSize of 0, and every edge as a plain
     * FileUtils, so all four corners start alike.
     */
    public TransformationState() {
        PointAnimator cornerTreatment = new RoundCorner();
        topLeftCorner = cornerTreatment;
        PointAnimator cornerTreatment2 = new RoundCorner();
        topRightCorner = cornerTreatment2;
        PointAnimator cornerTreatment3 = new RoundCorner();
        bottomRightCorner = cornerTreatment3;
        PointAnimator cornerTreatment4 = new RoundCorner();
        bottomLeftCorner = cornerTreatment4;
        CornerSizing cornerSize = new FixedCornerSize(0.0f);
        topLeftCornerSize = cornerSize;
        CornerSizing cornerSize2 = new FixedCornerSize(0.0f);
        topRightCornerSize = cornerSize2;
        CornerSizing cornerSize3 = new FixedCornerSize(0.0f);
        bottomRightCornerSize = cornerSize3;
        CornerSizing cornerSize4 = new FixedCornerSize(0.0f);
        bottomLeftCornerSize = cornerSize4;
        FileUtils edgeTreatment = new FileUtils();
        topEdge = edgeTreatment;
        FileUtils edgeTreatment2 = new FileUtils();
        rightEdge = edgeTreatment2;
        FileUtils edgeTreatment3 = new FileUtils();
        bottomEdge = edgeTreatment3;
        FileUtils edgeTreatment4 = new FileUtils();
        leftEdge = edgeTreatment4;
    }

    /**
     * i is the theme style for the wrapper, and i2 an optional overlay applied on top with force
     * set to true; 0 means no overlay. Corners with no size attribute fall back to a size of 0.
     */
    public static ShapeBuilder fromStyle(Context context, int i, int i2) {
        FixedCornerSize defaultCornerSize = new FixedCornerSize(0);
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, i);
        if (i2 != 0) {
            contextThemeWrapper.getTheme().applyStyle(i2, true);
        }
        return buildFromArray(contextThemeWrapper.obtainStyledAttributes(ShapeStyleables.ShapeAppearance), defaultCornerSize);
    }

    public static ShapeBuilder fromAttributes(Context context, AttributeSet attributeSet, int i, int i2) {
        ContextThemeWrapper contextThemeWrapper;
        FixedCornerSize fixedCornerSize = new FixedCornerSize(0);
        // Uses i as the default style attribute and i2 as the default style resource. The array is
        // recycled as soon as both ids are read, before either one is used.
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, ShapeStyleables.MaterialShape, i, i2);
        int resourceId = typedArrayObtainStyledAttributes.getResourceId(ShapeStyleables.MaterialShape_shapeAppearance, 0);
        int resourceId2 = typedArrayObtainStyledAttributes.getResourceId(ShapeStyleables.MaterialShape_shapeAppearanceOverlay, 0);
        typedArrayObtainStyledAttributes.recycle();
        ContextThemeWrapper contextThemeWrapper2 = new ContextThemeWrapper(context, resourceId);
        // The overlay is applied only when one was given. Because force is true, its values
        // replace those already set by the appearance style.
        if (resourceId2 != 0) {
            contextThemeWrapper2.getTheme().applyStyle(resourceId2, true);
            contextThemeWrapper = contextThemeWrapper2;
        } else {
            contextThemeWrapper = contextThemeWrapper2;
        }
        return buildFromArray(contextThemeWrapper.obtainStyledAttributes(ShapeStyleables.ShapeAppearance), fixedCornerSize);
    }

    /**
     * Takes ownership of typedArray: it is recycled in finally even if reading throws, so callers
     * must not use it afterwards. A corner's family defaults to cornerFamily, which itself
     * defaults to 0. A corner's size defaults to cornerSize, which itself defaults to
     * fixedCornerSize. For example, cornerSize 8dp with cornerSizeTopLeft 50% gives top-left a
     * fraction of 0.5 and the other three 8dp converted to pixels.
     */
    public static ShapeBuilder buildFromArray(TypedArray typedArray, FixedCornerSize fixedCornerSize) {
        try {
            int i = typedArray.getInt(ShapeStyleables.ShapeAppearance_cornerFamily, 0);
            int i2 = typedArray.getInt(ShapeStyleables.ShapeAppearance_cornerFamilyTopLeft, i);
            int i3 = typedArray.getInt(ShapeStyleables.ShapeAppearance_cornerFamilyTopRight, i);
            int i4 = typedArray.getInt(ShapeStyleables.ShapeAppearance_cornerFamilyBottomRight, i);
            int i5 = typedArray.getInt(ShapeStyleables.ShapeAppearance_cornerFamilyBottomLeft, i);
            CornerSizing cornerSize = getCornerSize(typedArray, ShapeStyleables.ShapeAppearance_cornerSize, fixedCornerSize);
            CornerSizing cornerSize2 = getCornerSize(typedArray, ShapeStyleables.ShapeAppearance_cornerSizeTopLeft, cornerSize);
            CornerSizing cornerSize3 = getCornerSize(typedArray, ShapeStyleables.ShapeAppearance_cornerSizeTopRight, cornerSize);
            CornerSizing cornerSize4 = getCornerSize(typedArray, ShapeStyleables.ShapeAppearance_cornerSizeBottomRight, cornerSize);
            CornerSizing cornerSize5 = getCornerSize(typedArray, ShapeStyleables.ShapeAppearance_cornerSizeBottomLeft, cornerSize);
            ShapeBuilder shapeBuilder = new ShapeBuilder();
            shapeBuilder.topLeftCorner = CornerTreatmentFactory.create(i2);
            shapeBuilder.topLeftCornerSize = cornerSize2;
            shapeBuilder.topRightCorner = CornerTreatmentFactory.create(i3);
            shapeBuilder.topRightCornerSize = cornerSize3;
            shapeBuilder.bottomRightCorner = CornerTreatmentFactory.create(i4);
            shapeBuilder.bottomRightCornerSize = cornerSize4;
            shapeBuilder.bottomLeftCorner = CornerTreatmentFactory.create(i5);
            shapeBuilder.bottomLeftCornerSize = cornerSize5;
            return shapeBuilder;
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Type 5 is TypedValue.TYPE_DIMENSION and becomes a FixedCornerSize in whole pixels, for
     * example 4dp at density 2 gives 8. Type 6 is TYPE_FRACTION and becomes a FractionCornerSize,
     * with getFraction(1, 1) giving the raw fraction, so 50% becomes 0.5. A missing attribute or
     * any other type returns the fallback.
     */
    public static CornerSizing getCornerSize(TypedArray typedArray, int i, CornerSizing cornerSize) {
        TypedValue typedValuePeekValue = typedArray.peekValue(i);
        if (typedValuePeekValue != null) {
            int i2 = typedValuePeekValue.type;
            if (i2 == 5) {
                return new FixedCornerSize(TypedValue.complexToDimensionPixelSize(typedValuePeekValue.data, typedArray.getResources().getDisplayMetrics()));
            }
            if (i2 == 6) {
                return new FractionCornerSize(typedValuePeekValue.getFraction(1.0f, 1.0f));
            }
        }
        return cornerSize;
    }

    @Override
    public final TransformationState build() {
        return this;
    }

    @Override
    public final TransformationState[] getSteps() {
        return new TransformationState[]{this};
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final TransformationState withColors(int[] iArr) {
        return this;
    }

    /**
     * All four corners get the same FractionCornerSize. Treatments and edges carry over from this
     * instance.
     */
    @Override
    public final TransformationState withMask(FractionCornerSize fractionCornerSize) {
        ShapeBuilder builder = toBuilder();
        builder.topLeftCornerSize = fractionCornerSize;
        builder.topRightCornerSize = fractionCornerSize;
        builder.bottomRightCornerSize = fractionCornerSize;
        builder.bottomLeftCornerSize = fractionCornerSize;
        return builder.build();
    }

    /**
     * Sets all four corner sizes to f on a copy through setAllCornerSizes, then builds it.
     */
    @Override
    public final TransformationState withStrength(float f) {
        ShapeBuilder builderToBuilder = toBuilder();
        builderToBuilder.setAllCornerSizes(f);
        return builderToBuilder.build();
    }

    /**
     * All three conditions must hold. Every edge must be exactly FileUtils, compared with
     * getClass().equals. The four sizes, each resolved against rectF, must be equal with exact
     * float comparison. Every corner must be an instance of RoundCorner.
     */
    public final boolean isRoundRect(RectF rectF) {
        boolean z;
        boolean z2 = this.leftEdge.getClass().equals(FileUtils.class) && this.rightEdge.getClass().equals(FileUtils.class) && this.topEdge.getClass().equals(FileUtils.class) && this.bottomEdge.getClass().equals(FileUtils.class);
        float cornerSize = this.topLeftCornerSize.getCornerSize(rectF);
        if (this.topRightCornerSize.getCornerSize(rectF) == cornerSize && this.bottomLeftCornerSize.getCornerSize(rectF) == cornerSize && this.bottomRightCornerSize.getCornerSize(rectF) == cornerSize) {
            z = true;
        } else {
            z = false;
        }
        if (!z2 || !z || !(this.topRightCorner instanceof RoundCorner) || !(this.topLeftCorner instanceof RoundCorner) || !(this.bottomRightCorner instanceof RoundCorner) || !(this.bottomLeftCorner instanceof RoundCorner)) {
            return false;
        }
        return true;
    }

    /**
     * Copies the twelve references rather than deep copies, so the builder shares its corner and
     * edge objects with this instance.
     */
    public final ShapeBuilder toBuilder() {
        ShapeBuilder shapeBuilder = new ShapeBuilder(0);
        shapeBuilder.topLeftCorner = this.topLeftCorner;
        shapeBuilder.topRightCorner = this.topRightCorner;
        shapeBuilder.bottomRightCorner = this.bottomRightCorner;
        shapeBuilder.bottomLeftCorner = this.bottomLeftCorner;
        shapeBuilder.topLeftCornerSize = this.topLeftCornerSize;
        shapeBuilder.topRightCornerSize = this.topRightCornerSize;
        shapeBuilder.bottomRightCornerSize = this.bottomRightCornerSize;
        shapeBuilder.bottomLeftCornerSize = this.bottomLeftCornerSize;
        shapeBuilder.topEdge = this.topEdge;
        shapeBuilder.rightEdge = this.rightEdge;
        shapeBuilder.bottomEdge = this.bottomEdge;
        shapeBuilder.leftEdge = this.leftEdge;
        return shapeBuilder;
    }

    /**
     * Only the four sizes pass through transformer. Treatments and edges are copied over
     * unchanged.
     */
    public final TransformationState transformCornerSizes(Transformer2 transformer) {
        ShapeBuilder builder = toBuilder();
        builder.topLeftCornerSize = transformer.transform(this.topLeftCornerSize);
        builder.topRightCornerSize = transformer.transform(this.topRightCornerSize);
        builder.bottomLeftCornerSize = transformer.transform(this.bottomLeftCornerSize);
        builder.bottomRightCornerSize = transformer.transform(this.bottomRightCornerSize);
        return builder.build();
    }

    /**
     * Lists only the four corner sizes, starting at top-left and going clockwise. Treatments and
     * edges are not included.
     */
    @Override
    public final String toString() {
        return "[" + String.valueOf(this.topLeftCornerSize) + ", " + String.valueOf(this.topRightCornerSize) + ", " + String.valueOf(this.bottomRightCornerSize) + ", " + String.valueOf(this.bottomLeftCornerSize) + "]";
    }

    /**
     * Sets none of the parts, so every corner, size and edge starts null, unlike the no-argument
     * constructor.
     */
    public TransformationState(int i) {
    }
}
