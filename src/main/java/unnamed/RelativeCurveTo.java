/*
 * Immutable path segment for a curve given by three offset pairs: two control points and an end
 * point, each relative to the current point. Two segments are equal when all six floats are equal.
 */
package unnamed;

public final class RelativeCurveTo extends PathSegment {
    public final float dx1;
    public final float dx2;
    public final float dx3;
    public final float dy1;
    public final float dy2;
    public final float dy3;

    public RelativeCurveTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        super(2);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
        this.dx3 = dx3;
        this.dy3 = dy3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeCurveTo)) {
            return false;
        }
        RelativeCurveTo relativeCurveTo = (RelativeCurveTo) obj;
        // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals consistent with Float.hashCode.
        return Float.compare(this.dx1, relativeCurveTo.dx1) == 0 && Float.compare(this.dy1, relativeCurveTo.dy1) == 0 && Float.compare(this.dx2, relativeCurveTo.dx2) == 0 && Float.compare(this.dy2, relativeCurveTo.dy2) == 0 && Float.compare(this.dx3, relativeCurveTo.dx3) == 0 && Float.compare(this.dy3, relativeCurveTo.dy3) == 0;
    }

    public final int hashCode() {
        // Folds the six float hashes in the order dx1, dy1, dx2, dy2, dx3, dy3, passing each
        // running value and 31 to ApiServiceFactory.combine.
        return Float.hashCode(this.dy3) + ApiServiceFactory.combine(Float.hashCode(this.dx3), ApiServiceFactory.combine(Float.hashCode(this.dy2), ApiServiceFactory.combine(Float.hashCode(this.dx2), ApiServiceFactory.combine(Float.hashCode(this.dy1), Float.hashCode(this.dx1) * 31, 31), 31), 31), 31);
    }

    public final String toString() {
        return ApiServiceFactory.appendAndClose(new StringBuilder("RelativeCurveTo(dx1=").append(this.dx1).append("").append(this.dy1).append("").append(this.dx2).append("").append(this.dy2).append("").append(this.dx3).append(""), this.dy3, ')');
    }
}
