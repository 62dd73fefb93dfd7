/*
 * Builds shapes with four equal corners: a default that uses yz3(50) on every corner, or one
 * b81(radius) size shared by all four.
 */
package unnamed;

public abstract class ShapeDefaults {
    public static final up4 DEFAULT_CORNERS;

    static {
        yz3 half = new yz3(50);
        DEFAULT_CORNERS = new up4(half, half, half, half);
    }

    public static final up4 roundedCorners(float radius) {
        b81 size = new b81(radius);
        return new up4(size, size, size, size);
    }
}
