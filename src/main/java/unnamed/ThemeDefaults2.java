/*
 * Builds, at class load, a shared rounded shape from CornerSpec(6) and a border from one ARGB
 * color paired with ColorStore.withAlpha(0.4F, color).
 */
package unnamed;

public abstract class ThemeDefaults2 {
    public static final RoundedShape defaultShape;
    public static final BorderStyle defaultBorder;

    static {
        CornerSpec corners = new CornerSpec(6);
        defaultShape = new RoundedShape(corners);
        long color = ColorValues.fromArgb(4282550004L);
        defaultBorder = new BorderStyle(color, ColorStore.withAlpha(0.4F, color));
    }
}
