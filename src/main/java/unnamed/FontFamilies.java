package unnamed;

/**
 * Shared font family instances; each named family pairs a platform family name with its display
 * name.
 */
public abstract class FontFamilies {
   public static final DefaultFontFamily defaultFontFamily = new DefaultFontFamily();
   public static final NamedFontFamily sansSerif = new NamedFontFamily("sans-serif", "FontFamily.SansSerif");
   public static final NamedFontFamily serif = new NamedFontFamily("serif", "FontFamily.Serif");
   public static final NamedFontFamily monospace = new NamedFontFamily("monospace", "FontFamily.Monospace");
   public static final NamedFontFamily cursive = new NamedFontFamily("cursive", "FontFamily.Cursive");
}
