/*
 * Shared spline holders plus two float helpers: a fast approximate cube root and linear
 * interpolation.
 */
package unnamed;

public abstract class SplineInterpolators {
    public static final SerializerHolder SPLINE_LOW = new SerializerHolder(25, new ThreadContextFactory(12), new ScopeFactory(11));
    public static final SerializerHolder SPLINE_MID = new SerializerHolder(25, new ThreadContextFactory(13), new ScopeFactory(12));
    public static final SerializerHolder SPLINE_HIGH = new SerializerHolder(25, new ThreadContextFactory(14), new ScopeFactory(13));

    public static final float cubeRoot(float f) {
        // A first estimate is built from the raw float bits and then refined by two Newton steps,
        // x − (x − f/x²)/3.
        float intBitsToFloat = Float.intBitsToFloat((int) ((Float.floatToRawIntBits(f) & 8589934591L) / 3) + 709952852);
        float f2 = intBitsToFloat - (intBitsToFloat - (f / (intBitsToFloat * intBitsToFloat))) * 0.33333334f;
        return f2 - (f2 - (f / (f2 * f2))) * 0.33333334f;
    }

    public static final float lerp(float f, float f2, float f3) {
        // Example: lerp(2, 6, 0.25) = 6·0.25 + 2·0.75 = 3. A weight of 0 gives f and a weight of 1
        // gives f2.
        return (f2 * f3) + (f * (1 - f3));
    }
}
