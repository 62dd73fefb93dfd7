/*
 * Two-argument callback that draws an ItemCard from the painter, modifier, text pair, stroke width
 * and corner radius given to its constructor.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class RenderLambda extends Lambda implements Combiner {
    public final float cornerRadius;
    public final ComposableContent painterState;
    public final Modifier shapeState;
    public final LongPair textState;
    public final float strokeWidth;

    public RenderLambda(ComposableContent composableContent, Modifier modifier, LongPair longPair, float f, float f2, int i) {
        super(2);
        this.painterState = composableContent;
        this.shapeState = modifier;
        this.textState = longPair;
        this.strokeWidth = f;
        this.cornerRadius = f2;
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        // The first argument must be a ThemeContext and the second a Number, otherwise the casts
        // throw; the number's value is not used.
        ThemeContext themeContext = (ThemeContext) obj;
        ((Number) obj2).intValue();
        // The flags passed to ItemCard come from 7 via Flags.updateChangedFlags, never from the
        // second argument.
        int changedFlags = Flags.updateChangedFlags(7);
        ComposeLayouts.ItemCard(this.painterState, this.shapeState, this.textState, this.strokeWidth, this.cornerRadius, themeContext, changedFlags);
        return UnitValue.INSTANCE;
    }
}
