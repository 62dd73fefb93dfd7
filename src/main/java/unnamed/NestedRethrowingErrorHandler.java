package unnamed;

public final class NestedRethrowingErrorHandler implements PairConsumer {
    public static final NestedRethrowingErrorHandler INSTANCE = new NestedRethrowingErrorHandler();

    @Override
    public final void accept(Object it1, Object it2) {
        throw ErrorFactory.forValue(it1);
    }

    static {
        // Built at class load; this chain has five entries at positions 1 through 5.
        ChainBuilder.build(ChainBuilder.append(ChainEntry.class,
                ChainBuilder.withPosition(ChainBuilder.append(ChainEntry.class,
                ChainBuilder.withPosition(ChainBuilder.append(ChainEntry.class,
                ChainBuilder.withPosition(ChainBuilder.append(ChainEntry.class,
                ChainBuilder.withPosition(ChainBuilder.append(ChainEntry.class, new ChainRoot(1)), 2)), 3)), 4)), 5)));
    }

}
