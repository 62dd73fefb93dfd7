/*
 * Value pair of a linearity code and a subpixel flag, with two shared constants and equality by
 * value.
 */
package unnamed;

public final class TextMotion {
    public static final TextMotion STATIC = new TextMotion(2, false);
    public static final TextMotion ANIMATED = new TextMotion(1, true);
    public final int linearity;
    public final boolean subpixel;

    public TextMotion(int i, boolean z) {
        this.linearity = i;
        this.subpixel = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TextMotion) {
            TextMotion textMotion = (TextMotion) obj;
            return this.linearity == textMotion.linearity && this.subpixel == textMotion.subpixel;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Linearity times 31 plus the Boolean hash: STATIC gives 2*31+1237 = 1299, and ANIMATED
        // gives 1*31+1231 = 1262.
        return Boolean.hashCode(this.subpixel) + Integer.hashCode(this.linearity) * 31;
    }

    @Override
    public final String toString() {
        // Names are matched by value, so new TextMotion(2, false) prints TextMotion.Static, while
        // a pair such as (1, false) prints Invalid.
        return equals(STATIC) ? "TextMotion.Static" : equals(ANIMATED) ? "TextMotion.Animated" : "Invalid";
    }
}
