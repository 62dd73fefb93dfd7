/*
 * BiConsumer whose accept throws whatever ErrorFactory builds from its first argument, whatever
 * the second is. It exposes one shared INSTANCE, and loading the class runs a one-time
 * ChainBuilder setup over ErrorType.
 */
package unnamed;

public final class SerializerErrorHandler implements BiConsumer {
    public static final SerializerErrorHandler INSTANCE = new SerializerErrorHandler();

    static {
        // Builds a five-level chain over ErrorType: the innermost holds an ArityChecker of 1, and
        // the steps wrapping it carry 2, 3, 4 and 5 going outward.
        final Class<ErrorType> type = ErrorType.class;
        ChainBuilder.build(
                ChainBuilder.chain(
                        type, ChainBuilder.step(
                                ChainBuilder.chain(
                                        type, ChainBuilder.step(
                                                ChainBuilder.chain(
                                                        type, ChainBuilder.step(
                                                                ChainBuilder.chain(
                                                                        type, ChainBuilder.step(
                                                                                ChainBuilder.chain(
                                                                                        type, new ArityChecker(1)
                                                                                ), 2
                                                                        )
                                                                ), 3
                                                        )
                                                ), 4
                                        )
                                ), 5
                        )
                )
        );
    }

    @Override
    public final void accept(Object t, Object u) {
        // accept never returns normally; every call ends in the thrown error.
        throw ErrorFactory.create(t);
    }
}
