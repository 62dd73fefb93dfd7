/*
 * Composable content for two cards drawn through Cards.card: variant 0 shows a version string, and
 * any other variant shows a funding card whose click callback is remembered across recompositions.
 * The shared VERSION_CARD and FUNDING_CARD instances fix the variant. n unpacks its untyped
 * arguments by position, so the same slot holds different types in each branch; only colors is
 * typed, and each branch reads its own ColorPair from it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ScreenContentLambda implements p12 {

    public static final ScreenContentLambda VERSION_CARD = new ScreenContentLambda(0);

    public static final ScreenContentLambda FUNDING_CARD = new ScreenContentLambda(1);

    /** 0 renders the version card, anything else the funding card. */
    public final int variant;

    public ScreenContentLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object n(Object obj, Object obj2, Object obj3, CardColors colors, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, Integer changed) {
        switch (this.variant) {
            case 0: {
                androidx.compose.foundation.layout.a TieredOptionsPage = (androidx.compose.foundation.layout.a) obj;
                String versionValue = (String) obj2;
                Title title = (Title) obj3;
                q06 typography = (q06) obj5;
                b11 padding = (b11) obj6;
                Dimensions dimensions = (Dimensions) obj7;
                ResourceHolder shapes = (ResourceHolder) obj8;
                ThemeContext themeContext = (ThemeContext) obj9;
                int intValue = changed.intValue();
                ni2.f(TieredOptionsPage, "<this>");
                ni2.f(versionValue, "version");
                ni2.f(typography, "typography");
                ni2.f(padding, "padding");
                ni2.f(dimensions, "dimensions");
                ni2.f(shapes, "shapes");
                // Each parameter has its own bit group in the flags; when the caller left a group
                // at zero, the code fills it from themeContext.changed, with the upper bit if the
                // value changed and the lower bit if not, so with intValue 0 and a new version
                // string i becomes 32.
                int i = (intValue & 48) == 0 ? intValue | (themeContext.changed(versionValue) ? 32 : 16) : intValue;
                if ((intValue & 384) == 0) {
                    i |= themeContext.changed(title) ? 256 : 128;
                }
                if ((intValue & 3072) == 0) {
                    i |= themeContext.changed(colors) ? 2048 : 1024;
                }
                if ((intValue & 24576) == 0) {
                    i |= themeContext.changed(typography) ? 16384 : 8192;
                }
                if ((intValue & 196608) == 0) {
                    i |= themeContext.changed(padding) ? 131072 : 65536;
                }
                if ((intValue & 1572864) == 0) {
                    i |= themeContext.changed(dimensions) ? 1048576 : 524288;
                }
                if ((intValue & 12582912) == 0) {
                    i |= themeContext.changed(shapes) ? 8388608 : 4194304;
                }
                // The body is skipped only when the masked flags show the lower bit of every group
                // set and bit 0 clear, including the top group that only the caller can fill, and
                // the context also reports that it may skip.
                if ((i & 38347921) == 38347920 && themeContext.getSkipping()) {
                    themeContext.skipToGroupEnd();
                } else {
                    ElementInfo elementInfo = (ElementInfo) padding.versionPadding.value;
                    ModifierSpec modifierMatchParentSize = androidx.compose.foundation.layout.b.f(ModifierCompanion.INSTANCE, elementInfo);
                    float f = dimensions.elevation;
                    ColorPair colorPair = colors.versionColors;
                    long j = colorPair.container;
                    long j2 = colorPair.content;
                    // The version card passes null where the funding card passes its click
                    // callback, and hands padding, title, typography and version to the inner
                    // content.
                    Cards.card(modifierMatchParentSize, shapes.cardShape, j, j2, f, null, ComposableLambdas.create(-1721498744, new ContentLambdaA(padding, title, typography, versionValue), themeContext), themeContext, 100663296, 138);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                // The positions shift here: obj5 is padding, obj6 dimensions, obj7 shapes and obj8
                // the action options, and no typography is read.
                ContentHost screenContent = (ContentHost) obj;
                FundingState model = (FundingState) obj2;
                Title theme = (Title) obj3;
                b11 padding2 = (b11) obj5;
                Dimensions dimensions2 = (Dimensions) obj6;
                ResourceHolder shapes2 = (ResourceHolder) obj7;
                q12 mainActionBtOptions = (q12) obj8;
                ThemeContext themeContext2 = (ThemeContext) obj9;
                int intValue2 = changed.intValue();
                ni2.f(screenContent, "<this>");
                ni2.f(model, "funding");
                ni2.f(padding2, "padding");
                ni2.f(dimensions2, "dimensions");
                ni2.f(shapes2, "shapes");
                // The navigation controller comes from the AppLocals.NAV_CONTROLLER composition
                // local rather than from an argument.
                ng navController = (ng) themeContext2.consume(AppLocals.NAV_CONTROLLER);
                ElementInfo elementInfo2 = (ElementInfo) padding2.fundingPadding.value;
                ModifierSpec modifierMatchParentSize2 = androidx.compose.foundation.layout.b.f(ModifierCompanion.INSTANCE, elementInfo2);
                ModifierDefaults.INSTANCE.getClass();
                ModifierSpec modifierNestedScroll = ScrollModifiers.apply(modifierMatchParentSize2, ScrollConnections.DEFAULT);
                float f2 = dimensions2.elevation;
                ColorPair colorPair2 = colors.fundingColors;
                long j4 = colorPair2.container;
                long j5 = colorPair2.content;
                ShapeSpec shape = shapes2.cardShape;
                // This must stay paired with endReplaceGroup below so that the remembered-value
                // slot sits in a balanced group.
                themeContext2.startReplaceGroup(-1746271574);
                // True when the action options changed, either by the caller's flags or by a fresh
                // check, or when the model or controller instance changed; the non-short-circuit |
                // makes both changedInstance calls run every time.
                boolean zZ = ((((29360128 & intValue2) ^ 12582912) > 8388608 && themeContext2.changed(mainActionBtOptions)) || (intValue2 & 12582912) == 8388608) | themeContext2.changedInstance(model) | themeContext2.changedInstance(navController);
                Object objK = themeContext2.rememberedValue();
                // The first composition finds ComposerDefaults.EMPTY and builds the callback;
                // later passes reuse it until one of its inputs changes.
                if (zZ || objK == ComposerDefaults.EMPTY) {
                    objK = new CallbackLambda(mainActionBtOptions, model, navController, 1);
                    themeContext2.updateRememberedValue(objK);
                }
                Function0 valueProvider3 = (Function0) objK;
                themeContext2.endReplaceGroup(false);
                Cards.card(modifierNestedScroll, shape, j4, j5, f2, valueProvider3, ComposableLambdas.create(-1738489052, new ContentLambdaB(padding2, model, theme), themeContext2), themeContext2, 100663296, 10);
                return UnitValue.INSTANCE;
            }
        }
    }
}
