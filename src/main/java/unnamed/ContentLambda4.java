/*
 * Two-argument composable callback whose kind, fixed by the constructor used, picks what combine
 * does: kind 0 renders element info and content inside StyledContent.provide, kind 1 passes
 * content data and a modifier to ContentRenderer.render. Fields first and second hold different
 * types per kind and are cast back in combine.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class ContentLambda4 extends Lambda implements Combiner {
    public final long timeMillis;
    public final int kind;
    public final Object first;
    public final Object second;

    public ContentLambda4(long timeMillis, ElementInfo info, ComposableContent content) {
        // Arity 2 for the Kotlin Lambda base, matching the two arguments combine takes.
        super(2);
        this.kind = 0;
        this.timeMillis = timeMillis;
        this.first = info;
        this.second = content;
    }

    public ContentLambda4(ContentData webContent, Modifier modifier, long timeMillis, int flags) {
        super(2);
        this.kind = 1;
        this.first = webContent;
        this.second = modifier;
        this.timeMillis = timeMillis;
    }

    @Override
    public final Object combine(Object arg0, Object obj12) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer)arg0;
                // Example: a second argument of 6 gives 6 & 3 = 2; if composer.z() is also true,
                // only composer.Q() runs and nothing is built.
                if ((((Number)obj12).intValue() & 3) == 2 && composer.z()) {
                    composer.Q();
                } else {
                    TextStyle style = ((ThemeTypography)composer.j(ColorRoleMapper.colorKey)).textStyle;
                    ComposableContent content = ComposableLambdas.rememberLambda(1327513942, new ContentBlock(3, ((ElementInfo)this.first), ((ComposableContent)this.second)), composer);
                    StyledContent.provide(this.timeMillis, style, content, composer, 384);
                }
                return UnitValue.INSTANCE;
            default:
                Composer composer1 = (Composer)arg0;
                ((Number)obj12).intValue();
                ContentData data = (ContentData)this.first;
                Modifier modifier = (Modifier)this.second;
                int i = Flags.update(49);
                ContentRenderer.render(data, modifier, this.timeMillis, composer1, i);
                return UnitValue.INSTANCE;
        }
    }
}
