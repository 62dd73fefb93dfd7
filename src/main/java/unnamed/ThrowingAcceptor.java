/*
 * A shared two-argument consumer whose accept always throws an error built from its first argument
 * and ignores the second.
 */
package unnamed;

public final class ThrowingAcceptor
implements PairConsumer {
    public static final ThrowingAcceptor INSTANCE = new ThrowingAcceptor();

    static {
        Class<ErrorType> cls = ErrorType.class;
        Class<ErrorType> cls2 = ErrorType.class;
        Class<ErrorType> cls3 = ErrorType.class;

        // Runs once at class load and builds a chain of four ErrorType wraps, tagged 2, 3 and 4,
        // around an ArityChecker(1).
        ChainBuilder.build(ChainBuilder.wrap(ErrorType.class, ChainBuilder.withTag(ChainBuilder.wrap(cls3, ChainBuilder.withTag(ChainBuilder.wrap(cls2, ChainBuilder.withTag(ChainBuilder.wrap(cls, new ArityChecker(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object object, Object object2) {
        throw ErrorFactory.create(object);
    }
}
