/*
 * Base for animators that apply two float values to an animated shape.
 */
package unnamed;

public abstract class PointAnimator {
    public abstract void applyValues(AnimatedShape shape, float f, float f2);
}
