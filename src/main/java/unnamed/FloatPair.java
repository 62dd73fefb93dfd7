/*
 * Immutable holder for an x and y offset.
 */
package unnamed;

public final class FloatPair {
    public final float offsetX;
    public final float offsetY;

    public FloatPair(float offsetX, float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
}
