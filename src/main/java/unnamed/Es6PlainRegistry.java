/*
 * Singleton PairConsumer that builds, at class load, a single ErrorType start link around an
 * ArityChecker(1); onUnhandled always throws ErrorFactory's error for its first argument.
 */
package unnamed;

public final class Es6PlainRegistry implements PairConsumer {
    public static final Es6PlainRegistry INSTANCE;

    static {
        Es6PlainRegistry es6PlainRegistry = new Es6PlainRegistry();
        INSTANCE = es6PlainRegistry;
        ChainBuilder.build(ChainBuilder.start(ErrorType.class, new ArityChecker(1)));
    }

    @Override
    public final void onUnhandled(Object obj, Object obj2) {
        throw ErrorFactory.create(obj);
    }
}
