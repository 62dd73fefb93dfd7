/*
 * Pair handler that always throws the error ErrorFactory builds from its first argument; loading
 * the class runs a ChainBuilder setup once.
 */
package unnamed;

public final class ThrowingHandler2 implements PairHandler {
    public static final ThrowingHandler2 INSTANCE = new ThrowingHandler2();

    static {
        Class<ErrorType> cls = ErrorType.class;
        ChainBuilder.build(ChainBuilder.attach(cls, ChainBuilder.withIndex(ChainBuilder.attach(cls, new ArityChecker(1)), 2)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        throw ErrorFactory.errorFor(obj);
    }
}
