/*
 * Captures the arguments of one ScreenContent.render call as a two-argument Kotlin lambda. The
 * same render can then be replayed with whatever Composer is passed to combine. Each combine call
 * renders once and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ScreenContentLambda2 extends Lambda implements SuspendFunction2 {

    public final ModifierSpec navigator;
    public final ComposableContent modifier;
    public final SuspendFunction2 header;
    public final SuspendFunction2 content;
    public final SuspendFunction2 footer;
    public final int flags;
    public final long timeoutMs;
    public final long durationMs;
    public final ShapeSpec shape;
    public final ComposableContent colors;
    /**
     * Set from the constructor's last parameter, changed1, and handed on as render's final
     * argument.
     */
    public final int changed;

    public ScreenContentLambda2(
            ModifierSpec navigator,
            ComposableContent modifier,
            SuspendFunction2 header,
            SuspendFunction2 content,
            SuspendFunction2 footer,
            int flags,
            long timeoutMs,
            long durationMs,
            ShapeSpec shape,
            ComposableContent colors,
            int changed,
            int changed1
    ) {
        // Arity 2 matches the two arguments combine receives.
        super(2);
        this.navigator = navigator;
        this.modifier = modifier;
        this.header = header;
        this.content = content;
        this.footer = footer;
        this.flags = flags;
        this.timeoutMs = timeoutMs;
        this.durationMs = durationMs;
        this.shape = shape;
        this.colors = colors;
        this.changed = changed1;
    }

    @Override
    public final Object combine(Object input, Object change) {
        Composer composer = (Composer) input;
        ((Number) change).intValue();

        // The second combine argument is cast to Number but not passed on. render receives
        // Flags.mask of a fixed constant instead, computed again on each call.
        ScreenContent.render(
                this.navigator,
                this.modifier,
                this.header,
                this.content,
                this.footer,
                this.flags,
                this.timeoutMs,
                this.durationMs,
                this.shape,
                this.colors,
                composer,
                Flags.mask(805306417),
                this.changed
        );

        return Unit.INSTANCE;
    }
}
