/*
 * Holds a density and a font scale together with a FontScaleConverter, and sends sp conversions in
 * both directions through that converter. Equality, hashing and toString cover all three fields,
 * so two instances are equal only when their converters are equal too.
 */
package unnamed;

public final class DensityWithConverter implements Density {
    public final float density;
    public final float fontScale;
    public final FontScaleConverter converter;

    public DensityWithConverter(float f, float f2, FontScaleConverter fontScaleConverter) {
        this.density = f;
        this.fontScale = f2;
        this.converter = fontScaleConverter;
    }

    @Override
    public final float getFontScale() {
        return this.fontScale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DensityWithConverter)) {
            return false;
        }
        DensityWithConverter densityWithConverter = (DensityWithConverter) obj;
        if (Float.compare(this.density, densityWithConverter.density) != 0 || Float.compare(this.fontScale, densityWithConverter.fontScale) != 0) {
            return false;
        }
        if (Intrinsics.areEqual(this.converter, densityWithConverter.converter)) {
            return true;
        }
        return false;
    }

    @Override
    public final float getDensity() {
        return this.density;
    }

    @Override
    public final int hashCode() {
        // Folds in density first, then fontScale through FloatUtils.combineHash, then the
        // converter's hash, which matches the fields that equals checks.
        return this.converter.hashCode() + FloatUtils.combineHash(Float.hashCode(this.density) * 31, this.fontScale, 31);
    }

    @Override
    public final long packSp(float f) {
        // Packs the converted value with the same unit-type constant that spToPx checks, so spToPx
        // accepts what this method produces.
        return FloatMath.pack(this.converter.convertDpToSp(f), 4294967296L);
    }

    @Override
    public final float spToPx(long j) {
        // Any other unit type fails with IllegalStateException. A matching one returns the
        // converter's convertSpToDp result for the packed value, with no density factor applied
        // here.
        if (FloatValue.sameType(SizeValue.unitType(j), 4294967296L)) {
            return this.converter.convertSpToDp(SizeValue.value(j));
        }
        throw new IllegalStateException("Only Sp can convert to Px");
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DensityWithConverter(density=");
        sb.append(this.density);
        sb.append(", fontScale=");
        sb.append(this.fontScale);
        sb.append(", converter=");
        sb.append(this.converter);
        sb.append(')');
        return sb.toString();
    }
}
