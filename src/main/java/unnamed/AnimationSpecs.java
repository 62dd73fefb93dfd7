/*
 * Holds three shared duration specs: duration 120 with the standard easing, and durations 150 and
 * 120 sharing one cubic Bezier easing with control points (0.4, 0) and (0.6, 1).
 */
package unnamed;

public abstract class AnimationSpecs {
    public static final DurationSpec SHORT_STANDARD;
    public static final DurationSpec MEDIUM_EASED;
    public static final DurationSpec SHORT_EASED;

    static {
        BezierEasing easing = new BezierEasing(0.4f, 0.0f, 0.6f, 1.0f);
        SHORT_STANDARD = new DurationSpec(120, EasingDefaults.STANDARD, 2);
        MEDIUM_EASED = new DurationSpec(150, easing, 2);
        SHORT_EASED = new DurationSpec(120, easing, 2);
    }
}
