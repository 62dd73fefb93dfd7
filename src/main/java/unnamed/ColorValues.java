package unnamed;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.colorspace.ColorSpace;

/**
 * The colour helpers that stood under the name ColorsUtil next to the login-info sync helper of
 * that name: each packs a colour into Compose's long colour value through the real ColorKt.
 */
public final class ColorValues {
    private ColorValues() {
    }

    public static long colorOf(int argb) {
        return ColorKt.Color(argb);
    }

    public static long toColorValue(int argb) {
        return ColorKt.Color(argb);
    }

    public static long convert(float red, float green, float blue, float alpha, ColorSpace colorSpace) {
        return ColorKt.Color(red, green, blue, alpha, colorSpace);
    }
}
