/*
 * Captures the arguments of one ContentLayout.Content call, so the same call can be made again
 * later with a fresh ThemeContext.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class ContentLambda3 extends Lambda implements Combiner {
    public final ComposableContent modifier;
    public final df3 state;
    public final ComposableContent contentModifier;
    public final DragCallback content;
    public final float alpha;
    public final ContentStyle style;
    public final ContentTypography typography;
    public final int changedFlags;
    public final int defaultFlags;

    public ContentLambda3(ComposableContent composableContent, df3 modifier, ComposableContent composableContent2, DragCallback content, float f, ContentStyle style, ContentTypography typography, int changedFlags, int defaultFlags) {
        // Arity 2: combine receives the ThemeContext and an Integer.
        super(2);
        this.modifier = composableContent;
        this.state = modifier;
        this.contentModifier = composableContent2;
        this.content = content;
        this.alpha = f;
        this.style = style;
        this.typography = typography;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        ThemeContext themeContext = (ThemeContext) obj;
        ((Number) obj2).intValue();
        // Bit 1 is forced on in the stored changed flags before they pass through
        // Flags.updateChangedFlags, while defaultFlags are passed on unchanged.
        int b = Flags.updateChangedFlags(this.changedFlags | 1);
        int i = this.defaultFlags;
        ContentLayout.Content(this.modifier, this.state, this.contentModifier, this.content, this.alpha, this.style, this.typography, themeContext, b, i);
        return UnitValue.INSTANCE;
    }
}
