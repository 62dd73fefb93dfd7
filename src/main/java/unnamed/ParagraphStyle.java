/*
 * Immutable set of paragraph text settings: alignment, direction, line height, indent, platform
 * style, line-height style, line break, hyphens and text motion. The constructor checks the line
 * height, and merge builds a combined style through TextStyleKt.copy. equals, hashCode and
 * toString all cover the same nine fields, so a field added to one of them must be added to the
 * others.
 */
package unnamed;

public final class ParagraphStyle implements Message2 {
    public final TextDecoration textIndent;
    public final BoolValue platformStyle;
    public final FloatIntPair lineHeightStyle;
    public final TextMotion textMotion;
    public final long lineHeight;
    public final int textAlign;
    public final int textDirection;
    public final int lineBreak;
    public final int hyphens;

    public ParagraphStyle(int textAlign, int textDirection, long lineHeight, TextDecoration textIndent, BoolValue platformStyle, FloatIntPair lineHeightStyle, int lineBreak, int hyphens, TextMotion textMotion) {
        this.textAlign = textAlign;
        this.textDirection = textDirection;
        this.lineHeight = lineHeight;
        this.textIndent = textIndent;
        this.platformStyle = platformStyle;
        this.lineHeightStyle = lineHeightStyle;
        this.lineBreak = lineBreak;
        this.hyphens = hyphens;
        this.textMotion = textMotion;
        // A line height is accepted when it is UNSPECIFIED or its value is at least 0. Otherwise
        // the problem is reported through ParagraphChecks, after all fields have already been
        // assigned.
        if (SizeValue.equalsValue(lineHeight, SizeValue.UNSPECIFIED) || SizeValue.getValue(lineHeight) >= 0.0f) {
            return;
        }
        ParagraphChecks.reportIllegalArgument("lineHeight can't be negative (" + SizeValue.getValue(lineHeight) + ')');
    }

    /**
     * A null argument returns this unchanged. Otherwise this style and every field of the argument
     * are passed to TextStyleKt.copy, whose result is returned.
     */
    public final ParagraphStyle merge(ParagraphStyle paragraphStyle) {
        if (paragraphStyle == null) {
            return this;
        }
        int otherTextAlign = paragraphStyle.textAlign;
        int otherTextDirection = paragraphStyle.textDirection;
        long otherLineHeight = paragraphStyle.lineHeight;
        TextDecoration textDecoration = paragraphStyle.textIndent;
        BoolValue boolValue = paragraphStyle.platformStyle;
        FloatIntPair floatIntPair = paragraphStyle.lineHeightStyle;
        return TextStyleKt.copy(this, otherTextAlign, otherTextDirection, otherLineHeight, textDecoration, boolValue, floatIntPair, paragraphStyle.lineBreak, paragraphStyle.hyphens, paragraphStyle.textMotion);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParagraphStyle)) {
            return false;
        }
        ParagraphStyle paragraphStyle = (ParagraphStyle) obj;
        // lineHeight is compared with SizeValue.equalsValue rather than ==. Nullable fields use
        // areEqual, so two nulls count as equal.
        return this.textAlign == paragraphStyle.textAlign && this.textDirection == paragraphStyle.textDirection && SizeValue.equalsValue(this.lineHeight, paragraphStyle.lineHeight) && Intrinsics.areEqual(this.textIndent, paragraphStyle.textIndent) && Intrinsics.areEqual(this.platformStyle, paragraphStyle.platformStyle) && Intrinsics.areEqual(this.lineHeightStyle, paragraphStyle.lineHeightStyle) && this.lineBreak == paragraphStyle.lineBreak && this.hyphens == paragraphStyle.hyphens && Intrinsics.areEqual(this.textMotion, paragraphStyle.textMotion);
    }

    @Override
    public final int hashCode() {
        // Multiply-by-31 chain over the same fields as equals. Null fields add 0, and textMotion
        // is added last without a final multiply.
        int alignHash = Integer.hashCode(this.textAlign) * 31;
        int directionHash = HashCodes.mix(this.textDirection, alignHash, 31);
        SizeUnit[] unitTypes = SizeValue.UNIT_TYPES;
        int lineHeightHash = LongHashCodes.mix(this.lineHeight, directionHash, 31);
        TextDecoration textDecoration = this.textIndent;
        int indentHash = (lineHeightHash + (textDecoration != null ? textDecoration.hashCode() : 0)) * 31;
        BoolValue boolValue = this.platformStyle;
        int platformHash = (indentHash + (boolValue != null ? boolValue.hashCode() : 0)) * 31;
        FloatIntPair floatIntPair = this.lineHeightStyle;
        int lineHeightStyleHash = (platformHash + (floatIntPair != null ? floatIntPair.hashCode() : 0)) * 31;
        int lineBreakHash = HashCodes.mix(this.lineBreak, lineHeightStyleHash, 31);
        int hyphensHash = HashCodes.mix(this.hyphens, lineBreakHash, 31);
        TextMotion textMotion = this.textMotion;
        return hyphensHash + (textMotion != null ? textMotion.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ParagraphStyle(textAlign=" + PointInt.describe(this.textAlign) + ", textDirection=" + SizeInt.describe(this.textDirection) + ", lineHeight=" + SizeValue.format(this.lineHeight) + ", textIndent=" + this.textIndent + ", platformStyle=" + this.platformStyle + ", lineHeightStyle=" + this.lineHeightStyle + ", lineBreak=" + IntWrapper.describe(this.lineBreak) + ", hyphens=" + IntHolder.describe(this.hyphens) + ", textMotion=" + this.textMotion + ')';
    }

    /**
     * Short form in which bit 1 of flags drops textAlign and bit 8 drops textDecoration, replacing
     * them with Integer.MIN_VALUE and null. Direction and hyphens get Integer.MIN_VALUE, line
     * height gets UNSPECIFIED, lineBreak gets 0 and the rest get null. For example, flags 9 keeps
     * neither argument, while flags 0 keeps both.
     */
    public ParagraphStyle(int textAlign, TextDecoration textDecoration, int flags) {
        this((flags & 1) != 0 ? Integer.MIN_VALUE : textAlign, Integer.MIN_VALUE, SizeValue.UNSPECIFIED, (flags & 8) != 0 ? null : textDecoration, null, null, 0, Integer.MIN_VALUE, null);
    }
}
