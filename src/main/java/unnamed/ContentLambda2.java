/*
 * Casts the first argument to the theme context and requires the second to be an Integer, then
 * passes the visible flag, the content and fresh change bits from Flags.update(49) to
 * ConditionalContent.render.
 */
package unnamed;

public final class ContentLambda2 implements Combiner {
    public final boolean visible;
    public final ComposableContent content;

    public ContentLambda2(boolean visible, ComposableContent content, int i) {
        this.visible = visible;
        this.content = content;
    }

    @Override
    public final Object combine(Object lastItem, Object currentItem) {
        ThemeContext c = (ThemeContext) lastItem;
        ((Integer) currentItem).intValue();
        int $changed = Flags.update(49);
        ConditionalContent.render(visible, content, c, $changed);
        return UnitValue.INSTANCE;
    }
}
