/*
 * Deferred call that re-renders a login control from captured arguments: invoke receives a
 * ThemeContext and an int, then hands the stored values to LoginSession2.render or renderPlain,
 * depending on which constructor built the lambda. It always returns UnitValue.INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComposableLambda extends Lambda implements Function2 {
    /**
     * 0 when built by the first constructor, which routes to render; 1 when built by the second,
     * which routes to renderPlain.
     */
    public final int variant;
    public final Function0 action;
    public final Modifier modifier;
    public final boolean enabled;
    public final SnapshotFactory snapshotFactory;
    public final BorderStrokeSpec border;
    public final ElementInfo elementInfo;
    public final ComposableContent content;
    public final ColorSet colors;
    public final int changed;

    /**
     * The shapeOverride argument is not stored; invoke passes null in the shape position of
     * render.
     */
    public ComposableLambda(Function0 action, Modifier modifier, boolean enabled, SnapshotFactory snapshotFactory, ColorSet colorOverride, ShapeSpec shapeOverride, BorderStrokeSpec strokeOverride, ElementInfo widthOverride, ComposableContent content, int changed) {
        super(2);
        this.variant = 0;
        this.action = action;
        this.modifier = modifier;
        this.enabled = enabled;
        this.snapshotFactory = snapshotFactory;
        this.colors = colorOverride;
        this.border = strokeOverride;
        this.elementInfo = widthOverride;
        this.content = content;
        this.changed = changed;
    }

    public ComposableLambda(Function0 action, Modifier modifier, boolean enabled, SnapshotFactory snapshotFactory, ColorSet colorOverride, BorderStrokeSpec strokeOverride, ElementInfo widthOverride, ComposableContent content, int changed) {
        super(2);
        this.variant = 1;
        this.action = action;
        this.modifier = modifier;
        this.enabled = enabled;
        this.snapshotFactory = snapshotFactory;
        this.colors = colorOverride;
        this.border = strokeOverride;
        this.elementInfo = widthOverride;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changedFlags;
        switch (this.variant) {
            case 0:
                ThemeContext themeContext = (ThemeContext) obj;
                ((Number) obj2).intValue();
                // Bit 0 is set in the stored mask before Flags.updateChangedFlags derives the
                // flags passed down; for example, changed 4 becomes 5 first.
                changedFlags = Flags.updateChangedFlags(this.changed | 1);
                LoginSession2.render(this.action, this.modifier, this.enabled, this.snapshotFactory, this.colors, null, this.border, this.elementInfo, this.content, themeContext, changedFlags);
                return UnitValue.INSTANCE;
            default:
                ThemeContext themeContext2 = (ThemeContext) obj;
                ((Number) obj2).intValue();
                changedFlags = Flags.updateChangedFlags(this.changed | 1);
                LoginSession2.renderPlain(this.action, this.modifier, this.enabled, this.snapshotFactory, this.colors, this.border, this.elementInfo, this.content, themeContext2, changedFlags);
                return UnitValue.INSTANCE;
        }
    }
}
