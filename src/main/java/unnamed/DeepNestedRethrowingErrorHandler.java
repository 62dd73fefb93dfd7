/*
 * Supplies a shared handler that ignores its second argument and throws whatever
 * ErrorFactory.forValue builds from the first, so accept never returns normally. Class
 * initialization also builds a chain from ChainRoot(1), alternately appending a ChainEntry and
 * assigning the next position, 2 up to 14, for fourteen entries in all. Because static
 * initializers run in order, INSTANCE is created before the chain is built.
 */
package unnamed;

public final class DeepNestedRethrowingErrorHandler implements PairConsumer {
    public static final DeepNestedRethrowingErrorHandler INSTANCE = new DeepNestedRethrowingErrorHandler();

    @Override
    public final void accept(Object it1, Object it2) {
        // A throw statement is used, so callers see the produced error propagate out of accept.
        throw ErrorFactory.forValue(it1);
    }

    static {
        ChainBuilder.build(ChainBuilder.append(ChainEntry.class,
                ChainBuilder.withPosition(ChainBuilder.append(ChainEntry.class,
                ChainBuilder.withPosition(ChainBuilder.append(ChainEntry.class,
                ChainBuilder.withPosition(ChainBuilder.append(ChainEntry.class,
                ChainBuilder.withPosition(ChainBuilder.append(ChainEntry.class,
                ChainBuilder.withPosition(ChainBuilder.append(ChainEntry.class,
                ChainBuilder.withPosition(ChainBuilder.append(ChainEntry.class,
                ChainBuilder.withPosition(ChainBuilder.append(ChainEntry.class,
                ChainBuilder.withPosition(ChainBuilder.append(ChainEntry.class,
                ChainBuilder.withPosition(ChainBuilder.append(ChainEntry.class,
                ChainBuilder.withPosition(ChainBuilder.append(ChainEntry.class,
                ChainBuilder.withPosition(ChainBuilder.append(ChainEntry.class,
                ChainBuilder.withPosition(ChainBuilder.append(ChainEntry.class,
                ChainBuilder.withPosition(ChainBuilder.append(ChainEntry.class, new ChainRoot(1)),
                2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)), 12)), 13)), 14)));
    }

}
