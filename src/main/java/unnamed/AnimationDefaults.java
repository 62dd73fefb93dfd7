/*
 * Holds one shared animation value built from zero, for reuse as a constant.
 */
package unnamed;

public abstract class AnimationDefaults {
    public static final AnimationValue ZERO = AnimationValues.of(0);
}
