/*
 * Shared handler that throws the error ErrorFactory.forValue builds from its first argument. Class
 * initialization builds a three-entry chain starting from ChainRoot(1), with positions 2 and 3.
 */
package unnamed;

public final class RethrowingErrorHandler implements PairConsumer {
    public static final RethrowingErrorHandler INSTANCE = new RethrowingErrorHandler();

    @Override
    public final void accept(Object it1, Object it2) {
        // The second argument is ignored, and accept never returns normally.
        throw ErrorFactory.forValue(it1);
    }

    static {
        ChainBuilder.build(ChainBuilder.append(ChainEntry.class,
                ChainBuilder.withPosition(ChainBuilder.append(ChainEntry.class,
                ChainBuilder.withPosition(ChainBuilder.append(ChainEntry.class, new ChainRoot(1)), 2)), 3)));
    }

}
