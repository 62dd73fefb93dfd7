package unnamed;

/**
 * Shared singleton PairConsumer whose accept always throws the Throwable that ErrorFactory.create
 * builds from its first argument. The second argument is ignored.
 */
public final class ErrorOnlyConsumerTwo implements PairConsumer {

    public static final ErrorOnlyConsumerTwo INSTANCE;

    static {
        ErrorOnlyConsumerTwo errorOnlyConsumerTwo = new ErrorOnlyConsumerTwo();
        INSTANCE = errorOnlyConsumerTwo;
        // Like the three-layer chain elsewhere, but with four ofType(ErrorType) layers and atIndex
        // 2, 3 and 4 between them.
        ChainBuilder.finish(ChainBuilder.ofType(ErrorType.class, ChainBuilder.atIndex(ChainBuilder.ofType(ErrorType.class, ChainBuilder.atIndex(ChainBuilder.ofType(ErrorType.class, ChainBuilder.atIndex(ChainBuilder.ofType(ErrorType.class, new ArityChecker(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.create(obj);
    }
}
