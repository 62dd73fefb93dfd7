/*
 * Singleton PairConsumer that builds, at class load, an ArityChecker(1) wrapped by start, next
 * with 2 and an outer start; onUnhandled always throws ErrorFactory's error for its first
 * argument.
 */
package unnamed;

public final class Es6ConstantRegistry implements PairConsumer {
    public static final Es6ConstantRegistry INSTANCE;

    static {
        Es6ConstantRegistry es6ConstantRegistry = new Es6ConstantRegistry();
        INSTANCE = es6ConstantRegistry;
        Class<ErrorType> type = ErrorType.class;
        ChainBuilder.build(ChainBuilder.start(ErrorType.class, ChainBuilder.next(ChainBuilder.start(type, new ArityChecker(1)), 2)));
    }

    @Override
    public final void onUnhandled(Object obj, Object obj2) {
        throw ErrorFactory.create(obj);
    }
}
