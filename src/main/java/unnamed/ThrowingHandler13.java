/*
 * A PairConsumer whose accept always throws the exception ErrorFactory builds from the first
 * argument and ignores the second. A static block wraps a tagged FieldTag value when the class
 * loads.
 */
package unnamed;

public final class ThrowingHandler13 implements PairConsumer {

    public static final ThrowingHandler13 INSTANCE = new ThrowingHandler13();

    static {
        TagUtil.wrap(TagUtil.tagged(FieldTag.class, new FieldTagValue(1)));
    }

    @Override
    public final void accept(Object t, Object u) {
        throw ErrorFactory.forValue(t);
    }
}
