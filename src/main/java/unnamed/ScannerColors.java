/*
 * Immutable value holding a scanner screen's overlay colors plus title, subtitle and background
 * colors stored as longs. Equality, hashing and text are built field by field. Colors are compared
 * with ColorStore.sameColor and printed with ColorStore.describe instead of as raw longs.
 */
package unnamed;

public final class ScannerColors {
    public final ColorValue overlayColors;
    public final long titleColor;
    public final long subtitleColor;
    public final long backgroundColor;

    public ScannerColors(ColorValue overlayColors, long titleColor, long subtitleColor, long backgroundColor) {
        this.overlayColors = overlayColors;
        this.titleColor = titleColor;
        this.subtitleColor = subtitleColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScannerColors)) {
            return false;
        }
        ScannerColors o = (ScannerColors) other;
        return ni2.b(this.overlayColors, o.overlayColors)
                && ColorStore.sameColor(this.titleColor, o.titleColor)
                && ColorStore.sameColor(this.subtitleColor, o.subtitleColor)
                && ColorStore.sameColor(this.backgroundColor, o.backgroundColor);
    }

    @Override
    public final int hashCode() {
        // Calls overlayColors.hashCode directly, so a null overlay makes this throw. The hash
        // folds in overlay, then title, then subtitle through DatabaseFactory.combineHash with
        // multiplier 31, and adds the background's Long.hashCode last.
        int hash = this.overlayColors.hashCode() * 31;
        int i = ColorStore.initMarker;
        return Long.hashCode(this.backgroundColor) + DatabaseFactory.combineHash(this.subtitleColor, DatabaseFactory.combineHash(this.titleColor, hash, 31), 31);
    }

    @Override
    public final String toString() {
        // Each color is described before the builder starts, in title, subtitle, background order.
        String title = ColorStore.describe(this.titleColor);
        String subtitle = ColorStore.describe(this.subtitleColor);
        String back = ColorStore.describe(this.backgroundColor);

        StringBuilder sb = new StringBuilder("ScannerColors(overlayColors=");
        sb.append(this.overlayColors);
        sb.append(", titleColor=");
        sb.append(title);
        sb.append(", subtitleColor=");
        sb.append(subtitle);
        sb.append(", backgroundColor=");
        sb.append(back);
        sb.append(")");
        return sb.toString();
    }
}
