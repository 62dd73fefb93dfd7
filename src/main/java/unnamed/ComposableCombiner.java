/*
 * Combiner that renders its composable content with the theme context it receives, choosing the
 * renderer by kind.
 */
package unnamed;

public final class ComposableCombiner implements Combiner {
    public final int kind;
    public final ComposableContent content;

    public ComposableCombiner(ComposableContent composableContent, int n, int n2) {
        this.kind = n2;
        this.content = composableContent;
    }

    @Override
    public final Object combine(Object object, Object object2) {
        int kind = this.kind;
        ThemeContext themeContext = (ThemeContext)object;
        ((Integer)object2).getClass();
        switch (kind) {
            default: {
                int flags = ChangedFlags.update(7);
                AlternateContentRenderer.render(this.content, themeContext, flags);
                return UnitValue.INSTANCE;
            }
            case 0: 
        }
        // Kind 0 falls through to ContentRenderer; every other kind uses AlternateContentRenderer.
        // Both paths return UnitValue.INSTANCE.
        int flags = ChangedFlags.update(7);
        ContentRenderer.render(this.content, themeContext, flags);
        return UnitValue.INSTANCE;
    }
}
