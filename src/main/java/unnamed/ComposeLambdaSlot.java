/*
 * A four-argument Compose lambda whose behaviour is chosen by variant, with its three captured
 * objects cast differently for each variant. Variant 0 draws a non-blank author line inside a
 * layout scope, using captured style, colour and layout options. Any other variant renders one
 * list item by index. Strings become a clickable text row, account entities a clickable account
 * row, and other items an empty group, with a divider after each. Both paths first compute Compose
 * change flags and skip the body when nothing changed and the composer allows it.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function0;

public final class ComposeLambdaSlot implements CoroutineScopeHolder {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    public ComposeLambdaSlot(Object obj, Object obj2, Object obj3, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                androidx.compose.foundation.layout.a scope = (androidx.compose.foundation.layout.a) obj;
                String str = (String) obj2;
                ThemeContext themeContext = (ThemeContext) obj3;
                int intValue = ((Number) obj4).intValue();
                Checks.requireParam(scope, "<this>");
                Checks.requireParam(str, "author");
                // When bits 6 (scope) or 48 (author) are unset in the incoming flags, the composer
                // is asked, and the code writes 4 or 32 for changed and 2 or 16 for unchanged.
                // Example: intValue 0 with an unchanged scope and a changed author gives 2 | 32 =
                // 34.
                int i = (intValue & 6) == 0 ? (themeContext.changed(scope) ? 4 : 2) | intValue : intValue;
                if ((intValue & 48) == 0) {
                    i |= themeContext.changed(str) ? 32 : 16;
                }
                // The masked value equals 146 only when bits 2, 16 and 128 are set and bit 1 is
                // clear; only then may the composer skip. Example: 2|16|128 = 146 can skip, while
                // 4|16|128 = 148 runs the body.
                if ((i & 147) != 146 || !themeContext.isSkipping()) {
                    if (!StringUtils.isBlank(str)) {
                        // The flags passed on keep the scope bits (mask 14) and the author bits
                        // (mask 112), and add the constant 196608.
                        AuthorLine.INSTANCE.draw(scope, str, (StyleOption) this.first, (ColorOption) this.second, (LayoutOption) this.third, themeContext, (i & 14) | 196608 | (i & 112));
                        break;
                    }
                } else {
                    themeContext.skipToGroupEnd();
                    break;
                }
                break;
            default:
                DualHolder dualHolder = (DualHolder) obj;
                int intValue2 = ((Number) obj2).intValue();
                ThemeContext themeContext2 = (ThemeContext) obj3;
                int intValue3 = ((Number) obj4).intValue();
                Function0 action = (Function0) this.third;
                ObjectFunction callback = (ObjectFunction) this.second;
                // Same flag scheme as variant 0, applied to the holder and to the integer item
                // index.
                if ((intValue3 & 6) == 0) {
                    intValue3 |= themeContext2.changed(dualHolder) ? 4 : 2;
                }
                if ((intValue3 & 48) == 0) {
                    intValue3 |= themeContext2.changedInt(intValue2) ? 32 : 16;
                }
                // shouldExecute receives bit 1 and whether either argument may have changed. When
                // it returns false, the whole group is skipped.
                if (themeContext2.shouldExecute(intValue3 & 1, (intValue3 & 147) != 146)) {
                    Object item = ((List) this.first).get(intValue2);
                    themeContext2.startReplaceGroup(-1265889992);
                    boolean z = item instanceof String;
                    UiModifierCompanion modifier = UiModifierCompanion.INSTANCE;
                    EmptyMarker empty = ComposerSentinels.EMPTY;
                    if (z) {
                        themeContext2.startReplaceGroup(-1265859861);
                        String str2 = (String) item;
                        ComposableBlock content = ComposableLambdas.create(1787889616, new TextContentLambda(2, str2), themeContext2);
                        // Each changed check advances the composer, so these checks must run in
                        // the same order on every composition.
                        boolean f = themeContext2.changed(callback);
                        boolean changed = themeContext2.changedInstance(item) | f | themeContext2.changed(action);
                        Object remembered = themeContext2.rememberedValue();
                        // The click lambda is rebuilt only when the callback, the item or the
                        // action changed, or when nothing was remembered yet. Otherwise the
                        // remembered instance is reused.
                        if (changed || remembered == empty) {
                            remembered = new ItemClickLambda(callback, str2, action, 1);
                            themeContext2.updateRememberedValue(remembered);
                        }
                        ListRow.show(content, androidx.compose.foundation.a.d(modifier, (Function0) remembered), null, 0.0f, 0.0f, themeContext2, 6);
                        themeContext2.endGroup(false);
                    } else if (item instanceof AccountEntity) {
                        themeContext2.startReplaceGroup(-1265445360);
                        UiModifier padded = androidx.compose.foundation.layout.b.i(modifier, 16, 0.0f, 2);
                        boolean changed = themeContext2.changed(callback) | themeContext2.changedInstance(item) | themeContext2.changed(action);
                        Object remembered2 = themeContext2.rememberedValue();
                        if (changed || remembered2 == empty) {
                            remembered2 = new ItemClickLambda(callback, (AccountEntity) item, action, 2);
                            themeContext2.updateRememberedValue(remembered2);
                        }
                        AccountRow.show(androidx.compose.foundation.a.d(padded, (Function0) remembered2), (AccountEntity) item, null, themeContext2, 0);
                        themeContext2.endGroup(false);
                    } else {
                        // Items that are neither strings nor accounts still emit an empty replace
                        // group before the divider.
                        themeContext2.startReplaceGroup(-1270088292);
                        themeContext2.endGroup(false);
                    }
                    // Every item, whatever its type, is followed by a divider whose colour comes
                    // from the style attributes read from the composition local.
                    DividerLine.draw(modifier, DividerThickness.DEFAULT, ((StyleAttrs) themeContext2.consume(StyleKeys.LOCAL)).dividerColor, themeContext2, 6, 0);
                    themeContext2.endGroup(false);
                    break;
                } else {
                    themeContext2.skipToGroupEnd();
                    break;
                }
        }
        return UnitValue.INSTANCE;
    }
}
