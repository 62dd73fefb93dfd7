/*
 * Provides shared Compose font family instances, each built once when the class loads: one default
 * family and four generic ones. Each generic family takes a platform family name and a second
 * descriptive label.
 */
package unnamed;

import androidx.compose.ui.text.font.DefaultFontFamily;
import androidx.compose.ui.text.font.GenericFontFamily;

public abstract class FontFamilies {
   public static final DefaultFontFamily defaultFontFamily = new DefaultFontFamily();
   public static final GenericFontFamily sansSerif = new GenericFontFamily("sans-serif", "FontFamily.SansSerif");
   public static final GenericFontFamily serif = new GenericFontFamily("serif", "FontFamily.Serif");
   public static final GenericFontFamily monospace = new GenericFontFamily("monospace", "FontFamily.Monospace");
   public static final GenericFontFamily cursive = new GenericFontFamily("cursive", "FontFamily.Cursive");
}
