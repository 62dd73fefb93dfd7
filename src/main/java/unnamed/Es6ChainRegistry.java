/*
 * Singleton PairConsumer that builds a nested ErrorType chain when its class loads; onUnhandled
 * always throws ErrorFactory's error for its first argument and ignores the second.
 */
package unnamed;

public final class Es6ChainRegistry implements PairConsumer {
    public static final Es6ChainRegistry INSTANCE;

    static {
        Es6ChainRegistry es6ChainRegistry = new Es6ChainRegistry();
        INSTANCE = es6ChainRegistry;
        Class<ErrorType> type = ErrorType.class;
        Class<ErrorType> type1 = ErrorType.class;
        Class<ErrorType> type2 = ErrorType.class;
        Class<ErrorType> type3 = ErrorType.class;
        Class<ErrorType> type4 = ErrorType.class;
        Class<ErrorType> type5 = ErrorType.class;
        // Read inside out: start wraps the ArityChecker, next tags it with 2, and each outer start
        // and next pair raises the tag by one up to 7, for seven start calls in all.
        ChainBuilder.build(ChainBuilder.start(ErrorType.class, ChainBuilder.next(ChainBuilder.start(type5, ChainBuilder.next(ChainBuilder.start(type4, ChainBuilder.next(ChainBuilder.start(type3, ChainBuilder.next(ChainBuilder.start(type2, ChainBuilder.next(ChainBuilder.start(type1, ChainBuilder.next(ChainBuilder.start(type, new ArityChecker(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void onUnhandled(Object obj, Object obj2) {
        throw ErrorFactory.create(obj);
    }
}
