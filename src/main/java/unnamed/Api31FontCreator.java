/*
 * Turns a font entry whose URI uses the systemfont scheme into a platform Font, taking the family
 * name from the URI authority. The family is looked up as a normal-style Typeface, and
 * TypefaceFontHelper.findFont extracts its Font. With no variation settings that Font is returned
 * as it is; otherwise a new Font is built from it with the settings applied. Any other scheme, an
 * unknown family or a failed copy returns null.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.Objects;

public final class Api31FontCreator extends FontCreatorBase {
    public Api31FontCreator() {
    }

    @Override
    public final Font createFont(FontEntry entry) {
        Uri uri = entry.uri;
        boolean isSystemFont = Objects.equals(uri.getScheme(), "systemfont");
        String variationSettings = entry.variationSettings;
        String familyName = null;
        if (isSystemFont) {
            familyName = uri.getAuthority();
        }

        if (familyName != null) {
            Typeface typeface = Typeface.create(familyName, 0);
            // Style 0 is Typeface.NORMAL; an unknown family name resolves to the default typeface
            // instead of null, so equality with the default means the family was not found.
            Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, 0);
            // A family that resolves to the default typeface is treated as missing
            if (typeface != null && typeface.equals(defaultTypeface)) {
                typeface = null;
            }

            if (typeface != null) {
                Font font = TypefaceFontHelper.findFont(typeface);
                if (font != null) {
                    if (TextUtils.isEmpty(variationSettings)) {
                        return font;
                    }

                    Font.Builder builder;
                    try {
                        builder = new Font.Builder(font);
                        return builder.setFontVariationSettings(variationSettings).build();
                    } catch (IOException e) {
                        Log.e("TypefaceCompatApi31Impl", "Failed to clone Font instance. Fall back to provider font.");
                    }
                }
            }
        }

        // Null tells the caller to fall back to a provider font.
        return null;
    }
}
