/*
 * Captured call that re-runs renderer.render with the same modifier, position, transform, seed and
 * flags each time combine is invoked; only the theme context comes from the caller.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class LayoutBlockLambda extends Lambda implements Combiner {
    public final BlockRenderer renderer;
    public final float x;
    public final float y;
    public final Modifier modifier;
    public final long seed;
    public final SnapshotFactory transform;
    public final int depth;
    public final int flags;

    public LayoutBlockLambda(
            BlockRenderer renderer,
            Modifier modifier,
            float x,
            float y,
            SnapshotFactory transform,
            long seed,
            int depth,
            int flags) {
        // Declares an arity of two, matching the two arguments of combine.
        super(2);
        this.renderer = renderer;
        this.modifier = modifier;
        this.x = x;
        this.y = y;
        this.transform = transform;
        this.seed = seed;
        this.depth = depth;
        this.flags = flags;
    }

    @Override
    public final Object combine(Object arg1, Object arg2) {
        // arg1 must be a ThemeContext and arg2 a Number, or these casts throw ClassCastException.
        ThemeContext themeContext = (ThemeContext) arg1;
        ((Number) arg2).intValue();

        // The low bit is always forced on: depth 6 passes 7, and depth 7 passes 7 unchanged.
        int changed = Flags.updateChanged(this.depth | 1);
        int flags = this.flags;
        renderer.render(modifier, x, y, transform, seed, themeContext, changed, flags);
        return UnitValue.INSTANCE;
    }
}
