/*
 * Color space whose first component is in 0..1 and whose other two are in -0.5..0.5. Conversions
 * run through LMS space with a cube or a cube root. Four static 3x3 matrices drive every
 * conversion, each laid out so entry 3*j+i maps input j to output i. The two inverses are computed
 * at class load from the two matrices declared before them, so that order must hold. toPackedRgb
 * and convertComponent follow the same path: the first packs the first two outputs and the second
 * returns the third.
 */
package unnamed;

public final class LmsColorSpace extends ColorSpaceBase {
    public static final float[] RGB_TO_LMS = MatrixUtil.multiply(new float[]{
            0.818933f, 0.032984544f, 0.0482003f,
            0.36186674f, 0.9293119f, 0.26436627f,
            -0.12885971f, 0.03614564f, 0.6338517f
    }, MatrixUtil.adapt(
            Illuminants.STANDARD.whitePoint,
            new float[]{0.964212f, 1.0f, 0.8251883f},
            new float[]{0.95042855f, 1.0f, 1.0889004f}
    ));

    public static final float[] LMS_TO_RGB = new float[]{
            0.21045426f, 1.9779985f, 0.025904037f,
            0.7936178f, -2.4285922f, 0.78277177f,
            -0.004072047f, 0.4505937f, -0.80867577f
    };

    /**
     * Inverting the matrix applied before the cube root lets the reverse path undo that step.
     */
    public static final float[] LMS_TO_XYZ = MatrixUtil.invert(RGB_TO_LMS);
    public static final float[] XYZ_TO_LMS = MatrixUtil.invert(LMS_TO_RGB);

    public LmsColorSpace(int id, long model, String name) {
        super(id, model, name);
    }

    @Override
    public final long toPackedRgb(float r, float g, float b) {
        // Inputs are clamped to the same ranges that getMinValue and getMaxValue report.
        if (r < 0.0f) r = 0.0f;
        if (r > 1.0f) r = 1.0f;

        if (g < -0.5f) g = -0.5f;
        if (g > 0.5f) g = 0.5f;

        if (b < -0.5f) b = -0.5f;
        if (b > 0.5f) b = 0.5f;

        float[] xyzToLms = XYZ_TO_LMS;
        float l = r * xyzToLms[0] + g * xyzToLms[3] + b * xyzToLms[6];
        float m = r * xyzToLms[1] + g * xyzToLms[4] + b * xyzToLms[7];
        float s = r * xyzToLms[2] + g * xyzToLms[5] + b * xyzToLms[8];

        // Cubing reverses the cube root taken in toRgbContainer, just as the inverted matrices
        // reverse its two matrix steps.
        l = l * l * l;
        m = m * m * m;
        s = s * s * s;

        float[] lmsToXyz = LMS_TO_XYZ;
        float x = l * lmsToXyz[0] + m * lmsToXyz[3] + s * lmsToXyz[6];
        float y = l * lmsToXyz[1] + m * lmsToXyz[4] + s * lmsToXyz[7];

        // x goes in the high 32 bits and y in the low 32 bits as raw float bits; the mask keeps a
        // negative y's sign extension out of the high half.
        return (long) Float.floatToRawIntBits(x) << 32
                | 0xFFFFFFFFL & Float.floatToRawIntBits(y);
    }

    @Override
    public final float convertComponent(float r, float g, float b) {
        if (r < 0.0f) r = 0.0f;
        if (r > 1.0f) r = 1.0f;

        if (g < -0.5f) g = -0.5f;
        if (g > 0.5f) g = 0.5f;

        if (b < -0.5f) b = -0.5f;
        if (b > 0.5f) b = 0.5f;

        float[] xyzToLms = XYZ_TO_LMS;
        float l = r * xyzToLms[0] + g * xyzToLms[3] + b * xyzToLms[6];
        float m = r * xyzToLms[1] + g * xyzToLms[4] + b * xyzToLms[7];
        float s = r * xyzToLms[2] + g * xyzToLms[5] + b * xyzToLms[8];

        l = l * l * l;
        m = m * m * m;
        s = s * s * s;

        float[] lmsToXyz = LMS_TO_XYZ;
        // Third output of the same path toPackedRgb takes.
        return l * lmsToXyz[2] + m * lmsToXyz[5] + s * lmsToXyz[8];
    }

    @Override
    public final float getMinValue(int component) {
        // Component 0 has range 0..1; every other index, including out-of-range ones, gets
        // -0.5..0.5.
        return component == 0 ? 0.0f : -0.5f;
    }

    @Override
    public final float getMaxValue(int component) {
        return component == 0 ? 1.0f : 0.5f;
    }

    @Override
    public final long toRgbContainer(float r, float g, float b, float a, ColorSpaceBase colorSpace) {
        float[] rgbToLms = RGB_TO_LMS;
        float l = r * rgbToLms[0] + g * rgbToLms[3] + b * rgbToLms[6];
        float m = r * rgbToLms[1] + g * rgbToLms[4] + b * rgbToLms[7];
        float s = r * rgbToLms[2] + g * rgbToLms[5] + b * rgbToLms[8];

        l = SplineInterpolators.cubeRoot(l);
        m = SplineInterpolators.cubeRoot(m);
        s = SplineInterpolators.cubeRoot(s);

        float[] lmsToRgb = LMS_TO_RGB;
        r = l * lmsToRgb[0] + m * lmsToRgb[3] + s * lmsToRgb[6];
        g = l * lmsToRgb[1] + m * lmsToRgb[4] + s * lmsToRgb[7];
        b = l * lmsToRgb[2] + m * lmsToRgb[5] + s * lmsToRgb[8];

        return ColorValues.convert(r, g, b, a, colorSpace);
    }
}
