/*
 * A shared two-argument consumer whose accept always throws an error made from its first argument
 * and ignores the second.
 */
package unnamed;

public final class ThrowingBiConsumer6
implements PairConsumer {
    public static final ThrowingBiConsumer6 INSTANCE = new ThrowingBiConsumer6();

    static {
        Class<ErrorType> cls = ErrorType.class;
        Class<ErrorType> cls2 = ErrorType.class;

        // Runs once at class load and builds three ErrorType wraps, tagged 2 and 3, around an
        // ArityChecker(1).
        ChainBuilder.build(ChainBuilder.wrap(ErrorType.class, ChainBuilder.withTag(ChainBuilder.wrap(cls2, ChainBuilder.withTag(ChainBuilder.wrap(cls, new ArityChecker(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object object, Object object2) {
        throw ErrorFactory.create(object);
    }
}
