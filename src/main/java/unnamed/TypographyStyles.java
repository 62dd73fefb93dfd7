/*
 * Builds fifteen text styles, display, headline, title, body and label each in large, medium and
 * small, once during class initialization. Each style comes from one AnnotatedText.of call that
 * combines a baseline from ThemeDefaults with that style's family, weight, size, letter spacing
 * and line height from TypographyDefaults. The fields are final and set only in the static block,
 * so the first access to any of them builds all fifteen, and later reads return the same objects.
 */
package unnamed;

public abstract class TypographyStyles {
    public static final AnnotatedText displayLarge;
    public static final AnnotatedText displayMedium;
    public static final AnnotatedText displaySmall;
    public static final AnnotatedText headlineSmall;
    public static final AnnotatedText headlineMedium;
    public static final AnnotatedText headlineLarge;
    public static final AnnotatedText titleLarge;
    public static final AnnotatedText titleMedium;
    public static final AnnotatedText titleSmall;
    public static final AnnotatedText bodyLarge;
    public static final AnnotatedText bodyMedium;
    public static final AnnotatedText bodySmall;
    public static final AnnotatedText labelLarge;
    public static final AnnotatedText labelMedium;
    public static final AnnotatedText labelSmall;

    static {
        // Read once and passed to every call, so each style starts from the same object.
        AnnotatedText baseline = ThemeDefaults.defaultStyle;
        // Five values are copied into locals, but letter spacing is read inline in the call,
        // between family and line height.
        FontFamily displayLargeFamily = TypographyDefaults.displayLargeFamily;
        IntSaver displayLargeWeight = TypographyDefaults.displayLargeWeight;
        long displayLargeSize = TypographyDefaults.displayLargeSize;
        long displayLargeLineHeight = TypographyDefaults.displayLargeLineHeight;
        // Argument order is baseline, size, weight, family, letter spacing, line height, null,
        // then a constant. Size and line height are both long, so swapping them still compiles but
        // builds a wrong style.
        displayLarge = AnnotatedText.of(baseline, displayLargeSize, displayLargeWeight, displayLargeFamily, TypographyDefaults.displayLargeLetterSpacing, displayLargeLineHeight, null, 16645977);
        // displayMedium repeats the same call shape with its own values; the trailing null and
        // 16645977 are the same in every call.
        FontFamily displayMediumFamily = TypographyDefaults.displayMediumFamily;
        IntSaver displayMediumWeight = TypographyDefaults.displayMediumWeight;
        long displayMediumSize = TypographyDefaults.displayMediumSize;
        long displayMediumLineHeight = TypographyDefaults.displayMediumLineHeight;
        displayMedium = AnnotatedText.of(baseline, displayMediumSize, displayMediumWeight, displayMediumFamily, TypographyDefaults.displayMediumLetterSpacing, displayMediumLineHeight, null, 16645977);
        // No style reads another, so the blocks could be reordered without changing any result.
        FontFamily displaySmallFamily = TypographyDefaults.displaySmallFamily;
        IntSaver displaySmallWeight = TypographyDefaults.displaySmallWeight;
        long displaySmallSize = TypographyDefaults.displaySmallSize;
        long displaySmallLineHeight = TypographyDefaults.displaySmallLineHeight;
        displaySmall = AnnotatedText.of(baseline, displaySmallSize, displaySmallWeight, displaySmallFamily, TypographyDefaults.displaySmallLetterSpacing, displaySmallLineHeight, null, 16645977);
        // The headline group runs small, medium, large, the reverse of the display group,
        // following the field declarations.
        FontFamily headlineSmallFamily = TypographyDefaults.headlineSmallFamily;
        IntSaver headlineSmallWeight = TypographyDefaults.headlineSmallWeight;
        long headlineSmallSize = TypographyDefaults.headlineSmallSize;
        long headlineSmallLineHeight = TypographyDefaults.headlineSmallLineHeight;
        headlineSmall = AnnotatedText.of(baseline, headlineSmallSize, headlineSmallWeight, headlineSmallFamily, TypographyDefaults.headlineSmallLetterSpacing, headlineSmallLineHeight, null, 16645977);
        // Reading TypographyDefaults starts its own class initialization first if it has not yet
        // run.
        FontFamily headlineMediumFamily = TypographyDefaults.headlineMediumFamily;
        IntSaver headlineMediumWeight = TypographyDefaults.headlineMediumWeight;
        long headlineMediumSize = TypographyDefaults.headlineMediumSize;
        long headlineMediumLineHeight = TypographyDefaults.headlineMediumLineHeight;
        headlineMedium = AnnotatedText.of(baseline, headlineMediumSize, headlineMediumWeight, headlineMediumFamily, TypographyDefaults.headlineMediumLetterSpacing, headlineMediumLineHeight, null, 16645977);
        // If any call in this block throws, class initialization fails and every later use of
        // TypographyStyles fails too.
        FontFamily headlineLargeFamily = TypographyDefaults.headlineLargeFamily;
        IntSaver headlineLargeWeight = TypographyDefaults.headlineLargeWeight;
        long headlineLargeSize = TypographyDefaults.headlineLargeSize;
        long headlineLargeLineHeight = TypographyDefaults.headlineLargeLineHeight;
        headlineLarge = AnnotatedText.of(baseline, headlineLargeSize, headlineLargeWeight, headlineLargeFamily, TypographyDefaults.headlineLargeLetterSpacing, headlineLargeLineHeight, null, 16645977);
        // The title group returns to the large, medium, small order used for display.
        FontFamily titleLargeFamily = TypographyDefaults.titleLargeFamily;
        IntSaver titleLargeWeight = TypographyDefaults.titleLargeWeight;
        long titleLargeSize = TypographyDefaults.titleLargeSize;
        long titleLargeLineHeight = TypographyDefaults.titleLargeLineHeight;
        titleLarge = AnnotatedText.of(baseline, titleLargeSize, titleLargeWeight, titleLargeFamily, TypographyDefaults.titleLargeLetterSpacing, titleLargeLineHeight, null, 16645977);
        // titleMedium sits between titleLarge and titleSmall and, like them, gets its own family
        // field rather than a shared one.
        FontFamily titleMediumFamily = TypographyDefaults.titleMediumFamily;
        IntSaver titleMediumWeight = TypographyDefaults.titleMediumWeight;
        long titleMediumSize = TypographyDefaults.titleMediumSize;
        long titleMediumLineHeight = TypographyDefaults.titleMediumLineHeight;
        titleMedium = AnnotatedText.of(baseline, titleMediumSize, titleMediumWeight, titleMediumFamily, TypographyDefaults.titleMediumLetterSpacing, titleMediumLineHeight, null, 16645977);
        // titleSmall closes the title group; each field is final, so this result is the only value
        // it ever holds.
        FontFamily titleSmallFamily = TypographyDefaults.titleSmallFamily;
        IntSaver titleSmallWeight = TypographyDefaults.titleSmallWeight;
        long titleSmallSize = TypographyDefaults.titleSmallSize;
        long titleSmallLineHeight = TypographyDefaults.titleSmallLineHeight;
        titleSmall = AnnotatedText.of(baseline, titleSmallSize, titleSmallWeight, titleSmallFamily, TypographyDefaults.titleSmallLetterSpacing, titleSmallLineHeight, null, 16645977);
        // The body group follows the same large, medium, small order as the title group.
        FontFamily bodyLargeFamily = TypographyDefaults.bodyLargeFamily;
        IntSaver bodyLargeWeight = TypographyDefaults.bodyLargeWeight;
        long bodyLargeSize = TypographyDefaults.bodyLargeSize;
        long bodyLargeLineHeight = TypographyDefaults.bodyLargeLineHeight;
        bodyLarge = AnnotatedText.of(baseline, bodyLargeSize, bodyLargeWeight, bodyLargeFamily, TypographyDefaults.bodyLargeLetterSpacing, bodyLargeLineHeight, null, 16645977);
        // Each long size and line height is passed through unchanged; this block does no
        // arithmetic on them.
        FontFamily bodyMediumFamily = TypographyDefaults.bodyMediumFamily;
        IntSaver bodyMediumWeight = TypographyDefaults.bodyMediumWeight;
        long bodyMediumSize = TypographyDefaults.bodyMediumSize;
        long bodyMediumLineHeight = TypographyDefaults.bodyMediumLineHeight;
        bodyMedium = AnnotatedText.of(baseline, bodyMediumSize, bodyMediumWeight, bodyMediumFamily, TypographyDefaults.bodyMediumLetterSpacing, bodyMediumLineHeight, null, 16645977);
        // bodySmall ends the body group and is built from its five bodySmall values and the shared
        // baseline.
        FontFamily bodySmallFamily = TypographyDefaults.bodySmallFamily;
        IntSaver bodySmallWeight = TypographyDefaults.bodySmallWeight;
        long bodySmallSize = TypographyDefaults.bodySmallSize;
        long bodySmallLineHeight = TypographyDefaults.bodySmallLineHeight;
        bodySmall = AnnotatedText.of(baseline, bodySmallSize, bodySmallWeight, bodySmallFamily, TypographyDefaults.bodySmallLetterSpacing, bodySmallLineHeight, null, 16645977);
        // The label group, large, medium and small, is the last of the five groups.
        FontFamily labelLargeFamily = TypographyDefaults.labelLargeFamily;
        IntSaver labelLargeWeight = TypographyDefaults.labelLargeWeight;
        long labelLargeSize = TypographyDefaults.labelLargeSize;
        long labelLargeLineHeight = TypographyDefaults.labelLargeLineHeight;
        labelLarge = AnnotatedText.of(baseline, labelLargeSize, labelLargeWeight, labelLargeFamily, TypographyDefaults.labelLargeLetterSpacing, labelLargeLineHeight, null, 16645977);
        // labelMedium's weight is an IntSaver from TypographyDefaults, the same type as every
        // other weight here.
        FontFamily labelMediumFamily = TypographyDefaults.labelMediumFamily;
        IntSaver labelMediumWeight = TypographyDefaults.labelMediumWeight;
        long labelMediumSize = TypographyDefaults.labelMediumSize;
        long labelMediumLineHeight = TypographyDefaults.labelMediumLineHeight;
        labelMedium = AnnotatedText.of(baseline, labelMediumSize, labelMediumWeight, labelMediumFamily, TypographyDefaults.labelMediumLetterSpacing, labelMediumLineHeight, null, 16645977);
        // labelSmall is the final assignment; once it returns, all fifteen fields are set and
        // initialization is complete.
        FontFamily labelSmallFamily = TypographyDefaults.labelSmallFamily;
        IntSaver labelSmallWeight = TypographyDefaults.labelSmallWeight;
        long labelSmallSize = TypographyDefaults.labelSmallSize;
        long labelSmallLineHeight = TypographyDefaults.labelSmallLineHeight;
        labelSmall = AnnotatedText.of(baseline, labelSmallSize, labelSmallWeight, labelSmallFamily, TypographyDefaults.labelSmallLetterSpacing, labelSmallLineHeight, null, 16645977);
    }
}
