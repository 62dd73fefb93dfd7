/*
 * Holds one relative arc path command as an immutable value: two radii, theta, the isMoreThanHalf
 * and isPositiveArc flags, and the arcStartDx and arcStartDy offsets. equals compares all seven
 * fields and compares floats with Float.compare, so NaN equals NaN while 0.0f and -0.0f differ.
 */
package unnamed;

/**
 * Relative arc path segment.
 */
public final class RelativeArcToNode extends PathSegment {
    public final float horizontalEllipseRadius;
    public final float verticalEllipseRadius;
    public final float theta;
    public final boolean isMoreThanHalf;
    public final boolean isPositiveArc;
    public final float arcStartDx;
    public final float arcStartDy;

    /**
     * Arguments map in order to the radii, theta, the two flags and then the two offsets.
     */
    public RelativeArcToNode(float f, float f2, float f3, boolean z, boolean z2, float f10, float f11) {
        super(3);
        this.horizontalEllipseRadius = f;
        this.verticalEllipseRadius = f2;
        this.theta = f3;
        this.isMoreThanHalf = z;
        this.isPositiveArc = z2;
        this.arcStartDx = f10;
        this.arcStartDy = f11;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeArcToNode relativearctonode)) {
            return false;
        }
        if (Float.compare(this.horizontalEllipseRadius, relativearctonode.horizontalEllipseRadius) != 0) {
            return false;
        }
        else if (Float.compare(this.verticalEllipseRadius, relativearctonode.verticalEllipseRadius) != 0) {
            return false;
        }
        else if (Float.compare(this.theta, relativearctonode.theta) != 0) {
            return false;
        }
        else if (this.isMoreThanHalf != relativearctonode.isMoreThanHalf) {
            return false;
        }
        else if (this.isPositiveArc != relativearctonode.isPositiveArc) {
            return false;
        }
        else if (Float.compare(this.arcStartDx, relativearctonode.arcStartDx) != 0) {
            return false;
        }
        else {
            return Float.compare(this.arcStartDy, relativearctonode.arcStartDy) == 0;
        }
    }

    public final int hashCode() {
        // Nests the fields from horizontalEllipseRadius outward with 31 and adds arcStartDy last.
        // It reads the same fields as equals, and Float.hashCode agrees with Float.compare
        // equality, so equal nodes hash alike.
        return ApiServiceFactory.combine(Float.hashCode(arcStartDx), ApiServiceFactory.combine(Boolean.hashCode(this.isPositiveArc), ApiServiceFactory.combine(Boolean.hashCode(this.isMoreThanHalf), ApiServiceFactory.combine(Float.hashCode(theta), ApiServiceFactory.combine(Float.hashCode(verticalEllipseRadius), Float.hashCode(this.horizontalEllipseRadius) * 31, 31), 31), 31), 31), 31) + Float.hashCode(this.arcStartDy);
    }

    public final String toString() {
        // Builds "RelativeArcTo(horizontalEllipseRadius=" and the rest of the fields, then hands
        // arcStartDy and the closing parenthesis to appendAndClose.
        return ApiServiceFactory.appendAndClose(new StringBuilder("RelativeArcTo(horizontalEllipseRadius=").append(this.horizontalEllipseRadius).append(", verticalEllipseRadius=").append(this.verticalEllipseRadius).append(", theta=").append(this.theta).append(", isMoreThanHalf=").append(this.isMoreThanHalf).append(", isPositiveArc=").append(this.isPositiveArc).append(", arcStartDx=").append(this.arcStartDx).append(", arcStartDy="), this.arcStartDy, ')');
    }
}
