/*
 * Shared singleton PairConsumer whose accept never returns normally: it throws whatever
 * ErrorFactory.create builds from the first argument.
 */
package unnamed;

public final class ErrorOnlyConsumer implements PairConsumer {

    public static final ErrorOnlyConsumer INSTANCE;

    static {
        ErrorOnlyConsumer errorOnlyConsumer = new ErrorOnlyConsumer();
        INSTANCE = errorOnlyConsumer;
        // Wraps ArityChecker(1) in three ofType(ErrorType) layers, with atIndex 2 and 3 between
        // them, and passes the result to finish.
        ChainBuilder.finish(ChainBuilder.ofType(ErrorType.class, ChainBuilder.atIndex(ChainBuilder.ofType(ErrorType.class, ChainBuilder.atIndex(ChainBuilder.ofType(ErrorType.class, new ArityChecker(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.create(obj);
    }
}
