/*
 * Holds a ColorStateList together with a Configuration and a theme, keeping only the theme's
 * hashCode.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ThemedColorKey {
    public final ColorStateList colors;
    public final Configuration configuration;
    public final int themeHash;

    public ThemedColorKey(ColorStateList colorStateList, Configuration configuration, Resources.Theme theme) {
        this.colors = colorStateList;
        this.configuration = configuration;
        // A null theme is recorded as hash 0.
        this.themeHash = theme == null ? 0 : theme.hashCode();
    }
}
