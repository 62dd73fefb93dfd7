package unnamed;

/**
 * Quadratic bezier where each control point is relative to its source point
 */
public final class RelativeQuadTo extends PathSegment {
    /**
     * Delta for control point
     */
    public final float dx1;
    /**
     * Delta for control point
     */
    public final float dy1;
    /**
     * Delta for destination/end point
     */
    public final float dx2;
    /**
     * Delta for destination/end point
     */
    public final float dy2;

    /**
     * Create an instance
     *
     * @param dx1 delta for control point
     * @param dy1 delta for control point
     * @param dx2 delta for destination/end point
     * @param dy2 delta for destination/end point
     */
    public RelativeQuadTo(float dx1, float dy1, float dx2, float dy2) {
        // Passes 1 to the base segment, marking this segment as a single curve.
        super(1);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeQuadTo)) {
            return false;
        }
        RelativeQuadTo that = (RelativeQuadTo) other;
        // Float.compare treats NaN as equal to itself and separates 0.0f from -0.0f, so equals
        // stays consistent with the Float.hashCode values combined below.
        if (Float.compare(dx1, that.dx1) != 0) {
            return false;
        }
        if (Float.compare(dy1, that.dy1) != 0) {
            return false;
        }
        if (Float.compare(dx2, that.dx2) != 0) {
            return false;
        }
        if (Float.compare(dy2, that.dy2) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines all four deltas with the usual 31 multiplier, so segments that are equal by
        // equals always hash the same.
        int result = Float.hashCode(dx1);
        result = 31 * result + Float.hashCode(dy1);
        result = 31 * result + Float.hashCode(dx2);
        result = 31 * result + Float.hashCode(dy2);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RelativeQuadTo(");
        sb.append("dx1=");
        sb.append(dx1);
        sb.append(", dy1=");
        sb.append(dy1);
        sb.append(", dx2=");
        sb.append(dx2);
        sb.append(", dy2=");
        sb.append(dy2);
        sb.append(')');
        return sb.toString();
    }
}
