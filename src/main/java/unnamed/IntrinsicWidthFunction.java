/*
 * Adapts Measurable.maxIntrinsicWidth to a two-argument combiner. Given a measurable and a number,
 * it returns that measurable's maxIntrinsicWidth for the number's int value, boxed as an Integer.
 */
package unnamed;

public final class IntrinsicWidthFunction extends FunctionReference implements Combiner {
    public static final IntrinsicWidthFunction MAX_INTRINSIC_WIDTH = new IntrinsicWidthFunction(2, Measurable.class, "maxIntrinsicWidth", "maxIntrinsicWidth(I)I", 0);

    @Override
    public final Object combine(Object obj, Object obj2) {
        return Integer.valueOf(((Measurable) obj).maxIntrinsicWidth(((Number) obj2).intValue()));
    }

    public IntrinsicWidthFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
