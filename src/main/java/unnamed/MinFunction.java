/*
 * Singleton function reference to an integer min, usable as a two-argument Combiner.
 */
package unnamed;

public final class MinFunction extends FunctionReference implements Combiner {
    public static final MinFunction MIN = new MinFunction(2, MathFunctions.class, "min", "min(II)I", 1);

    @Override // unnamed.Combiner
    public final Object combine(Object obj, Object obj2) {
        // Both arguments must be Numbers and are cut to int first, so 3 and 7.9 give 3, and a long
        // beyond the int range wraps before the comparison.
        return Integer.valueOf(Math.min(((Number) obj).intValue(), ((Number) obj2).intValue()));
    }

    public MinFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
