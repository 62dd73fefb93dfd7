/*
 * Value object for four float insets in the order top, right, bottom, left, built as a PathSegment
 * with 1 passed up. Equality, hashing and text all use all four values.
 */
package unnamed;

public final class EdgeInsets extends PathSegment {
    public final float top;
    public final float right;
    public final float bottom;
    public final float left;

    public EdgeInsets(float f, float f2, float f3, float f4) {
        super(1);
        this.top = f;
        this.right = f2;
        this.bottom = f3;
        this.left = f4;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EdgeInsets)) {
            return false;
        }
        EdgeInsets edgeInsets = (EdgeInsets) obj;
        // Float.compare makes NaN equal itself and 0.0f differ from -0.0f, consistent with the
        // Float.hashCode values combined below.
        if (Float.compare(this.top, edgeInsets.top) != 0 || Float.compare(this.right, edgeInsets.right) != 0 || Float.compare(this.bottom, edgeInsets.bottom) != 0 || Float.compare(this.left, edgeInsets.left) != 0) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Float.hashCode(this.left) + ApiServiceFactory.combine(Float.hashCode(this.bottom), ApiServiceFactory.combine(Float.hashCode(this.right), Float.hashCode(this.top) * 31, 31), 31);
    }

    public String toString() {
        // Top, right and bottom are appended in that order, and appendAndClose adds left and the
        // closing parenthesis.
        return ApiServiceFactory.appendAndClose(new StringBuilder("").append(this.top).append("").append(this.right).append("").append(this.bottom).append(""), this.left, ')');
    }
}
