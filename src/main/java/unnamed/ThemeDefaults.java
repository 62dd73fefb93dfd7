/*
 * Holds one shared text style made by copying the default AnnotatedText.
 */
package unnamed;

public abstract class ThemeDefaults {
    public static final AnnotatedText defaultStyle = AnnotatedText.copy(AnnotatedText.DEFAULT, 0L, null, null, 0L, 0L, new StyleSpan(TextDefaults.STANDARD, 0), 15204351);
}
