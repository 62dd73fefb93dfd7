/*
 * Mutable builder for a shape's twelve parts, which build copies into a new TransformationState:
 * four corner treatments, four corner sizes and four edge treatments. The no-argument constructor
 * fills every part with a default, round corners of size 0 and default edges, while the int
 * constructor leaves every part null.
 */
package unnamed;

public final class ShapeAppearanceBuilder {
    /**
     * The fields are typed Object, so any value can be assigned, but build casts each to its
     * target type and throws ClassCastException on a mismatch.
     */
    public Object topLeftCorner;
    public Object topRightCorner;
    public Object bottomRightCorner;
    public Object bottomLeftCorner;
    public Object topLeftSize;
    public Object topRightSize;
    public Object bottomRightSize;
    public Object bottomLeftSize;
    public Object topEdge;
    public Object rightEdge;
    public Object bottomEdge;
    public Object leftEdge;

    public ShapeAppearanceBuilder() {
        this.topLeftCorner = new RoundCornerShape();
        this.topRightCorner = new RoundCornerShape();
        this.bottomRightCorner = new RoundCornerShape();
        this.bottomLeftCorner = new RoundCornerShape();
        this.topLeftSize = new FixedCornerSize(0.0f);
        this.topRightSize = new FixedCornerSize(0.0f);
        this.bottomRightSize = new FixedCornerSize(0.0f);
        this.bottomLeftSize = new FixedCornerSize(0.0f);
        this.topEdge = new FileUtils();
        this.rightEdge = new FileUtils();
        this.bottomEdge = new FileUtils();
        this.leftEdge = new FileUtils();
    }

    /**
     * Copies references, so the state shares its part objects with the builder. Reassigning a
     * builder field afterwards does not reach an already built state.
     */
    public final TransformationState build() {
        TransformationState result = new TransformationState(0);
        result.topLeftCorner = (PointAnimator) this.topLeftCorner;
        result.topRightCorner = (PointAnimator) this.topRightCorner;
        result.bottomRightCorner = (PointAnimator) this.bottomRightCorner;
        result.bottomLeftCorner = (PointAnimator) this.bottomLeftCorner;
        result.topLeftCornerSize = (CornerSizeSpec) this.topLeftSize;
        result.topRightCornerSize = (CornerSizeSpec) this.topRightSize;
        result.bottomRightCornerSize = (CornerSizeSpec) this.bottomRightSize;
        result.bottomLeftCornerSize = (CornerSizeSpec) this.bottomLeftSize;
        result.topEdge = (FileUtils) this.topEdge;
        result.rightEdge = (FileUtils) this.rightEdge;
        result.bottomEdge = (FileUtils) this.bottomEdge;
        result.leftEdge = (FileUtils) this.leftEdge;
        return result;
    }

    /**
     * Replaces all four sizes with fresh FixedCornerSize objects of one value; for example, 8f
     * gives every corner size 8.
     */
    public final void setAllCornerSizes(float size) {
        this.topLeftSize = new FixedCornerSize(size);
        this.topRightSize = new FixedCornerSize(size);
        this.bottomRightSize = new FixedCornerSize(size);
        this.bottomLeftSize = new FixedCornerSize(size);
    }

    /**
     * Built this way, all twelve parts stay null until assigned, and build passes the nulls
     * through.
     */
    public ShapeAppearanceBuilder(int i) {
    }
}
