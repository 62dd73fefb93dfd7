/*
 * Holds the arguments of one of two render calls and replays that call when invoked as a
 * two-argument function with a ThemeContext and a number. The branch field is fixed at
 * construction and picks either ContentLayout.render or ProvidedContent.render. The three stored
 * objects are cast to the types that branch expects, and both branches return UnitValue.INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContentLambda extends Lambda implements Combiner {

    public final int branch;
    public final Object first;
    public final Object second;
    public final Object third;
    public final ComposableContent content;
    public final int unwrappedType;

    public ContentLambda(Object obj, Object obj2, Object obj3, ComposableContent composableContent, int i, int i2) {
        // Arity 2 matches combine, which receives the theme context and a numeric value.
        super(2);
        this.branch = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.content = composableContent;
        this.unwrappedType = i;
    }

    @Override // unnamed.Combiner
    public final Object combine(Object obj, Object obj2) {
        UnitValue unitValue = UnitValue.INSTANCE;
        // Branch 0 renders ContentLayout and any other value renders ProvidedContent, so the
        // stored objects must match the branch given to the constructor or the casts below throw.
        switch (this.branch) {
            case 0:
                ThemeContext themeContext = (ThemeContext) obj;
                ((Number) obj2).intValue();
                ContentScope contentScope = (ContentScope) this.first;
                ContentState contentState = (ContentState) this.second;
                ContentStyle contentStyle = (ContentStyle) this.third;
                // The low bit is set on the stored value before it goes to
                // Flags.updateChangedFlags, and the other branch does the same.
                int changedFlags = Flags.updateChangedFlags(this.unwrappedType | 1);
                ContentLayout.render(contentScope, contentState, contentStyle, this.content, themeContext, changedFlags);
                return unitValue;
            default:
                ThemeContext themeContext2 = (ThemeContext) obj;
                ((Number) obj2).intValue();
                Function0 valueProvider3 = (Function0) this.first;
                ProviderState providerState = (ProviderState) this.second;
                ProviderStyle providerStyle = (ProviderStyle) this.third;
                int changedFlags2 = Flags.updateChangedFlags(this.unwrappedType | 1);
                ProvidedContent.render(valueProvider3, providerState, providerStyle, this.content, themeContext2, changedFlags2);
                return unitValue;
        }
    }
}
