/*
 * Immutable value pairing a brush value with an alpha, with value-based equality and hashing over
 * both fields; its brush id ignores both fields.
 */
package unnamed;

public final class BrushStyle implements BrushBase {
    public final BrushValue value;
    public final float alpha;
    
    public BrushStyle(BrushValue value, float alpha) {
        super();
        this.value = value;
        this.alpha = alpha;
    }
    
    @Override
    public final BrushSpec getValue() {
        return this.value;
    }
    
    @Override
    public final float getAlpha() {
        return this.alpha;
    }
    
    @Override
    public final long getBrushId() {
        int flags = ColorStore.FLAGS;
        // Every instance reports the same id, ColorStore.DEFAULT_COLOR, whatever its value or
        // alpha.
        return ColorStore.DEFAULT_COLOR;
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BrushStyle)) {
            return false;
        }
        BrushStyle brushStyle = (BrushStyle)other;
        // Float.compare treats NaN as equal to itself and tells 0.0f from -0.0f, which keeps
        // equals consistent with Float.hashCode.
        return Intrinsics.areEqual(this.value, brushStyle.value) && java.lang.Float.compare(this.alpha, brushStyle.alpha) == 0;
    }
    
    @Override
    public final int hashCode() {
        // Combines the fields as 31 * hash(value) + hash(alpha), over the same two fields that
        // equals compares.
        return (this.value.hashCode() * 31) + java.lang.Float.hashCode(this.alpha);
    }
    
    @Override
    public final String toString() {
        return StringUtils.appendAndClose(new StringBuilder("BrushStyle(value=").append(this.value).append(", alpha="), this.alpha, ')');
    }
}
