/*
 * Resolves a text style token to the matching AnnotatedText of the TypeScale held in the theme
 * context under colorKey.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public abstract class ColorRoleMapper {

    /**
     * Theme-local key built with DefaultLambdas.TYPE_SCALE; resolveColor casts whatever is read
     * under it to TypeScale.
     */
    public static final ThemeLocal colorKey =
            new ThemeLocal(DefaultLambdas.TYPE_SCALE);

    public static final AnnotatedText resolveColor(
            final TypeScaleToken token,
            final ThemeContext themeContext) {
        final TypeScale scale = (TypeScale) themeContext.read(colorKey);
        // Picks by ordinal, so results follow TypeScaleToken's declaration order: ordinal 0 gives
        // bodyLarge, 9 gives labelLarge and 14 gives titleSmall. Reordering the enum's constants
        // changes which style each token returns.
        switch (token.ordinal()) {
            case 0:
                return scale.bodyLarge;
            case 1:
                return scale.bodyMedium;
            case 2:
                return scale.bodySmall;
            case 3:
                return scale.displayLarge;
            case 4:
                return scale.displayMedium;
            case 5:
                return scale.displaySmall;
            case 6:
                return scale.headlineLarge;
            case 7:
                return scale.headlineMedium;
            case 8:
                return scale.headlineSmall;
            case 9:
                return scale.labelLarge;
            case 10:
                return scale.labelMedium;
            case 11:
                return scale.labelSmall;
            case 12:
                return scale.titleLarge;
            case 13:
                return scale.titleMedium;
            case 14:
                return scale.titleSmall;
            default:
                // Reached by any ordinal above 14.
                throw new NoWhenBranchMatchedException();
        }
    }
}
