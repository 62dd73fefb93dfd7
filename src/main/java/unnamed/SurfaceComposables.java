/*
 * A Compose theme wrapper. ColoredSurface provides locals for the style, a ripple, the ripple
 * theme, shape, typography, and selection colors derived from the style's primary color, then
 * composes content inside them. Shape and typography are read from the current locals unless the
 * caller's defaults are kept. The selection colors are remembered and rebuilt only when the
 * primary color changes. The restart scope replays the call with the resolved values.
 */
package unnamed;

public abstract class SurfaceComposables {
    static {
        ComposeLambdas defaultValue = ComposeLambdas.defaultValue;
        new StaticLocalHolder(defaultValue);
    }

    public static final void ColoredSurface(StyleAttrs style, ShapeTheme shapeTheme, TypographyTheme typographyTheme, ComposableContent content, ThemeContext themeContext, int i) {
        themeContext.startRestartGroup(-2127166334);
        int flags;
        // Each slot of i is a per-parameter change flag. For style, 4 marks changed and 2
        // unchanged. The shape and typography slots are forced to 0x10 and 0x80 without comparing,
        // and content gets 2048 or 1024 from changedInstance. Example: with i = 0 and neither
        // style nor content changed, flags = 2|0x10|0x80|1024 = 1170, and 1170 & 0x493 = 1170, so
        // the body is skipped if composition is skipping.
        if ((i & 6) == 0) {
            flags = (themeContext.changed(style) ? 4 : 2) | i;
        } else {
            flags = i;
        }
        if ((i & 0x30) == 0) {
            flags |= 0x10;
        }
        if ((i & 0x180) == 0) {
            flags |= 0x80;
        }
        ShapeTheme resolvedShapes;
        TypographyTheme resolvedTypography;
        // Skips the whole body when no input changed since the last composition.
        if ((((i & 0xc00) == 0 ? flags | (themeContext.changedInstance(content) ? 2048 : 1024) : flags) & 0x493) == 1170 && themeContext.isSkipping()) {
            themeContext.skipToGroupEnd();
            resolvedShapes = shapeTheme;
            resolvedTypography = typographyTheme;
        } else {
            themeContext.startDefaults();
            // When bit 0 is set and the defaults are still valid, the passed shape and typography
            // are kept. Otherwise both are read from the current locals, and the passed arguments
            // are ignored.
            if ((i & 1) != 0 && !themeContext.isDefaultsInvalid()) {
                themeContext.skipToGroupEnd();
                resolvedShapes = shapeTheme;
                resolvedTypography = typographyTheme;
            } else {
                resolvedShapes = (ShapeTheme) themeContext.consume(ContentColorKt.localContentColor);
                resolvedTypography = (TypographyTheme) themeContext.consume(ColorRoleMapper.colorKey);
            }
            themeContext.endDefaults();
            RippleIndication ripple = Ripples.rememberRipple(0.0F, themeContext, 0, 7);
            long color = style.primaryColor;
            boolean changed = themeContext.changed(color);
            Object remembered = themeContext.rememberedValue();
            // Built on first composition or when the primary color changes; the second color is
            // the primary at 0.4 alpha.
            if (changed || remembered == Composers.EMPTY) {
                remembered = new SelectionColors(color, ColorStore.withAlpha(0.4F, color));
                themeContext.updateRememberedValue(remembered);
            }
            ProvidedLocal[] values = new ProvidedLocal[6];
            SelectionColors selectionColors = (SelectionColors) remembered;
            values[0] = StyleKeys.localStyle.provides(style);
            values[1] = androidx.compose.foundation.c.a.provides(ripple);
            values[2] = RippleLocals.localRippleTheme.provides(RippleThemes.defaultTheme);
            values[3] = ContentColorKt.localContentColor.provides(resolvedShapes);
            values[4] = ThemeDefaults2.defaultShape.provides(selectionColors);
            values[5] = ColorRoleMapper.colorKey.provides(resolvedTypography);
            // content runs inside all six provided locals, through a remembered lambda that holds
            // resolvedTypography and content.
            LocalProviders.provide(values, ComposableLambdas.remember(-1066563262, new ComposableBlock(7, resolvedTypography, content), themeContext), themeContext, 56);
        }
        RestartScope scope = themeContext.endRestartGroup();
        // A null scope means this group cannot restart. Otherwise recomposition calls again with
        // the resolved shapes and typography, not the original arguments.
        if (scope != null) {
            scope.block = new ThemeRestartBlock(style, resolvedShapes, resolvedTypography, content, i, 0);
        }
    }
}
